/*
 * A plain holder for a shop's profile: name, cover, address, phone, opening hours, intro, review
 * and favorite counts, and a sort index. It is not Parcelable and does no checks. Counts and the
 * index are stored exactly as given, including zero or negative values.
 */
package com.selrovik.pai.data;

public class ShopDetail {
	private String shopName;
	private String shopCover;
	private String shopAddress;
	private String phone;
	/**
	 * Opening hours are kept as free text; nothing here parses them.
	 */
	private String openHours;
	private int reviewCount;
	private int favoriteCount;
	private String intro;
	/**
	 * Only stored and returned; this class does no sorting itself.
	 */
	private int sortIndex;

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getIntro() {
		return intro;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public void setShopCover(String shopCover) {
		this.shopCover = shopCover;
	}

	public String getShopCover() {
		return shopCover;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setOpenHours(String openHours) {
		this.openHours = openHours;
	}

	public String getOpenHours() {
		return openHours;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}
}

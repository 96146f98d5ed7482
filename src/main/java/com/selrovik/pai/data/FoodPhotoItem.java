package com.selrovik.pai.data;

import java.io.Serializable;

/**
 * A photo picked for publishing, with the shop, food, comment, rating and price the user gives it.
 * It goes between the photo screens as a Serializable extra.
 */
public class FoodPhotoItem implements Serializable {
	public String path;
	public String filePath;
	public String imageUrl;
	public long modifiedTime;
	public boolean selected;
	public int shopId;
	public String shopName;
	public String shopAddress;
	public String foodName;
	public String comment;
	public int rating;
	public String price;

	public FoodPhotoItem() {
	}

	public FoodPhotoItem(int shopId, String photoPath, String shopName, String foodName, String comment, int rating, String price) {
		this.shopId = shopId;
		this.path = photoPath;
		this.shopName = shopName;
		this.foodName = foodName;
		this.comment = comment;
		this.rating = rating;
		this.price = price;
	}
}

/*
 * A plain holder of a shop's id, name, address and phone, filled through setters after the
 * no-argument constructor; unlike the other collection types, it is not Parcelable.
 */
package com.selrovik.pai.data;

/**
 * A shop of a collection, heading its foods.
 */
public class RoutineFoodsShopBean {
	private int shopId;
	private String shopName;
	private String address;
	private String phone;

	public RoutineFoodsShopBean() {
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

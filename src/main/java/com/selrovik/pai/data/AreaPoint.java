/*
 * A GeoPoint2 place extended with district, category, tag and an integer radius. Each is a plain
 * field with a getter and setter and no checks, and this code fixes no unit for the radius.
 */
package com.selrovik.pai.data;

public class AreaPoint extends GeoPoint2 {
	private String district;
	private String category;
	private String tag;
	private int radius;
	
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getDistrict() {
		return district;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getRadius() {
		return radius;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getCategory() {
		return category;
	}
	public String getTag() {
		return tag;
	}
}

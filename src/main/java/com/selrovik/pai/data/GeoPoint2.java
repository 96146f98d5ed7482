/*
 * A plain mutable holder for a named place: an int id, a name, an address, and latitude and
 * longitude as doubles. Each field is set on its own with no checks, and AreaPoint builds on this
 * class.
 */
package com.selrovik.pai.data;

public class GeoPoint2 {
	private int id;
	private String name;
	private String address;
	private double latitude;
	private double longitude;
	
	public String getAddress() {
		return address;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getId() {
		return id;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	
	
}

/*
 * Holds one page of search results: the query (keyword, result type and sort type), the page
 * number and page size, a location, and the raw item list. It is parcelled in one fixed order,
 * shared by the Parcel constructor and writeToParcel: page, pageSize, keyword, resultType, items,
 * latitude, longitude, address, sortType. SearchResultCreator rebuilds a bean through that
 * constructor.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchResultBean extends QunachiCommonBean {

	private int page;
	private int pageSize;
	private String keyword;
	private int resultType;
	/**
	 * An untyped list whose contents are whatever the caller passes to setItems. When the bean is
	 * written to a Parcel, every element must be a type that Parcel.writeList can write.
	 */
	private List items;
	private double latitude;
	private double longitude;
	private String address;
	private int sortType;

	public SearchResultBean() {

	}

	public SearchResultBean(Parcel in) {
		page = in.readInt();
		pageSize = in.readInt();
		keyword = in.readString();
		resultType = in.readInt();
		// Parcelable elements are created through the app class loader passed here. Every
		// element class must be reachable from that loader.
		items = in.readArrayList(SearchResultBean.class.getClassLoader());
		latitude = in.readDouble();
		longitude = in.readDouble();
		address = in.readString();
		sortType = in.readInt();

	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Stores the caller's list itself, not a copy. Later changes made through either reference
	 * show in both, and getItems returns that same object.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getPage() {
		return page;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getAddress() {
		return address;
	}

	public int getResultType() {
		return resultType;
	}

	public List getItems() {
		return items;
	}

	public int getSortType() {
		return sortType;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(page);
		dest.writeInt(pageSize);
		dest.writeString(keyword);
		dest.writeInt(resultType);
		// writeList records the list's length and then writes each element by value. A null list
		// is written as length -1, and readArrayList turns that back into null.
		dest.writeList(items);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(address);
		dest.writeInt(sortType);
	}

	public static final Parcelable.Creator CREATOR = new SearchResultCreator();

}

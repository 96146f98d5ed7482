/*
 * Holds an area entry with its id, the parent area's id, a name, a level and coordinates, and
 * parcels them for Android. The fields are written and read in one fixed order: areaId, parentId,
 * areaName, level, latitude, longitude. parentId and level are stored exactly as given, and
 * nothing here links entries to each other.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HotAreaData extends QunachiCommonBean {

	private int areaId;
	private int parentId;
	private String areaName;
	private int level;
	private double latitude;
	private double longitude;

	public HotAreaData() {
	}

	public HotAreaData(Parcel in) {
		areaId = in.readInt();
		parentId = in.readInt();
		areaName = in.readString();
		level = in.readInt();
		latitude = in.readDouble();
		longitude = in.readDouble();
	}

	public int getAreaId() {
		return areaId;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getParentId() {
		return parentId;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		// The leading space is part of the returned text. For example, areaName "Haidian" gives "
		// Haidian", and a null name gives " null".
		return " " + areaName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(areaId);
		dest.writeInt(parentId);
		dest.writeString(areaName);
		dest.writeInt(level);
		// The coordinates go through writeDouble and come back through readDouble at full double
		// precision.
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}

	public static final Parcelable.Creator CREATOR = new HotAreaDataCreator();

}

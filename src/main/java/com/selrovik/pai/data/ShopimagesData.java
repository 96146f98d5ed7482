/*
 * Holds one shop photo's name, type and URL and moves it between screens as a Parcelable. The
 * three strings are written and read back in the order name, type, url.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a shop: its name, type and image URL.
 */
public class ShopimagesData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ShopImagesCreator();

	private String name;
	private String type;
	private String url;

	public ShopimagesData() {
	}

	/**
	 * Must read in the same order writeToParcel writes; because all three fields are Strings,
	 * swapping two reads would silently swap their values.
	 */
	ShopimagesData(Parcel in) {
		name = in.readString();
		type = in.readString();
		url = in.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(type);
		dest.writeString(url);
	}
}

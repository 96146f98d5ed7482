/*
 * Shop image record read from the JSON fields "Image" and "Type" and written to a parcel as a
 * string and then an int, the order a reader must follow.
 */
package com.selrovik.pai.netdata;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 商铺图片
 */
public class ShopImageData extends NetData implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ShopImageDataCreator();

	public String image;
	
	public int type;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void fromJson(JSONObject json) {
		// Missing keys give the optString and optInt defaults instead of throwing.
		image = json.optString("Image");

		type = json.optInt("Type");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(image);
		dest.writeInt(type);
	}

}

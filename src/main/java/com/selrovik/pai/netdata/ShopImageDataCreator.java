package com.selrovik.pai.netdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ShopImageData in the order writeToParcel writes it: image, then type.
 */
final class ShopImageDataCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		ShopImageData data = new ShopImageData();
		data.image = source.readString();
		data.type = source.readInt();
		return data;
	}

	@Override
	public Object[] newArray(int size) {
		return new ShopImageData[size];
	}
}

/*
 * Android's Parcelable.Creator for ShopimagesData. createFromParcel passes the Parcel to the
 * ShopimagesData Parcel constructor, and newArray returns a ShopimagesData array of the given
 * size.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopImagesCreator implements Parcelable.Creator {

	public ShopimagesData createImages(Parcel in) {
		return new ShopimagesData(in);

	}

	public ShopimagesData[] newImagesArray(int size) {
		return new ShopimagesData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createImages(source);

	}

	@Override
	public Object[] newArray(int size) {
		return newImagesArray(size);
	}

}

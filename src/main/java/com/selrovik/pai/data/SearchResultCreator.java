/*
 * Android's Parcelable.Creator for SearchResultBean. createFromParcel builds a bean through the
 * bean's Parcel constructor, and newArray returns a SearchResultBean array of the requested size;
 * both work through typed helper methods.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultCreator implements Parcelable.Creator {

	public SearchResultBean createBean(Parcel in) {
		return new SearchResultBean(in);

	}

	public SearchResultBean[] newBeanArray(int size) {
		return new SearchResultBean[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createBean(source);

	}

	@Override
	public Object[] newArray(int size) {
		return newBeanArray(size);
	}

}

/*
 * Implements the parcel hooks with no content: writeToParcel writes nothing and no special objects
 * are reported.
 */
package com.selrovik.pai.data;

import android.os.Parcel;

public class StringBean extends QunachiCommonBean{

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel arg0, int arg1) {
	}

}

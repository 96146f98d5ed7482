package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collection as RoutineBeanCreator rebuilds it from a Parcel; it carries no fields.
 */
public class RoutineBean implements Parcelable {
	public static final Parcelable.Creator CREATOR = new RoutineBeanCreator();

	RoutineBean(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}

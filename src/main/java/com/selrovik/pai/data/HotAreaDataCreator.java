package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates HotAreaData from a Parcel using its Parcel constructor. The raw Creator overrides
 * forward to the typed create and array methods.
 */
final class HotAreaDataCreator implements Parcelable.Creator {
    public HotAreaData createHotArea(Parcel source) {
        return new HotAreaData(source);
    }

    public HotAreaData[] newHotAreaArray(int size) {
        return new HotAreaData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createHotArea(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newHotAreaArray(size);
    }
}

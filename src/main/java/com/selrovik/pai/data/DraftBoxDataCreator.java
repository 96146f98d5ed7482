package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates DraftBoxData from a Parcel through its Parcel constructor. The untyped
 * createFromParcel and newArray overrides forward to the typed methods so callers get DraftBoxData
 * instances.
 */
final class DraftBoxDataCreator implements Parcelable.Creator {
    public DraftBoxData createDraftBox(Parcel source) {
        return new DraftBoxData(source);
    }

    public DraftBoxData[] newDraftBoxArray(int size) {
        return new DraftBoxData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createDraftBox(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDraftBoxArray(size);
    }
}

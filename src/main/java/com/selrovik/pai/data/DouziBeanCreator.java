package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns Parcel data back into DouziBean objects through its Parcel constructor. It also builds
 * DouziBean arrays, whose slots start as null.
 */
final class DouziBeanCreator implements Parcelable.Creator {
    public DouziBean createDouzi(Parcel source){
        return new DouziBean(source);
    }

    public DouziBean[] newDouziArray(int size){
        return new DouziBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createDouzi(source);
    }

    @Override
    public Object[] newArray(int size){
        return newDouziArray(size);
    }
}

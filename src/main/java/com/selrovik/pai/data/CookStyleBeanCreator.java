package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CookStyleBean objects from a Parcel using its Parcel constructor. The raw Creator
 * overrides return them as Object and delegate array creation to the typed method.
 */
final class CookStyleBeanCreator implements Parcelable.Creator{
    public CookStyleBean createCookStyle(Parcel source){
        return new CookStyleBean(source);
    }

    public CookStyleBean[] newCookStyleArray(int size){
        return new CookStyleBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createCookStyle(source);
    }

    @Override
    public Object[] newArray(int size){
        return newCookStyleArray(size);
    }

}

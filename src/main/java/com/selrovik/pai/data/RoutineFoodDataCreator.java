package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RoutineFoodData. newArray returns a typed array of nulls of the requested
 * size.
 */
final class RoutineFoodDataCreator implements Parcelable.Creator{
    public RoutineFoodData createRoutineFood(Parcel source){
        return new RoutineFoodData(source);
    }

    public RoutineFoodData[] newRoutineFoodArray(int size){
        return new RoutineFoodData[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createRoutineFood(source);
    }

    @Override
    public Object[] newArray(int size){
        return newRoutineFoodArray(size);
    }

}

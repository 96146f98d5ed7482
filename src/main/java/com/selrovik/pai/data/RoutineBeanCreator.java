package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RoutineBean. The raw overrides forward to the typed factory and array
 * helpers.
 */
final class RoutineBeanCreator implements Parcelable.Creator {
    public RoutineBean createRoutine(Parcel source){
        return new RoutineBean(source);
    }

    public RoutineBean[] newRoutineArray(int size){
        return new RoutineBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createRoutine(source);
    }

    @Override
    public Object[] newArray(int size){
        return newRoutineArray(size);
    }

}

package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores FoodBean objects from a Parcel through its Parcel constructor. It also creates FoodBean
 * arrays whose slots start as null.
 */
final class FoodBeanCreator implements Parcelable.Creator{
    public FoodBean createFood(Parcel source){
        return new FoodBean(source);
    }

    public FoodBean[] newFoodArray(int size){
        return new FoodBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createFood(source);
    }

    @Override
    public Object[] newArray(int size){
        return newFoodArray(size);
    }

}

package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserBean objects from a Parcel through its Parcel constructor. The raw Creator
 * overrides forward to the typed create and array methods.
 */
final class UserBeanCreator implements Parcelable.Creator{
    public UserBean createUser(Parcel source){
        return new UserBean(source);
    }

    public UserBean[] newUserArray(int size){
        return new UserBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createUser(source);
    }

    @Override
    public Object[] newArray(int size){
        return newUserArray(size);
    }

}

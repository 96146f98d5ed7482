package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores MsgInnerBean objects from a Parcel through its Parcel constructor. The untyped
 * createFromParcel and newArray overrides forward to the typed methods.
 */
final class MsgInnerBeanCreator implements Parcelable.Creator{
    public MsgInnerBean createMsgInner(Parcel source){
        return new MsgInnerBean(source);
    }

    public MsgInnerBean[] newMsgInnerArray(int size){
        return new MsgInnerBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createMsgInner(source);
    }

    @Override
    public Object[] newArray(int size){
        return newMsgInnerArray(size);
    }

}

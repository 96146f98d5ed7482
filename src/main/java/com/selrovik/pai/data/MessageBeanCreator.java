package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBeanCreator implements Parcelable.Creator{
    /**
     * Rebuilds MessageBean objects from a Parcel through its Parcel constructor. The untyped
     * Creator methods delegate to the typed create and array methods.
     */
    public MessageBean createMessage(Parcel source){
        return new MessageBean(source);
    }

    public MessageBean[] newMessageArray(int size){
        return new MessageBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createMessage(source);
    }

    @Override
    public Object[] newArray(int size){
        return newMessageArray(size);
    }

}

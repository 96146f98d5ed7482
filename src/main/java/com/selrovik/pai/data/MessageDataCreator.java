package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates MessageData from a Parcel using its Parcel constructor. It also provides MessageData
 * arrays for the raw Creator's newArray, whose slots start as null.
 */
final class MessageDataCreator implements Parcelable.Creator{
    public MessageData createMessageData(Parcel source){
        return new MessageData(source);
    }

    public MessageData[] newMessageDataArray(int size){
        return new MessageData[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createMessageData(source);
    }

    @Override
    public Object[] newArray(int size){
        return newMessageDataArray(size);
    }

}

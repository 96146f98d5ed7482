/*
 * Rebuilds CommentBean objects from a Parcel through its Parcel constructor and makes typed
 * arrays. The untyped Creator methods delegate to these typed ones.
 */
package com.selrovik.pai.data;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentBeanCreator implements Parcelable.Creator{
    public CommentBean createComment(Parcel source){
        return new CommentBean(source);
    }

    public CommentBean[] newCommentArray(int size){
        return new CommentBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return createComment(source);
    }

    @Override
    public Object[] newArray(int size){
        return newCommentArray(size);
    }

}

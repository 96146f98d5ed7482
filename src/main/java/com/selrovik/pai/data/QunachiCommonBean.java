/*
 * An abstract base that marks the data beans as Android Parcelable. It adds no members of its own.
 */
package com.selrovik.pai.data;

import android.os.Parcelable;

public abstract class QunachiCommonBean implements Parcelable {
}

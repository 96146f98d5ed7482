/*
 * Caches the views of one DouziGridAdapter cell, along with the adapter that created it.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DouziGridHolder {
	ImageView avatar;
	ImageView picture;
	TextView titleText;
	final DouziGridAdapter adapter;
	DouziGridHolder(DouziGridAdapter adapter){
		this.adapter = adapter;
	}
}

/*
 * Caches the avatar, name, time, like and comment views of one DouziListAdapter row, along with
 * the adapter that created it.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DouziListHolder{
	ImageView avatar;
	TextView nameText;
	TextView timeText;
	ImageView likeIcon;
	ImageView commentIcon;
	final DouziListAdapter adapter;
	
	DouziListHolder(DouziListAdapter adapter){
		this.adapter = adapter;
	}
}

package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One timeline row's child views, looked up once per inflated row.
 */
class TimelineViewHolder {
	TextView userView;
	TextView timeView;
	ImageView coverView;
	TextView nameView;
	TextView shopView;
	TextView contentView;
	TextView likeView;
	TextView commentView;
}

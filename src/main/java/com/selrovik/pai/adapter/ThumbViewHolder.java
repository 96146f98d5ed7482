/*
 * Groups three text views and two image views with the CommentAdapter that owns them.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ThumbViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	ImageView avatarView;
	ImageView badgeView;
	
	final CommentAdapter owner;

	ThumbViewHolder(CommentAdapter owner) {
		this.owner = owner;
	}
}

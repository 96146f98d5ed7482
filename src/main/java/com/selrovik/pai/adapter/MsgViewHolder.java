/*
 * Caches a message row's title, subtitle and avatar views for reuse.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MsgViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public ImageView avatarView;
}

/*
 * Holds one message row's avatar and text views so MessageBeanAdapter can rebind a recycled row.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	final MessageBeanAdapter adapter;
	MessageViewHolder(MessageBeanAdapter adapter){
		this.adapter=adapter;
	}
	ImageView avatarView;
	TextView titleView;
	TextView statusView;
	TextView subtitleView;
}

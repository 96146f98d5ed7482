/*
 * Caches the views of one draft row so that DraftBoxAdapter can update them on every bind.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DraftViewHolder {
	ImageView coverImage;
	TextView titleText;
	TextView subtitleText;
	TextView countText;
	TextView dateText;
	TextView statusText, timeText;
	ImageView statusIcon, statusMarker;
	RelativeLayout statusLayout;
	LinearLayout progressLayout;
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Set once in the constructor; the adapter that created this holder.
	 */
	final DraftBoxAdapter adapter;
	
	DraftViewHolder(DraftBoxAdapter adapter){
		this.adapter = adapter; 
	}
}

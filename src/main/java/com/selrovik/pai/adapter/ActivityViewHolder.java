/*
 * Caches the six child views of one activity row, found once at inflation and kept as the row's
 * tag, together with the owning adapter.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityViewHolder {
	TextView titleView;
	TextView dateView;
	TextView addressView;
	ImageView coverView;
	TextView placeView;
	TextView countView;

	final ActivityListAdapter adapter;

	ActivityViewHolder(ActivityListAdapter adapter) {
		this.adapter = adapter;
	}
}

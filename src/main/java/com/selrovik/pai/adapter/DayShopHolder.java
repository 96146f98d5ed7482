/*
 * Caches a day-shop row's image view and two text views; the adapter argument is ignored.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DayShopHolder {
	ImageView imageView;
	TextView subtitleView;
	TextView titleView;
	DayShopHolder(DayShopAdapter adapter) {
		
	}
}

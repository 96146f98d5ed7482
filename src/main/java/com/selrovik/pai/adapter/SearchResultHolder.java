/*
 * Caches one search result row's title, name, cover image and image strip views for reuse by
 * SearchResultsAdapter.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchResultHolder {
	final SearchResultsAdapter adapter;
	SearchResultHolder(SearchResultsAdapter adapter){
		this.adapter = adapter;
	}
	TextView titleView;
	TextView nameView;
	LinearLayout imageLayout;
	ImageView imageView;
}

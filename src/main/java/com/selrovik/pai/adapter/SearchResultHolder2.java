/*
 * Caches a search result row's container and six text views so the row can be rebound without new
 * lookups.
 */
package com.selrovik.pai.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

 class SearchResultHolder2
 {
	 LinearLayout container;
	 TextView badgeView;
	 TextView nameView;
	 TextView avgPriceView;
	 TextView tagsView;
	 TextView titleView;
	 TextView distanceView;

	 SearchResultHolder2(SearchResultAdapter searchResultAdapter)
	 {
	 }
 }

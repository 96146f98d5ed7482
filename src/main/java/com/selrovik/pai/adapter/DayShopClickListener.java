/*
 * Opens DayShopActivity for one OptionItem, passing the adapter's context, null and the item's
 * index as a string.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.DayShopActivity;
import com.selrovik.pai.data.OptionItem;

class DayShopClickListener implements View.OnClickListener {
	final DayShopAdapter adapter;
	final OptionItem item;

	DayShopClickListener(DayShopAdapter adapter, OptionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		DayShopActivity.start(adapter.context, null, String.valueOf(item.getIndex()));
	}
}

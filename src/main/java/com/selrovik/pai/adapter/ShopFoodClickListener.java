/*
 * Opens the food image viewer for one image of a search result. It passes the full image list, the
 * content text, the count given as index and the strip position given as imageIndex.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.ShopInfosFoodActivity;

import java.util.ArrayList;

class ShopFoodClickListener implements View.OnClickListener {
	final ArrayList items;
	final String source;
	final int index;
	final int imageIndex;
	final SearchResultsAdapter adapter;
	ShopFoodClickListener(SearchResultsAdapter adapter,ArrayList items, String source,int index, int imageIndex){
		this.adapter = adapter;
		this.items = items;
		this.source = source;
		this.index = index;
		this.imageIndex=imageIndex;
	}
	@Override
	public void onClick(View v) {
		ShopInfosFoodActivity.launch(adapter.context, items,source,index, imageIndex);
	}

}

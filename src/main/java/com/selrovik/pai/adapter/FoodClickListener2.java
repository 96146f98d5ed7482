/*
 * Opens ShopInfosFoodActivity with the adapter's full food list, its current source name and type,
 * and the tapped item's flat index p.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.ShopInfosFoodActivity;

import java.util.ArrayList;

class FoodClickListener2 implements View.OnClickListener {
	final FoodGridAdapter2 adapter;
	final int p;
	
	FoodClickListener2(FoodGridAdapter2 adapter, int p) {
		this.adapter = adapter;
		this.p = p;
	}
	
	public void onClick(View v) {
		ShopInfosFoodActivity.launch(adapter.context, (ArrayList) adapter.foodItems, adapter.sourceName, adapter.sourceType, p);
	}
}

/*
 * Opens the detail page for the food at a fixed position. The item is read from the adapter's list
 * at click time, so it uses whatever entry holds that index then.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.data.RoutineFoodData;

class FoodButtonClickListener implements View.OnClickListener{

	final FoodAdapter adapter;
	final int position;
	FoodButtonClickListener(FoodAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		
		RoutineFoodData food = (RoutineFoodData) adapter.items.get(position);
		PaiDetailPageActivityV3.start(adapter.context, food.getId(), food.getTitle());
		
	}
}

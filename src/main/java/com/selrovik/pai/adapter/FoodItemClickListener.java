/*
 * Handles taps on the whole cell: at click time it reads the food at the stored position from the
 * adapter's list and starts the detail page with its id and title.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.data.RoutineFoodData;

class FoodItemClickListener implements View.OnClickListener{

	final int position;
	final FoodAdapter adapter;
	FoodItemClickListener(FoodAdapter adapter, int position)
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

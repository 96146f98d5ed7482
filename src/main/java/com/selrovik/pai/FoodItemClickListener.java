package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.FoodBean;

/**
 * A food page opens the other shares of that dish at this shop.
 */
class FoodItemClickListener implements View.OnClickListener {
	final ShopInfosFoodActivity activity;
	final FoodBean food;

	FoodItemClickListener(ShopInfosFoodActivity activity, FoodBean food) {
		this.activity = activity;
		this.food = food;
	}

	@Override
	public void onClick(View v) {
		PaiSameNameShareActivity.start(activity, String.valueOf(activity.shopId), food.getDescription());
	}
}

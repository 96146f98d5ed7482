package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.FoodBean;

/**
 * The share count of the food shown opens the shares of that dish at this shop.
 */
class FoodShareCountClickListener implements View.OnClickListener {
	final ShopInfosFoodActivity activity;

	FoodShareCountClickListener(ShopInfosFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FoodBean food = (FoodBean) activity.foodList.get(activity.position);
		PaiSameNameShareActivity.start(activity, String.valueOf(activity.shopId), food.getDescription());
	}
}

package com.selrovik.pai;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.selrovik.pai.data.FoodBean;

/**
 * Keeps the title and the share count on the food now shown, as initData sets them for the first.
 */
class ShopFoodPageChangeListener implements ViewPager.OnPageChangeListener {
	final ShopInfosFoodActivity activity;

	ShopFoodPageChangeListener(ShopInfosFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.position = position;
		FoodBean food = (FoodBean) activity.foodList.get(position);
		if (food.getCookTime() > 2) {
			activity.shareCountText.setVisibility(View.VISIBLE);
			activity.shareCountText.setText(food.getCookTime() + "人分享");
		} else {
			activity.shareCountText.setVisibility(View.GONE);
		}
		activity.foodName.setText(food.getDescription());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

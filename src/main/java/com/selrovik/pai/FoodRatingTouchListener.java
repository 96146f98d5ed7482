package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

/**
 * The food's rating bar only shows the rating: its touches are consumed.
 */
class FoodRatingTouchListener implements View.OnTouchListener {
	FoodRatingTouchListener(ShopInfosFoodActivity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}

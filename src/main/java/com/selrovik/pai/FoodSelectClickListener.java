/*
 * Click handler that starts another food list load through the activity's loadFoods.
 */
package com.selrovik.pai;

import android.view.View;

class FoodSelectClickListener implements View.OnClickListener {
	final FoodSelectActivity activity;

	FoodSelectClickListener(FoodSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFoods();
	}
}

/*
 * Click handler that asks the same-share activity to load its list again through loadData.
 */
package com.selrovik.pai;

import android.view.View;

class FoodSameShareClickListener implements View.OnClickListener {
	final FoodSameShareActivity activity;

	FoodSameShareClickListener(FoodSameShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}

}

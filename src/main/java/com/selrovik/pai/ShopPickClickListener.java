package com.selrovik.pai;

import android.view.View;

/**
 * Opens the shop picker for the diary.
 */
class ShopPickClickListener implements View.OnClickListener {
	final PublishLifeDiaryActivity activity;

	ShopPickClickListener(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openShopPicker();
	}
}

package com.selrovik.pai;

import android.view.View;

/**
 * PublishSocialActivity sets this on its shop row (shop_pick_layout): opens the shop picker.
 */
class GenderLayoutClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	GenderLayoutClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chooseShop();
	}
}

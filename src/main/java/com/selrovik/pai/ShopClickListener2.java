package com.selrovik.pai;

import android.view.View;

/**
 * The shop name of PublishSocialActivity: opens the shop picker.
 */
class ShopClickListener2 implements View.OnClickListener {
	final PublishSocialActivity activity;

	ShopClickListener2(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chooseShop();
	}
}

package com.selrovik.pai;

import android.view.View;

/**
 * PublishSocialActivity sets this on the box around its shop rows (shop_layout): opens the shop
 * picker.
 */
class ShopInfoClickListener2 implements View.OnClickListener {
	final PublishSocialActivity activity;

	ShopInfoClickListener2(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chooseShop();
	}
}

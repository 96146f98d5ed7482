package com.selrovik.pai;

import android.view.View;

/**
 * The error view of the shop page: a tap loads the shop again.
 */
class ShopRetryClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopRetryClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShopInfo();
	}
}

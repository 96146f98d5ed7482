/*
 * A tap on the shop list footer makes ShopListActivity run loadShopList.
 */
package com.selrovik.pai;

import android.view.View;

class ShopListFooterClickListener implements View.OnClickListener {
	final ShopListActivity activity;

	ShopListFooterClickListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadShopList();
	}
}

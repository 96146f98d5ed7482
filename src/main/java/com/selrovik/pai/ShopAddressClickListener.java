package com.selrovik.pai;

import android.view.View;

/**
 * The address row shows the shop on the map, its coordinates in microdegrees.
 */
class ShopAddressClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopAddressClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopAddrMapActivity.start(activity, (int) (activity.latitude * 1000000), (int) (activity.longitude * 1000000), activity.shopName);
	}
}

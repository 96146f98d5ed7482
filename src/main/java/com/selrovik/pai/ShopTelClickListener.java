/*
 * Opens the dialer with the shop's number filled in. ACTION_DIAL leaves the actual call to the
 * user, so no call permission is needed.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The 电话行 dials the shop's number.
 */
class ShopTelClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopTelClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.shopTel)));
	}
}

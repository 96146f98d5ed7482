/*
 * Builds a tel: URI from the activity's shopTel and opens the dialer with ACTION_DIAL, which fills
 * in the number without placing the call.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The 订座 dials the shop's number.
 */
class ShopBookClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopBookClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.shopTel)));
	}
}

/*
 * Opens ShopinfoImagesActivity through IntentUtil.redirect with the activity's shopId in a Bundle.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * The cover opens the shop's photos.
 */
class ShopCoverClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopCoverClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		// The key is lower-case "shopid" and must match the spelling the receiving screen reads.
		extras.putInt("shopid", activity.shopId);
		IntentUtil.redirect(activity, ShopinfoImagesActivity.class, false, extras);
	}
}

/*
 * Checks for a session id in the user config first. With none, the user goes to LoginActivity;
 * otherwise to ShopMarkCommentActivity with the shop id.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * The title button: rate and review the shop, after logging in.
 */
class ShopWriteClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopWriteClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(PaiApp.userConfig.getSsid())) {
			IntentUtil.redirect(activity, LoginActivity.class, false, null);
			return;
		}
		Bundle extras = new Bundle();
		// The shop id goes as a string under "ShopId", not as an int.
		extras.putString("ShopId", String.valueOf(activity.shopId));
		IntentUtil.redirect(activity, ShopMarkCommentActivity.class, false, extras);
	}
}

/*
 * Puts detailData's shopId under the key "shopId" in a Bundle and passes it to IntentUtil.redirect
 * to open ShopInfosActivity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/** The shop line: opens the shop's page. */
class ShopClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	ShopClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The key is spelled "shopId" here, while ShopCoverClickListener uses "shopid" for its
		// screen.
		bundle.putInt("shopId", activity.detailData.shopId);
		IntentUtil.redirect(activity, ShopInfosActivity.class, false, bundle);
	}
}

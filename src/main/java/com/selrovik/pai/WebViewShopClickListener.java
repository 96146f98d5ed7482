/*
 * Opens ShopInfosActivity for the topic's shop, with its id under "shopId". It does nothing while
 * shopId is null or empty.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class WebViewShopClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewShopClickListener(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!TextUtils.isEmpty(this.activity.shopId)) {
			Bundle bundle = new Bundle();
			
			// A non-empty shopId must be a decimal integer, since parseInt throws on anything
			// else.
			bundle.putInt("shopId", Integer.parseInt(this.activity.shopId));
			IntentUtil.redirect(this.activity, ShopInfosActivity.class, false, bundle);
		}
	}
	
}

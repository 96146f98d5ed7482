/*
 * Hands a tap straight to ShopInfosActivity.openCoupon; the listener holds no state besides the
 * activity.
 */
package com.selrovik.pai;

import android.view.View;

class ShopCouponClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopCouponClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCoupon();
	}
}

package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the loading view asks for the coupons again.
 */
class CouponRetryClick implements View.OnClickListener {
	final CouponListActivity activity;

	CouponRetryClick(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCoupons();
	}
}

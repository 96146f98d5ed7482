/*
 * Retry action for CouponAndPartyActivity: shows the loading state, then reloads both the party
 * and coupon lists with true passed to each.
 */
package com.selrovik.pai;

import android.view.View;

class CouponAndPartyRetryListener implements android.view.View.OnClickListener {
	
	final CouponAndPartyActivity activity;

	CouponAndPartyRetryListener (CouponAndPartyActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.listStateHelper.showLoading();
		activity.loadPartyList(true);
		activity.loadCouponList(true);
	}
	
}

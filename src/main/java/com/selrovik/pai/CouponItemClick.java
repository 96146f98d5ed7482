/*
 * Opens CouponDetailActivity for the tapped row of CouponListActivity's shared coupon list. The
 * row's id and title are passed in a Bundle.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens the detail of the tapped coupon, titled with its shop's name.
 */
class CouponItemClick implements AdapterView.OnItemClickListener {
	final CouponListActivity activity;

	CouponItemClick(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Each coupon is a String array: index 0 holds the numeric id and index 1 the shop name.
		String[] coupon = (String[]) activity.coupons.get(position);
		Bundle bundle = new Bundle();
		// parseInt throws NumberFormatException if index 0 is not a whole number, for example an
		// empty string.
		bundle.putInt("id", Integer.parseInt(coupon[0]));
		bundle.putString("title", coupon[1]);
		IntentUtil.redirect(activity, CouponDetailActivity.class, false, bundle);
	}
}

/*
 * Connects pull gestures to loadCouponList: pull-down zeroes couponOffset and passes true, while
 * pull-up passes false and leaves couponOffset as it is.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class PartyRefreshListener implements OnRefreshListener2 {
	
	final CouponAndPartyActivity activity;

	PartyRefreshListener (CouponAndPartyActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase view) {
		activity.couponOffset = 0;
		activity.loadCouponList(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
		activity.loadCouponList(false);
	}

}

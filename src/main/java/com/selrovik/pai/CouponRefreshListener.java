package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class CouponRefreshListener implements OnRefreshListener2 {
	
	final CouponAndPartyActivity activity;

	CouponRefreshListener (CouponAndPartyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down resets partyOffset to 0 and calls loadPartyList(true). Pull-up continues with
	 * loadPartyList(false).
	 */
	public void onPullDownToRefresh(PullToRefreshBase view) {
		activity.partyOffset = 0;
		activity.loadPartyList(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
		activity.loadPartyList(false);
	}

}

package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling down loads the shop's coupons from the first page again; pulling up loads the next page.
 */
class CouponRefreshListener2 implements PullToRefreshBase.OnRefreshListener2 {
	final ShopCouponListActivity activity;

	CouponRefreshListener2(ShopCouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.offset = 0;
		activity.coupons.clear();
		activity.couponAdapter.notifyDataSetChanged();
		activity.loadCoupons();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadCoupons();
	}
}

package com.selrovik.pai;

import com.selrovik.pai.adapter.CouponAdapter;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.CouponListData;
import com.selrovik.pai.netdata.NetData;

/**
 * Shows the shop's coupons in place of those shown before; with none, or when the request fails,
 * the loading view says so and a tap on it asks again.
 */
class CouponCallback implements RequestManager.Callback {
	final CouponListActivity activity;

	CouponCallback(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		activity.coupons.clear();
		activity.coupons.addAll(((CouponListData) data).coupons);
		if (activity.couponView == null) {
			activity.couponView = new CouponAdapter(activity, activity.coupons);
			activity.listView.setAdapter(activity.couponView);
		}
		activity.couponView.notifyDataSetChanged();
		if (activity.coupons.isEmpty()) {
			activity.loadingHelper.showEmpty("\u6682\u65E0\u6570\u636E"); // 暂无数据
		} else {
			activity.loadingHelper.complete();
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		activity.loadingHelper.showError(errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}

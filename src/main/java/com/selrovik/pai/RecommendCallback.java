package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.netdata.RecommendListData;

import java.util.HashMap;

/**
 * One page of the recommend list: offset 0 replaces the rows, later pages are appended, and pull-up
 * stays on while the server holds more than the list shows.
 */
class RecommendCallback implements INetWorkCallBack {
	private final DailyListActivity activity;
	private final HashMap params;

	RecommendCallback(DailyListActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	public void onSuccess(Object pojo) {
		RecommendListData data = (RecommendListData) pojo;
		if (activity.offset == 0)
			activity.recommendList.clear();
		activity.recommendList.addAll(data.list);
		activity.offset += data.list.size();
		activity.total = data.total;
		activity.recommendAdapter.notifyDataSetChanged();
		if (activity.hasLoaded) {
			activity.flyView.stop();
			activity.flyView.setVisibility(View.GONE);
		}
		activity.loadingHelper.hideLoading();
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.setMode(activity.total > activity.offset
				? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	public void onFail(String errorMsg) {
		activity.showError(errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}

/*
 * The reset flag is fixed when the callback is made, so pull-down and retry ask for replacement,
 * and pull-up asks for an append. offset and totalCount on the activity drive the next request and
 * the pull mode.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.HomeFoodListData;
import com.selrovik.pai.netdata.NetData;

import java.util.Map;

/**
 * Shows a page of foods: a reset page replaces the rows (cached ones too), later pages are added.
 */
class HomeFoodListCallback implements RequestManager.Callback {
	final HomeFoodV4Activity activity;
	final Map params;
	final boolean reset;

	HomeFoodListCallback(HomeFoodV4Activity activity, Map params, boolean reset) {
		this.activity = activity;
		this.params = params;
		this.reset = reset;
	}

	@Override
	public void onSuccess(NetData data) {
		HomeFoodListData foods = (HomeFoodListData) data;
		// Rows are cleared only when the answer arrives, so a failed reload leaves the old rows in
		// place.
		if (reset) {
			activity.dataList.clear();
		}
		activity.dataList.addAll(foods.foods);
		activity.adapter.notifyDataSetChanged();
		// offset grows by the rows received, not by the page size asked for: after two pages of
		// 20, offset is 40.
		activity.offset += foods.foods.size();
		activity.totalCount = foods.count;
		activity.loaded = true;
		activity.flyView.setVisibility(View.GONE);
		activity.refreshView.onRefreshComplete();
		// For example, with count 45 and offset 40, pulling up stays on (BOTH); once offset
		// reaches 45, only pull-down remains.
		activity.refreshView.setMode(activity.totalCount > activity.offset ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
		if (activity.dataList.size() > 0)
			activity.loadingHelper.showContent();
		else
			activity.loadingHelper.showEmpty(activity.getString(R.string.home_food_empty));
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// Errors go to the activity, and rows already shown are kept.
		activity.showError(errorMsg);
	}
}

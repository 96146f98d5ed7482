/*
 * Applies one feature-list response to FeatureListActivity's shared fields: counts and categories,
 * items, next offset, adapter, loading views and pull mode. Each callback keeps the offset its
 * request was made with, so the activity's offset is recomputed from that value rather than
 * accumulated.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.adapter.FeatureListAdapter;
import com.selrovik.pai.netdata.FeatureListResult;

import java.util.HashMap;

/**
 * One page of the feature list: offset 0 replaces the list, later pages are appended. Pull-up
 * stays on while the server holds more than the list shows.
 */
class FeatureListCallback implements INetWorkCallBack {
	private final FeatureListActivity activity;
	private final int offset;
	private final String selectedType;
	private final HashMap<String, Object> params;

	FeatureListCallback(FeatureListActivity activity, int offset, String selectedType,
			HashMap<String, Object> params) {
		this.activity = activity;
		this.offset = offset;
		this.selectedType = selectedType;
		this.params = params;
	}

	public void onSuccess(Object pojo) {
		FeatureListResult result = (FeatureListResult) pojo;
		// The per-category counts are copied and the categories rebuilt only for type "0".
		if (selectedType.equals("0")) {
			activity.landlordCount = result.landlordCount;
			activity.funCount = result.funCount;
			activity.travelCount = result.travelCount;
			activity.bigTalkCount = result.bigTalkCount;
			activity.exploreCount = result.exploreCount;
			activity.buildCategories(selectedType);
		}
		if (offset == 0)
			activity.items.clear();
		activity.items.addAll(result.items);
		// Example: offset 20 with 20 items returned gives 40, the offset the next pull-up asks
		// for.
		activity.offset = offset + result.items.size();
		if (activity.itemAdapter == null) {
			activity.itemAdapter = new FeatureListAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.itemAdapter);
		} else {
			activity.itemAdapter.notifyDataSetChanged();
		}
		// The fly view is stopped only on later successes, since isLoaded turns true just after
		// this check.
		if (activity.isLoaded) {
			activity.flyView.stop();
			activity.flyView.setVisibility(View.GONE);
		}
		activity.isLoaded = true;
		activity.loadingHelper.hideLoading();
		activity.emptyLayout.setVisibility(activity.items.size() == 0 ? View.VISIBLE : View.GONE);
		activity.pullListView.onRefreshComplete();
		// With total 45 and offset 40, pull-up stays enabled; at offset 45 only pull-down remains.
		activity.pullListView.setMode(result.total > activity.offset ? Mode.BOTH : Mode.PULL_FROM_START);
	}

	public void onFail(String errorMsg) {
		activity.onLoadFailed(0, errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}

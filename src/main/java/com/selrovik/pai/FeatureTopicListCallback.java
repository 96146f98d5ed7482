package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.netdata.FeatureTopicListData;

import java.util.Map;

/**
 * One page of shop topics: offset 0 replaces the rows, later pages are appended, and pull-up stays
 * on while the server holds more topics than the list shows.
 */
class FeatureTopicListCallback implements INetWorkCallBack {
	private final FeatureTopicListActivity activity;
	private final Map<String, Object> params;

	FeatureTopicListCallback(FeatureTopicListActivity activity, Map<String, Object> params) {
		this.activity = activity;
		this.params = params;
	}

	public void onSuccess(Object pojo) {
		FeatureTopicListData data = (FeatureTopicListData) pojo;
		if (activity.offset == 0)
			activity.dataList.clear();
		activity.dataList.addAll(data.topics);
		activity.offset += data.topics.size();
		activity.totalCount = data.total;
		activity.adapter.notifyDataSetChanged();
		if (activity.loaded) {
			activity.flyView.stop();
			activity.flyView.setVisibility(View.GONE);
		}
		activity.loadingHelper.hide();
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.setMode(activity.totalCount > activity.offset
				? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	public void onFail(String errorMsg) {
		activity.showError(errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}

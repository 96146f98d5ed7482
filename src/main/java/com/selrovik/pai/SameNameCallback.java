/*
 * Appends each loaded page, sets offset to the row count so the next request starts after the held
 * rows, and keeps pull-up on only while the server's count exceeds them.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.SameNameListData;

/** One page of the same-name shares, appended to the list; the next page starts after them. */
class SameNameCallback implements ApiCallback {
	final PaiSameNameShareActivity activity;

	SameNameCallback(PaiSameNameShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		SameNameListData page = (SameNameListData) data;
		activity.itemList.addAll(page.list);
		activity.totalCount = page.count;
		activity.offset = activity.itemList.size();
		activity.adapter.notifyDataSetChanged();
		activity.pullListView.onRefreshComplete();
		// With count 45 and 40 rows held the mode stays PULL_FROM_END; at 45 rows pulling is
		// disabled. Pull-down is never offered.
		activity.pullListView.setMode(page.count > activity.itemList.size() ? Mode.PULL_FROM_END : Mode.DISABLED);
		// An empty result shows the empty hint instead of a blank list.
		if (activity.itemList.size() > 0) {
			activity.loadingHelper.hide();
		} else {
			activity.loadingHelper.showEmpty(activity.getString(R.string.empty_hint));
		}
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		activity.showError(errorMsg);
	}
}

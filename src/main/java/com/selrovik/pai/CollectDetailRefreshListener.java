/*
 * Pull handler for the collection detail list. Pull-down resets the offset and retry count and
 * empties the list before loading again. Pull-up loads again with the offset left as it is.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class CollectDetailRefreshListener implements OnRefreshListener2 {

	final CollectDetailActivity activity;

	CollectDetailRefreshListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.offset = 0;
		activity.retryCount = 0;
		if (activity.items.size() > 0) {
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
		}
		activity.loadCollectList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadCollectList();
	}
}

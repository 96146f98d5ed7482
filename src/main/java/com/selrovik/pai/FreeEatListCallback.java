package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.FreeEatListData;
import com.selrovik.pai.netdata.NetData;

/**
 * Shows a page of the free-eat list: a first page replaces the rows, a later one is appended.
 * Pulling from the end stays on while fewer rows than the total are shown.
 */
class FreeEatListCallback implements RequestManager.Callback {
	final FreeEatAcitivty activity;
	final boolean isFirstPage;

	FreeEatListCallback(FreeEatAcitivty activity, boolean isFirstPage, boolean isAutoLoad) {
		this.activity = activity;
		this.isFirstPage = isFirstPage;
	}

	@Override
	public void onSuccess(NetData data) {
		FreeEatListData page = (FreeEatListData) data;
		if (isFirstPage) {
			activity.cachedResult = page;
			activity.dataList.clear();
		}
		activity.dataList.addAll(page.items);
		activity.offset += page.items.size();
		activity.totalCount = page.count;
		activity.adapter.notifyDataSetChanged();
		finish();
		if (activity.dataList.isEmpty()) {
			activity.loadingHelper.showEmpty(activity.getString(R.string.free_eat_empty));
		} else {
			activity.loadingHelper.hide();
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		finish();
		if (activity.dataList.isEmpty()) {
			activity.loadingHelper.showError(errorMsg);
		}
	}

	private void finish() {
		activity.flyView.stop();
		activity.refreshView.onRefreshComplete();
		activity.refreshView.setMode(activity.offset < activity.totalCount
				? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}
}

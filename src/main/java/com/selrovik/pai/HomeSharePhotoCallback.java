package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.HomeFoodListData;
import com.selrovik.pai.netdata.NetData;

import java.util.Map;

/**
 * A page of the photo tab (1), my shared photos: a first page (reset) replaces the rows, cached
 * ones too, later pages are added; pulling up stays on while the server holds more. RequestManager
 * keeps the answer under its parameters, where the tab's cache read finds it.
 */
class HomeSharePhotoCallback implements RequestManager.Callback {
	final HomeShareActivity activity;
	final boolean reset;

	HomeSharePhotoCallback(HomeShareActivity activity, Map params, boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	@Override
	public void onSuccess(NetData data) {
		HomeFoodListData photos = (HomeFoodListData) data;
		if (reset) {
			activity.photoItems.clear();
		}
		activity.photoItems.addAll(photos.foods);
		activity.photoOffset = activity.photoItems.size();
		activity.photoTotal = photos.count;
		activity.hasLoadedPhoto = true;
		activity.photoMode = activity.photoItems.size() < activity.photoTotal ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
		activity.categoryPanel.setClickable(true);
		activity.flyView.stop();
		activity.flyView.setVisibility(View.GONE);
		activity.loadingHelper.complete();
		activity.pullListView.onRefreshComplete();
		if (activity.currentTab == 1) {
			activity.showPhotoList();
			activity.pullListView.setMode(activity.photoMode);
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeShareActivity.access$4900(activity, errorMsg);
	}
}

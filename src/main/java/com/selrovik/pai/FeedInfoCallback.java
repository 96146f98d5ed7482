package com.selrovik.pai;

import com.selrovik.pai.data.DiscoveryBean;
import com.selrovik.pai.netdata.FeedInfoResult;

/**
 * Puts the timeline news on the first discovery entry: a badge while there are new posts, and the
 * latest poster's avatar. A failed request leaves the entry as it was.
 */
class FeedInfoCallback implements INetWorkCallBack {
	private final DiscoveryActivity activity;

	FeedInfoCallback(DiscoveryActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(Object pojo) {
		FeedInfoResult info = (FeedInfoResult) pojo;
		DiscoveryBean timeline = activity.beans.get(0);
		timeline.showBadge = info.count > 0;
		timeline.avatar = info.avatar;
		activity.adapter.notifyDataSetChanged();
	}

	public void onFail(String errorMsg) {
	}
}

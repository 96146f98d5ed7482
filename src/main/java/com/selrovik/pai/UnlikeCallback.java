package com.selrovik.pai;

import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.netdata.NetData;

/** A like or its taking back: the toolbar shows the new state and takes taps again. */
class UnlikeCallback implements ApiCallback {
	final PaiDetailPageActivityV4 activity;

	UnlikeCallback(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		activity.detailData.liked = !activity.detailData.liked;
		activity.toolbar.setLikeSrc(activity.detailData.liked);
		activity.toolbar.likeButton.setClickable(true);
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		activity.onLikeFailed(errorMsg);
	}
}

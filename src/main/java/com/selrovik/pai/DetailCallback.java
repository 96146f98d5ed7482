package com.selrovik.pai;

import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.netdata.NetData;

/** The pai's detail: shown, then its comments are loaded; an error shows in place of the page. */
class DetailCallback implements ApiCallback {
	final PaiDetailPageActivityV4 activity;

	DetailCallback(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		activity.errorMessage = null;
		activity.bindViewData();
		activity.updateEmptyState();
		activity.refreshComments();
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		activity.errorMessage = errorMsg;
		activity.updateEmptyState();
	}
}

package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * Hands the shop info answer to the page; a failed request shows the load error.
 */
class ShopInfoCallback extends HttpRequestTask {
	final ShopInfosActivity activity;

	ShopInfoCallback(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.loadingView.showError(activity.getString(R.string.load_error));
		activity.loadingLayout.setClickable(true);
	}

	@Override
	public void success(Object result) {
		activity.handleShopInfo(result);
	}
}

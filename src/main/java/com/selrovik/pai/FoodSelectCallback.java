/*
 * Callback for the food list request. Success passes the raw reply to onFoodsLoaded, and failure
 * shows the network error in the loading view and makes its container clickable.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

class FoodSelectCallback extends HttpRequestTask {
	final FoodSelectActivity activity;

	FoodSelectCallback(FoodSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.loadingHelper.showError(activity.getString(R.string.error_network_error));
		activity.loadingContainer.setClickable(true);
	}

	@Override
	public void success(Object data) {
		activity.onFoodsLoaded(data);
	}

	@Override
	public void start() {
	}
}

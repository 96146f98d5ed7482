package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * Hands the shop's photo list to the screen; a failed request shows as an unreadable answer.
 */
class ShopPhotoTaskCallback extends HttpRequestTask {
	final ShopinfoImagesActivity activity;

	ShopPhotoTaskCallback(ShopinfoImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.onPhotoListResult("");
	}

	@Override
	public void success(Object result) {
		activity.onPhotoListResult(result);
	}
}

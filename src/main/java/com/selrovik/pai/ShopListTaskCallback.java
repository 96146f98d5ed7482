package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONObject;

/**
 * Hands the daily shop page to the screen. A failed request goes the way of an answer that can't
 * be read.
 */
class ShopListTaskCallback extends HttpRequestTask {
	final ShopListActivity activity;

	ShopListTaskCallback(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.onShopListResult(0, new JSONObject());
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		activity.onShopListResult(response.getStatus(), response.getResult());
	}
}

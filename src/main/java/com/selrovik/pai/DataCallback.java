package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * Hands the city's search conditions (hot areas and categories) to the nearby page.
 */
class DataCallback extends HttpRequestTask {

	final NearbyLayout nearbyLayout;

	DataCallback(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void success(Object result) {
		this.nearbyLayout.handleConditionResponse(result);
	}
}

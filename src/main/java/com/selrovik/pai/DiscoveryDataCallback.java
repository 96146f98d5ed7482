package com.selrovik.pai;

import com.selrovik.pai.netdata.DiscoveryBannerResult;

/**
 * Fills the banner gallery above the discovery entries. With no banners the list shows without a
 * header; a failed request leaves the page as it was. A waiting load closes the progress dialog
 * either way.
 */
class DiscoveryDataCallback implements INetWorkCallBack {
	private final DiscoveryActivity activity;
	private final boolean isWaiting;

	DiscoveryDataCallback(DiscoveryActivity activity, boolean isWaiting) {
		this.activity = activity;
		this.isWaiting = isWaiting;
	}

	public void onSuccess(Object pojo) {
		DiscoveryBannerResult result = (DiscoveryBannerResult) pojo;
		if (isWaiting)
			activity.showProgress(false);
		activity.pageItems.clear();
		activity.pageItems.addAll(result.items);
		if (activity.pageItems.size() > 0) {
			activity.refreshGallery();
			activity.refreshIndicators();
			activity.startAutoScroll();
		}
	}

	public void onFail(String errorMsg) {
		if (isWaiting)
			activity.showProgress(false);
	}
}

package com.selrovik.pai;

import com.selrovik.pai.adapter.FeedAdapter;
import com.selrovik.pai.netdata.FeedItem;

/**
 * A tapped feed row opens the photo it shows.
 */
class HomeNotMyAdapterCallback implements FeedAdapter.Callback {
	final HomeNotMyV4Activity activity;

	HomeNotMyAdapterCallback(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFeedClick(FeedItem item) {
		PaiDetailPageActivityV3.start(activity, item.shareId, item.name);
	}
}

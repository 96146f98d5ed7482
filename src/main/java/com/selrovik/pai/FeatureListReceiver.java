package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FeatureListReceiver extends BroadcastReceiver {
	private final FeatureListActivity activity;

	FeatureListReceiver(FeatureListActivity activity) {
		this.activity = activity;
	}

	/**
	 * When the network comes back and nothing is on screen, the last request is made again.
	 */
	public void onReceive(Context context, Intent intent) {
		if (!intent.getBooleanExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
				&& !this.activity.isLoaded)
			this.activity.loadFeatureList(this.activity.currentType, this.activity.offset, 20);
	}
}

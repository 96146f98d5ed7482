package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TopicRefreshReceiver extends BroadcastReceiver {
	private final FeatureTopicListActivity activity;

	TopicRefreshReceiver(FeatureTopicListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reloads the list from its first page when the topics change elsewhere.
	 */
	public void onReceive(Context context, Intent intent) {
		this.activity.offset = 0;
		this.activity.loadTopicPage();
	}
}

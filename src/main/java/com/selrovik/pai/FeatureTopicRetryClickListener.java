/*
 * A retry tap requests the topic page at the activity's current offset again, without resetting
 * it.
 */
package com.selrovik.pai;

import android.view.View;

class FeatureTopicRetryClickListener implements View.OnClickListener {
	private final FeatureTopicListActivity activity;

	FeatureTopicRetryClickListener(FeatureTopicListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.loadTopicPage();
	}
}

/*
 * Forwards a click to PublishPaiActivity.publish; all publishing logic stays in the activity.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Publishes the post.
 */
class PublishPaiPublishClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;

	PublishPaiPublishClickListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.publish();
	}
}

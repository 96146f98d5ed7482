/*
 * Works from any Activity: a click redirects to FeedBackActivity through IntentUtil with no bundle
 * of extras.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens the feedback form.
 */
class FeedBackClickListener implements View.OnClickListener {
	final Activity activity;

	FeedBackClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		IntentUtil.redirect(activity, FeedBackActivity.class, false, null);
	}
}

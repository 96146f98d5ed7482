package com.selrovik.common.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity, as the back button of a title bar.
 */
public class BackClickListener implements View.OnClickListener {
	private final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

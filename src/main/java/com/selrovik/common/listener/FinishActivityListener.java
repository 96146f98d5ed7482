package com.selrovik.common.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity on click.
 */
public class FinishActivityListener implements View.OnClickListener {
	private final Activity activity;

	public FinishActivityListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

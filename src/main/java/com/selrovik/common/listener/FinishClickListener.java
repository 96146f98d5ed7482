package com.selrovik.common.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity on click.
 */
public class FinishClickListener implements View.OnClickListener {
	private final Activity activity;

	public FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

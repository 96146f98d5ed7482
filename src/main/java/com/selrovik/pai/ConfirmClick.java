/*
 * A click hands everything to ContactActivity.finishWithResult. The listener keeps no state except
 * the activity.
 */
package com.selrovik.pai;

import android.view.View;

/** Confirm returns the selected friends. */
class ConfirmClick implements View.OnClickListener {
	private final ContactActivity activity;

	ConfirmClick(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
}

/*
 * Dismisses the exit dialog and leaves PublishLifeDiaryActivity open as it was; unlike
 * ExitConfirmListener it neither saves a draft nor finishes.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * "Stay" in the exit dialog: only the dialog closes.
 */
class ExitCancelListener implements View.OnClickListener {
	final PublishLifeDiaryActivity activity;
	final ActionSheetDialog dialog;

	ExitCancelListener(PublishLifeDiaryActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

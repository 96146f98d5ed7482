package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * "Leave" in the exit dialog: the unsent diary is kept in the draft box, then the screen closes.
 */
class ExitConfirmListener implements View.OnClickListener {
	final PublishLifeDiaryActivity activity;
	final ActionSheetDialog dialog;

	ExitConfirmListener(PublishLifeDiaryActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.saveDraft();
		activity.finish();
	}
}

package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * Gives the post up: its photo file is deleted and the screen closes.
 */
class PublishPaiConfirmQuitClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;
	final ActionSheetDialog dialog;

	PublishPaiConfirmQuitClickListener(PublishPaiActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.deleteTempFile();
		activity.finish();
	}
}

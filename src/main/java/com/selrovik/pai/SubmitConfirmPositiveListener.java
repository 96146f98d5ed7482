package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * The first button of PublishSocialActivity's submit dialog, which showSubmitConfirm labels
 * "cancel": closes the dialog without publishing.
 */
class SubmitConfirmPositiveListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	SubmitConfirmPositiveListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

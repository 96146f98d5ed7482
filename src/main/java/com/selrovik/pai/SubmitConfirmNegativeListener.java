package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * The second button of PublishSocialActivity's submit dialog, which showSubmitConfirm labels
 * "OK": publishes the invitation.
 */
class SubmitConfirmNegativeListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	SubmitConfirmNegativeListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.submit();
	}
}

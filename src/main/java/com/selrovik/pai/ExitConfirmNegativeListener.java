/*
 * Only dismisses the dialog, and PublishSocialActivity stays open with its form as typed.
 * ExitConfirmPositiveListener is the path that closes the keyboard and finishes.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * "Cancel" in PublishSocialActivity's exit dialog: stays on the form.
 */
class ExitConfirmNegativeListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	ExitConfirmNegativeListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Closes the charge dialog and nothing else, so submit is never called and the form, with the
 * coins entered, stays as it was for another try.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * "Cancel" in PublishSocialActivity's charge dialog: stays on the form.
 */
class ChargeConfirmNegativeListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	ChargeConfirmNegativeListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

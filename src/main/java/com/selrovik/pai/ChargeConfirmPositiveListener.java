package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * "Publish" in PublishSocialActivity's charge dialog: the user accepts that the coins entered are
 * spent, and the invitation is published.
 */
class ChargeConfirmPositiveListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	ChargeConfirmPositiveListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.submit();
	}
}

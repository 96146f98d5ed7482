package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.widget.ActionSheetDialog;

/**
 * "OK" in PublishSocialActivity's exit dialog: drops the invitation, closes the keyboard and the
 * screen.
 */
class ExitConfirmPositiveListener implements View.OnClickListener {
	final PublishSocialActivity activity;
	final ActionSheetDialog dialog;

	ExitConfirmPositiveListener(PublishSocialActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		SoftInputUtil.closeSoftInput(activity);
		activity.finish();
	}
}

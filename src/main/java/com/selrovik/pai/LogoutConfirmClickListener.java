/*
 * Shows a two-button ListDialog asking the user to confirm signing out; confirming dismisses it,
 * clears the stored user through UserHelper and closes MessageSettingActivity.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Button;

import com.selrovik.pai.util.UserHelper;
import com.selrovik.widget.ListDialog;

/**
 * Asks before signing out; on yes the signed-in user is cleared from this device and the screen
 * closes.
 */
class LogoutConfirmClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	LogoutConfirmClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		final ListDialog dialog = new ListDialog(activity, activity.getString(R.string.news_dialog_title), 2);
		// A tap outside the dialog closes it like cancel, leaving the user signed in.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.getMessageText().setText(R.string.logout_confirm);
		Button confirm = dialog.getConfirmButton();
		confirm.setText(R.string.string_confirm);
		dialog.getCancelButton().setText(R.string.dialog_cancel);
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The dialog is dismissed before the activity finishes, so it does not outlive the
				// window it belongs to.
				dialog.dismiss();
				UserHelper.resetUser(activity);
				activity.finish();
			}
		});
		// Cancel is handed to DismissDialogClickListener together with this dialog.
		dialog.getCancelButton().setOnClickListener(new DismissDialogClickListener(activity, dialog));
	}
}

/*
 * A click closes the ListDialog it was built with and does nothing else; onClick does not read the
 * stored activity.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ListDialog;

class DismissDialogClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;
	final ListDialog dialog;

	DismissDialogClickListener(MessageSettingActivity activity, ListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

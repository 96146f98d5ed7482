/*
 * A tap only shows MessageSettingActivity's confirm dialog; nothing is cleared in this listener.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * The clear-cache row: asks first.
 */
class ShowConfirmDialogClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	ShowConfirmDialogClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showConfirmDialog();
	}
}

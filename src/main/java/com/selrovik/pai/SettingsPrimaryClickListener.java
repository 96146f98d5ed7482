package com.selrovik.pai;

import android.view.View;

/**
 * The title bar's save button: sends the chosen message mode.
 */
class SettingsPrimaryClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	SettingsPrimaryClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.updateNoticeSetting();
	}
}

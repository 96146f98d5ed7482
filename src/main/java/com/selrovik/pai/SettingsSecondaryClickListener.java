package com.selrovik.pai;

import android.view.View;

/**
 * Picks message mode 2 (messages from people the user follows); the save button sends it.
 */
class SettingsSecondaryClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	SettingsSecondaryClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.noticeMsgFlag = 2;
		MessageModeSaveCallback.showMode(activity);
	}
}

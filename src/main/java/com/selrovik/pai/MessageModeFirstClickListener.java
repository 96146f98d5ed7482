package com.selrovik.pai;

import android.view.View;

/**
 * Picks message mode 1 (everyone's messages); the save button sends it.
 */
class MessageModeFirstClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	MessageModeFirstClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.noticeMsgFlag = 1;
		MessageModeSaveCallback.showMode(activity);
	}
}

package com.selrovik.pai;

import android.view.View;

/**
 * The Sina Weibo (type 3) and Tencent Weibo (type 2) rows bind the account, or unbind it when
 * bound; the service row turns background message pulling on or off; the interval row picks how
 * often it pulls.
 */
class MessageSettingClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	MessageSettingClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.push_set_layout:
			if (activity.pushEnabled) {
				activity.updateSetting(3, "");
			} else {
				activity.activityResultHandler = activity.noticeSettingManager.bindSina(new SiteDisableCallBack(activity, 3), true);
			}
			break;
		case R.id.message_set_layout:
			if (activity.msgEnabled) {
				activity.updateSetting(2, "");
			} else {
				activity.noticeSettingManager.openOauthPage();
			}
			break;
		case R.id.service_set_layout:
			activity.serviceEnabled = !activity.serviceEnabled;
			PaiApp.userConfig.setPushMsgSwitch(activity.serviceEnabled);
			activity.serviceCheckBox.setChecked(activity.serviceEnabled);
			activity.intervalLayout.setClickable(activity.serviceEnabled);
			activity.toggleMessageService(activity.serviceEnabled);
			break;
		case R.id.service_intrerval_set_layout:
			activity.showIntervalDialog();
			break;
		}
	}
}

package com.selrovik.pai;

import com.selrovik.pai.util.BindCallback;

/**
 * Shows the outcome of binding or unbinding site type (3 Sina Weibo, 2 Tencent Weibo) on its
 * check box: checked once bound, unchecked once unbound; a failure leaves the box as it was.
 */
class SiteDisableCallBack implements BindCallback {
	final MessageSettingActivity activity;
	final int type;

	SiteDisableCallBack(MessageSettingActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	public void onBindSuccess(boolean isBind, int siteid) {
		show(isBind);
	}

	public void onBindFailure(boolean isBind, int siteid) {
		show(!isBind);
	}

	private void show(boolean bound) {
		activity.setCheckBox(type, bound);
		if (type == 3) {
			activity.pushEnabled = bound;
		} else {
			activity.msgEnabled = bound;
		}
	}
}

package com.selrovik.pai;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows RegCountdownRunnable's count on the send-code button: what=0 carries the seconds left
 * (the button waits), what=1 ends the count (the button can send again).
 */
class UiHandler extends Handler {
	final RegV3Activity activity;

	UiHandler(RegV3Activity activity, Handler.Callback callback) {
		super(Looper.getMainLooper(), callback);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.phoneSendCodeButton.setEnabled(false);
			activity.phoneSendCodeButton.setText(msg.arg1 + "秒后重新获取");
		} else {
			activity.phoneSendCodeButton.setEnabled(true);
			activity.phoneSendCodeButton.setText("获取验证码");
		}
	}
}

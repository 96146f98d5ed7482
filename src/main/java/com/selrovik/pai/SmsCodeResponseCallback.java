/*
 * Reports a send-code request through RequestManager's callback. Success shows a fixed notice. An
 * error dismisses the activity's progress dialog and shows the server's message.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

/**
 * Answer to Common.sendCode for PublishSocialActivity.
 */
class SmsCodeResponseCallback implements RequestManager.Callback {
	final PublishSocialActivity activity;

	SmsCodeResponseCallback(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(NetData data) {
		Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
	}

	public void onError(String errorCode, String errorMsg) {
		activity.progressDialog.dismiss();
		// When there is no message, the network_error string is shown instead.
		Toast.makeText(activity, errorMsg != null ? errorMsg : activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
	}
}

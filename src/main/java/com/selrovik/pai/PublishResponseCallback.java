package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

/**
 * Answer to Social.publish for PublishSocialActivity: once published the screen closes without
 * asking; on an error the message shows and the publish button works again.
 */
class PublishResponseCallback implements RequestManager.Callback {
	final PublishSocialActivity activity;
	final ProgressDialog progressDialog;

	PublishResponseCallback(PublishSocialActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	public void onSuccess(NetData data) {
		progressDialog.dismiss();
		Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
		activity.confirmOnExit = false;
		activity.confirmExit();
	}

	public void onError(String errorCode, String errorMsg) {
		progressDialog.dismiss();
		Toast.makeText(activity, errorMsg != null ? errorMsg : activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		activity.setRightButtonEnabled(true);
	}
}

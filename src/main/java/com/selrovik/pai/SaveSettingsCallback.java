/*
 * Answers the settings save: both paths dismiss the progress dialog before any toast, and the
 * answer is parsed by JsonResponse.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * Answer to Paiset.updateNotice: closes the dialog and says whether the mode was saved.
 */
class SaveSettingsCallback extends HttpRequestTask {
	final MessageSettingActivity activity;

	SaveSettingsCallback(MessageSettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * A request that got no answer shows the generic network error, not a server message.
	 */
	@Override
	public void failed() {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(Object result) {
		activity.progressDialog.dismiss();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		// Only status 200 counts as saved; any other status shows the errormsg read from the
		// parsed result.
		if (response.getStatus() == 200) {
			Toast.makeText(activity, "设置已保存", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, response.getResult().optString("errormsg"), Toast.LENGTH_SHORT).show();
		}
	}
}

package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * The answer to a diary publish: success closes the screen, a failure shows why and lets the user
 * send again.
 */
class DiaryPublishCallback extends HttpRequestTask {
	final PublishLifeDiaryActivity activity;

	DiaryPublishCallback(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object data) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(data);
		if (response.getStatus() == 200) {
			Toast.makeText(activity, R.string.publish_tips_success, Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			failed(response.getResult().optString("errormsg"));
		}
	}

	@Override
	public void failed() {
		failed(activity.getString(R.string.error_network_error));
	}

	private void failed(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		activity.rightButton.setClickable(true);
	}
}

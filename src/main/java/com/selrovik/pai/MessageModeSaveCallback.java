package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONObject;

/**
 * Reads the message mode stored on the server (Paiset.getNotice: result.msg, 0 off, 1 everyone,
 * 2 people the user follows) and marks its row.
 */
class MessageModeSaveCallback extends HttpRequestTask {
	final MessageSettingActivity activity;

	MessageModeSaveCallback(MessageSettingActivity activity) {
		this.activity = activity;
	}

	/** Shows the mark on the row of activity.noticeMsgFlag only. */
	static void showMode(MessageSettingActivity activity) {
		activity.arrowG.setVisibility(activity.noticeMsgFlag == 1 ? View.VISIBLE : View.INVISIBLE);
		activity.arrowI.setVisibility(activity.noticeMsgFlag == 2 ? View.VISIBLE : View.INVISIBLE);
		activity.arrowH.setVisibility(activity.noticeMsgFlag == 0 ? View.VISIBLE : View.INVISIBLE);
	}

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
		JSONObject json = response.getResult();
		if (response.getStatus() == 200) {
			activity.noticeMsgFlag = json.optInt("msg");
			showMode(activity);
		} else {
			Toast.makeText(activity, json.optString("errormsg"), Toast.LENGTH_SHORT).show();
		}
	}
}

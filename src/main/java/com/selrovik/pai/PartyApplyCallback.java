/*
 * Wraps an apply request for PartyApplyActivity in a progress dialog. The dialog is shown in start
 * and dismissed on both failure and success. A failure toasts the network error. A success toasts
 * the server's errormsg text and closes the activity.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class PartyApplyCallback extends HttpRequestTask {
	private final PartyApplyActivity activity;
	private final ProgressDialog dialog;

	PartyApplyCallback(PartyApplyActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void failed() {
		super.failed();
		dialog.dismiss();
		Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
	}

	public void start() {
		super.start();
		dialog.show();
	}

	public void success(Object data) {
		super.success(data);
		this.dialog.dismiss();
		JsonResponse parser = new JsonResponse();
		parser.parseResponse(data);
		JSONObject result = parser.getResult();
		try {
			int status = parser.getStatus();
			String echoMessage = result.getString("errormsg");
			Toast.makeText(this.activity, echoMessage, Toast.LENGTH_SHORT).show();
			// Status 200 or 202 sets result code -1 (Activity.RESULT_OK) before finishing. Any
			// other status still finishes the activity but does not set a result.
			if ((status == 200) || (status == 202))
				this.activity.setResult(-1);
			this.activity.finish();
		} catch (JSONException e) {
			Toast.makeText(this.activity, this.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}

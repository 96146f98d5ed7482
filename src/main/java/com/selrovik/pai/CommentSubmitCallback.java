/*
 * Handles the result of posting a comment and keeps the comment text. Status 200 adds the comment
 * locally under the returned cid, then dismisses the progress dialog, shows a success toast, and
 * clears and hides the input; other statuses dismiss the dialog and show errormsg. submitLayout is
 * re-enabled after every outcome.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.SoftInputUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback extends HttpRequestTask
{
	final CommentShopActivity activity;
	/**
	 * Needed for addLocalComment, because the input field is cleared on success.
	 */
	final String text;

	CommentSubmitCallback(CommentShopActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public void failed() {
		activity.progressDialog.dismiss();
		activity.submitLayout.setEnabled(true);
		Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
	}

	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		int status = response.getStatus();
		JSONObject jsobject = response.getResult();
		if (status == 200) {
			try {
				String cid = jsobject.getString("cid");
				activity.addLocalComment(cid, text);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			activity.progressDialog.dismiss();
			Toast.makeText(activity, activity.getString(R.string.submit_success), Toast.LENGTH_SHORT).show();
			SoftInputUtil.closeSoftInput(activity);
			activity.inputEdit.setText("");
			activity.inputLayout.setVisibility(View.GONE);
		} else {
			activity.progressDialog.dismiss();
			try {
				String errormsg = jsobject.getString("errormsg");
				Toast.makeText(activity, errormsg, Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.submitLayout.setEnabled(true);
	}
}

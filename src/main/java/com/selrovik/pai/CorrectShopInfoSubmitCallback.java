/*
 * Handles the reply to a shop-info correction. The progress dialog is dismissed first in both
 * outcomes, then the server's errormsg is shown as a toast whether or not the status is 200.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class CorrectShopInfoSubmitCallback extends HttpRequestTask {
	
	final CorrectShopInfoActivity activity;
	
	CorrectShopInfoSubmitCallback(CorrectShopInfoActivity activity) {
		this.activity = activity;
	}
		
	public void failed() {
		super.failed();
		activity.progressDialog.dismiss();
	}

	public void success(Object result) {
		super.success(result);
		activity.progressDialog.dismiss();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		int status = response.getStatus();
		JSONObject jsobject = response.getResult();
		try {
			if (status == 200) {
				Toast.makeText(activity, jsobject.getString("errormsg"), Toast.LENGTH_SHORT).show();
				// Only a 200 closes the activity; a missing errormsg throws before finish, so the
				// screen stays open.
				activity.finish();
			} else {
				Toast.makeText(activity, jsobject.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

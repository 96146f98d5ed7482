/*
 * Submits a new shop and handles the reply: start shows the progress dialog, and both failed and
 * success dismiss it and make the activity's submit button clickable again. On a 200 status the
 * new shop's id, name and address go back to the caller as the activity result and the activity
 * closes. Any other status shows the server's message.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class AddShopCallback extends HttpRequestTask {
	final AddShopActivity activity;
	final ProgressDialog progressDialog;
	final String name;
	final String address;

	/**
	 * name and address are kept only so they can be sent back in the result bundle; the reply
	 * itself supplies only the id.
	 */
	AddShopCallback(AddShopActivity activity, ProgressDialog progressDialog,
			String name, String address) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.address = address;
		this.name = name;
	}

	@Override
	public void failed() {
		progressDialog.dismiss();
		Toast.makeText(activity, R.string.error_network_error, Toast.LENGTH_SHORT)
				.show();
		activity.submitButton.setClickable(true);
	}

	@Override
	public void start() {
		progressDialog.show();
	}

	@Override
	public void success(Object data) {
		progressDialog.dismiss();
		activity.submitButton.setClickable(true);
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(data);
		int status = jsonResponse.getStatus();
		JSONObject result = jsonResponse.getResult();
		try {
			// errormsg is read for both outcomes: on 200 it carries the new id as a decimal
			// string, and otherwise it holds the text shown to the user.
			String message = result.getString("errormsg");
			if (status == 200) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("id", Integer.parseInt(message));
				bundle.putString("name", name);
				bundle.putString("address", address);
				intent.putExtras(bundle);
				// The result goes back under code 102 with the id, name and address extras, and
				// finish then closes this screen.
				activity.setResult(102, intent);
				activity.finish();
			} else {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, R.string.error_network_error, Toast.LENGTH_SHORT)
					.show();
		}
	}
}

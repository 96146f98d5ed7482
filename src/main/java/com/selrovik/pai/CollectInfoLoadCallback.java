/*
 * Fills CollectInfoActivity's header from a loaded info response. On status 200 it sets the title,
 * user name and description texts and loads the avatar into coverView; other statuses show the
 * server's errormsg, and request or parse failures show the load-failed state.
 */
package com.selrovik.pai;

import android.graphics.drawable.BitmapDrawable;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;

import org.json.JSONException;
import org.json.JSONObject;

class CollectInfoLoadCallback extends HttpRequestTask {

	final CollectInfoActivity activity;

	CollectInfoLoadCallback(CollectInfoActivity activity) {
		this.activity = activity;
	}

	public void failed() {
		activity.loadingHelper.showLoadFailed();
	}

	public void start() {
	}

	public void success(Object result) {
		// The loading view is hidden before parsing, so a later error branch replaces it with an
		// error state instead.
		activity.loadingHelper.hide();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		try {
			int status = response.getStatus();
			JSONObject jsonObject = response.getResult();
			if (status == 200) {
				String title = jsonObject.getString("Title");
				String uername = jsonObject.getString("UserName");
				String desc = jsonObject.getString("Desc");
				String img = jsonObject.getString("Avatar");
				activity.titleView.setText(title);
				activity.subtitleView.setText(uername);
				activity.countView.setText(desc);
				// The placeholder drawable must be a BitmapDrawable, or the cast throws.
				ImageLoaderUtilV2.instance.setImage(activity, activity.coverView,
								((BitmapDrawable) activity.placeholderDrawable).getBitmap(), img, 70, 0, 0, 0, false);
			} else {
				String errorMsg = null;
				errorMsg = jsonObject.getString("errormsg");
				activity.loadingHelper.showError(errorMsg);
			}
		} catch (JSONException e) {
			activity.loadingHelper.showLoadFailed();
			e.printStackTrace();
		}
	}
}

/*
 * Handles the reply to deleteSiteSyncInfo's request to remove a site binding. Every outcome
 * dismisses the dialog it was given. Status 200 clears the site's stored token and uid, records
 * the change time and reports success. A network failure, any other status or a JSON error reports
 * failure. Every report to the callback passes isBind false.
 */
package com.selrovik.pai.util;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteSyncTaskCallback extends HttpRequestTask {
	final AccountBindHelper helper;
	final ProgressDialog dialog;
	final int siteId;
	final BindCallback callback;

	DeleteSyncTaskCallback(AccountBindHelper helper,
			ProgressDialog progressDialog, int siteid, BindCallback callback) {
		this.helper = helper;
		this.dialog = progressDialog;
		this.siteId = siteid;
		this.callback = callback;
	}

	@Override
	public void failed() {
		Toast.makeText(this.helper.activity,
				this.helper.activity.getString(R.string.sync_delete_error), Toast.LENGTH_SHORT)
				.show();
		this.dialog.dismiss();
		if (this.callback != null)
			this.callback.onBindFailure(false, this.siteId);
	}

	/**
	 * Does nothing at task start, since deleteSiteSyncInfo has already shown the dialog.
	 */
	@Override
	public void start() {
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		this.dialog.dismiss();

		try {
			int status = response.getStatus();
			JSONObject responseJson = response.getResult();
			if (status == 200) {
				// An empty token and uid mark the site as no longer bound in userConfig.
				PaiApp.userConfig.setSiteToken(Integer.valueOf(this.siteId), "");
				PaiApp.userConfig.setSiteUid(Integer.valueOf(this.siteId), "");
				PaiApp.userConfig.setBindChangeTime(System.currentTimeMillis());
				// Site 3 is the id this code binds Sina under, so its saved Sina login is also
				// cleared and the next loginSina must authorize again.
				if (this.siteId == 3) {
					SinaAuthUtil.clearSinaToken(helper.activity);
				}
				if (this.callback != null) {
					this.callback.onBindSuccess(false, this.siteId);
				}

				Toast.makeText(this.helper.activity,
						this.helper.activity
								.getString(R.string.sync_delete_success), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this.helper.activity,
						responseJson.getString("errormsg"), Toast.LENGTH_SHORT).show();
				if (this.callback != null) {
					this.callback.onBindFailure(false, this.siteId);
				}
			}
		} catch (JSONException e) {
			Toast.makeText(this.helper.activity,
					this.helper.activity.getString(R.string.sync_delete_error),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onBindFailure(false, this.siteId);
			}
		}
	}
}

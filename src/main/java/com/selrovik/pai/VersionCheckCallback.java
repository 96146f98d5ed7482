/*
 * Handles the version-check reply for the message settings screen. A newer server version is saved
 * into activity.savedState, which UpdateClickListener reuses instead of checking again. In silent
 * mode only the logo image is shown and no toast or progress dialog is touched; otherwise the user
 * is sent to UpdateActivity or told the result.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends HttpRequestTask{
	
	final MessageSettingActivity activity;
	final boolean silent;
	final ProgressDialog progressDialog;
	final int currentVersion;
	
	VersionCheckCallback(MessageSettingActivity activity,boolean silent,ProgressDialog progressDialog,int currentVersion){
		this.activity = activity;
		this.silent = silent;
		this.progressDialog = progressDialog;
		this.currentVersion = currentVersion;
	}
	
	@Override
	public void start() {
		
	}

	@Override
	public void success(Object param) {
		JsonResponse result = new JsonResponse();
		result.parseResponse(param);
		int i = result.getStatus();
		JSONObject json = result.getResult();
		try {
			if(200 == i) {
				int versionCode = json.getInt("version");
				// feture is read before the comparison, so a reply without it throws JSONException
				// even when no update exists, and the toast is skipped.
				String feture = json.getString("feture");
				// Example: version 32 against currentVersion 31 stores the bundle; 31 against 31
				// only shows the toast when not silent.
				if(versionCode > currentVersion) {
					String updateUrl = json.getString("url");
					activity.savedState = new Bundle();
					activity.savedState.putInt("versionCode", versionCode);
					activity.savedState.putString("feture", feture);
					activity.savedState.putString("url", updateUrl);
					
					if(silent) {
						activity.logoImage.setVisibility(View.VISIBLE);
					} else {
						IntentUtil.redirect(activity, UpdateActivity.class, false, activity.savedState);
					}
				} else if(!silent) {
					Toast.makeText(activity.getBaseContext(), "当前版本已是最新版本，祝您使用愉快", Toast.LENGTH_LONG).show();
				}
			} else if(!silent) {
				Toast.makeText(activity, json.getString("errormsg"), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(!silent) {
			// Runs after the catch, so the dialog is dismissed even when a JSON key was missing.
			progressDialog.dismiss();
		}
	}

	@Override
	public void failed() {
		if(!silent) progressDialog.dismiss();
		if(!silent) Toast.makeText(activity.getBaseContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
	}

}

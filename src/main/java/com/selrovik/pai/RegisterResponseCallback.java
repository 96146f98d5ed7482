/*
 * RequestManager calls onSuccess or onError when the phone registration ends; both paths dismiss
 * the progress dialog first.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.RegisterRequest;
import com.selrovik.pai.util.UserHelper;

/**
 * Answer to the phone registration: the new user is signed in and the screen closes.
 */
class RegisterResponseCallback implements RequestManager.Callback {
	final RegV3PhoneActivity activity;

	RegisterResponseCallback(RegV3PhoneActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(NetData data) {
		activity.progressDialog.dismiss();
		// The cast expects RequestManager to return the RegisterRequest that was sent; its json is
		// saved as the login info before the app is marked logged in.
		UserHelper.saveLoginInfo(((RegisterRequest) data).json, activity);
		PaiApp.getInstance().setLoggedIn(true);
		Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	public void onError(String errorCode, String errorMsg) {
		activity.progressDialog.dismiss();
		// Falls back to the network error string when no message came; on error the screen stays
		// open.
		Toast.makeText(activity, errorMsg != null ? errorMsg : activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
	}
}

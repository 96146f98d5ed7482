/*
 * Starts third-party sign-in and binding for one activity, and removes a site's binding on the
 * server. Sina binding runs through SinaAuthUtil and SinaBindListener. QQ login uses the shared
 * Tencent instance, whose activity results the host must forward to onActivityResult, and it ends
 * in bindConnect. bindConnect posts the token to a status endpoint and hands its parameter map to
 * BindStatusTaskCallback, which may follow up with a register request. The package callbacks read
 * the activity and progressDialog fields, dismiss the dialog, and may finish the activity.
 */
package com.selrovik.pai.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrovik.common.activity.OauthWebViewActivity;
import com.selrovik.common.data.OauthPageData;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import java.util.HashMap;

public class AccountBindHelper {
	Activity activity;
	private static final String deleteUserSyncKey = PaiApp
			.buildApiUrl("Account.deleteUserSyncInfo");
	/**
	 * Created by bindConnect only while it is null, and dismissed by BindStatusTaskCallback and
	 * BindRegisterTaskCallback; it stays null until bindConnect first runs.
	 */
	ProgressDialog progressDialog;
	private Tencent tencentApi = PaiApp.tencent;

	public AccountBindHelper(Activity activity) {
		this.activity = activity;
	}

	private SinaAuthCallback createSinaCallback(BindCallback callback,
			boolean isBind) {
		return new SinaBindListener(this, isBind, callback);
	}

	public SsoHandler bindSina(BindCallback callback,
			boolean isBind) {
		return SinaAuthUtil.loginSina(activity,
				this.createSinaCallback(callback, isBind));
	}

	public void loginQQ() {
		// Kept so that QqLoginListener.onError can log how long the failed login took.
		final long startTime = System.currentTimeMillis();
		IUiListener listener = new QqLoginListener(this, startTime);
		tencentApi.login(activity, "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo", listener);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		tencentApi.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a cancelable dialog that DeleteSyncTaskCallback dismisses, and reports the outcome to
	 * callback with isBind false.
	 */
	public void deleteSiteSyncInfo(int siteid, BindCallback callback) {
		ProgressDialog dialog = ProgressDialog.show(activity, "",
				activity.getString(R.string.sync_delete_loading), true, true);
		HashMap params = new HashMap();
		params.put("siteid", String.valueOf(siteid));
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("uid", String.valueOf(PaiApp.userConfig.getUid()));
		params.put("sign", PaiApp.userConfig.getSign());
		TaskUtil.startTask(new DeleteSyncTaskCallback(this,
				dialog, siteid, callback), deleteUserSyncKey,
				params);
	}

	public void authorizeTencent(Context context, long appId, String appKey,
			boolean useWeiboAppAuth, AuthDoneListener callback) {
		// Registers the listener before auth starts; TencentAuthListener unregisters it on failure
		// or when it falls back to the Authorize activity.
		AuthHelper.register(context, appId, appKey, new TencentAuthListener(
				this, context, callback));

		AuthHelper.auth(context, "");
	}

	public void bindConnect(String apiUrl, int mSiteId, String openId,
			String accessToken, String secret, long expiresIn) {
		// The token fields go into userConfig before the request is sent, so they stay stored even
		// if the bind request fails.
		PaiApp.userConfig.setOpenId(openId);
		PaiApp.userConfig.setAccessToken(accessToken);
		PaiApp.userConfig.setExpiresIn(String.valueOf(expiresIn));
		HashMap params = new HashMap();
		params.put("siteid", Integer.toString(mSiteId));
		params.put("token", accessToken);
		params.put("secret", secret);
		params.put("openid", openId);
		if (this.progressDialog == null) {
			this.progressDialog = ProgressDialog.show(activity, "注册",
					"提交注册中……", true, true);
		}

		// The same params map goes to the callback, which adds nick, email and pwd to it for the
		// register request.
		TaskUtil.startTask(new BindStatusTaskCallback(this, params), apiUrl,
				params);
	}

	public void openOauthPage() {
		Bundle b = new Bundle();
		OauthPageData oauthPageData = new OauthPageData();
		oauthPageData.setCallbackUrl("oauth://qq.app.example");
		oauthPageData.setRequestTokenUrl(PaiApp.buildApiUrl("Weibo.getrequesttokenurl"));
		oauthPageData.setAccessTokenUrl(PaiApp.buildApiUrl("Account.setAccessToken"));
		oauthPageData.setSiteId(2);
		oauthPageData.setOauthUrl(activity.getString(R.string.url_qqweibo_oauth));
		oauthPageData.setSsid(PaiApp.userConfig.getSsid());
		// parseInt throws NumberFormatException if the stored uid is not a decimal number.
		oauthPageData.setUid(Integer.parseInt(PaiApp.userConfig.getUid()));
		b.putParcelable("oauth_page_data", oauthPageData);
		IntentUtil.redirect(activity, OauthWebViewActivity.class, false, b);
	}
}

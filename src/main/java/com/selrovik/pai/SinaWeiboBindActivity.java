/*
 * Binds the user's account to an external site through an OAuth-style flow shown in a WebView.
 * onCreate reads siteid and the optional share extras, clears cookies, configures the WebView and
 * calls startOauth, which asks the server for a request-token URL. When the activity receives a
 * new intent carrying a data URI, onNewIntent sends the oauth_verifier from it, together with the
 * token and secret fields and the user's uid and ssid, to Account.setAccessToken. onBindResult
 * handles a bind response: on status 200 it marks the site as bound in userConfig, then either
 * redirects to ShareActivity with the share extras or finishes.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.util.WebViewUtil;

import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class SinaWeiboBindActivity extends BaseActivity {

	PaiApp paiApp;
	
	String token, secret;

	/**
	 * Empty until onCreate builds it, so startOauth must not run before that.
	 */
	String requestTokenUrl = "";

	WebView webView;
	
	ProgressDialog progressDialog;
	
	Integer bindState = 0;
	
	private Integer siteId;
	
	private String name;
	
	private String shopName;
	
	private Integer paiId;
	
	private void startOauth() {
		SinaOauthTaskCallback callback = new SinaOauthTaskCallback(this);
		HashMap params = new HashMap();
		// Unboxes siteId, so this relies on onCreate having set it from the extras.
		params.put("siteid", Integer.toString(siteId));
		params.put("callback", "oauth://app.sina.example");
		TaskUtil.startTask(callback, requestTokenUrl, params);
	}
	
	final void onBindResult(Object rawResult) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(rawResult);
		int status = response.getStatus();
		JSONObject result = response.getResult();
		try {
			if (status == HttpStatus.SC_OK) {
				// Both the binding and its flag for this site are set to the same literal string.
				PaiApp.userConfig.setSiteBinding(siteId, "notnull");
				PaiApp.userConfig.setSiteBindingFlag(siteId, "notnull");
				Toast.makeText(this, R.string.label_bind_ok, Toast.LENGTH_SHORT).show();
				// paiId comes from Bundle.getInt, which yields 0 for an absent key, so a plain
				// bind falls through to finish().
				if(null != paiId && paiId > 0){	//判断是不是从分享页面跳过来的
					Bundle b = new Bundle();
					b.putInt("paiid", paiId);
					b.putInt("siteid", siteId);
					b.putString("name", name);
					b.putString("shopname", shopName);
					IntentUtil.redirect(SinaWeiboBindActivity.this, ShareActivity.class, true, b);
				}else{
					finish();
				}
			} else {
				// On any non-200 status, the server's errormsg is toasted and the screen closes.
				String errorMessage = result.getString("errormsg");
				Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, and BaseActivity sets its
		// frame in onCreate.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 

		setContentView(R.layout.sina_weibo_bind);
		

		paiApp = (PaiApp) getApplication();
		
		requestTokenUrl = PaiApp.buildApiUrl("Weibo.getrequesttokenurl");

		// An indeterminate, cancelable progress dialog is shown while the token URL is fetched.
		progressDialog = ProgressDialog.show(this,
				null, getString(R.string.waiting_se_requesttoken_url), true, true);
		
		Bundle b = getIntent().getExtras();
		
		siteId = b.getInt("siteid");
		String siteName = b.getString("sitename");
		// These extras are only present when a share screen opened this one. Absent keys read as 0
		// or null.
		try{
			paiId = b.getInt("paiid");
			name = b.getString("name");
			shopName = b.getString("shopname");
		}catch(Exception e){
			e.printStackTrace();
		}
		// The site name from the extras is formatted into the title string resource.
		setTitle(getString(R.string.title_bind_to_site, siteName));
		
		// Clears stored cookies so that an earlier site session does not carry into this login
		// page.
		WebViewUtil.clearCookie(this);

		webView = (WebView) findViewById(R.id.webview);
		
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setSaveFormData(true);
		// Form data may be saved, but passwords are not.
		ws.setSavePassword(false);
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		// Pages are always fetched from the network, never from the WebView cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.setOnTouchListener(new WebViewTouchListener(this));
		startOauth();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		Uri uri = intent.getData();
		
		// Only an intent with a data URI starts the access-token exchange; any other intent is
		// ignored.
		if (uri != null) {
			String oauthVerifier = uri
					.getQueryParameter("oauth_verifier");

			String url = PaiApp.buildApiUrl("Account.setAccessToken");

			HashMap params = new HashMap();
			params.put("uid", PaiApp.userConfig.getUid());
			params.put("ssid", PaiApp.userConfig.getSsid());
			params.put("verifier", oauthVerifier);
			params.put("token", token);
			params.put("secret", secret);
			params.put("siteid", Integer.toString(siteId));
			// Sends the same callback value that startOauth used.
			params.put("callback", "oauth://app.sina.example");
			SinaAccessTokenTaskCallback callback = new SinaAccessTokenTaskCallback(this);
			TaskUtil.startTask(callback, url, params);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * Runs an OAuth login inside a WebView. onCreate reads the page data and source from the intent
 * extras, clears cookies, configures the WebView and starts a request-token task.
 * handleTokenResponse stores the returned token and secret and loads the authorization page.
 * onNewIntent then takes the verifier from the callback URI and sends it, with that stored pair,
 * to the access-token URL. handleBindResponse either broadcasts the login result and marks the
 * application logged in, or auto-registers an unbound account. onNewIntent sends empty token
 * fields unless a 200 token response was handled first.
 */
package com.selrovik.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.selrovik.common.BaseApplication;
import com.selrovik.common.data.OauthPageData;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.WebViewUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAuth login page shown in a WebView
 */
@SuppressLint("SetJavaScriptEnabled")
public class OAuthLoginActivity extends Activity {
	WebView webView;
	Integer defaultSource = 0;

	OauthPageData pageData;
	ProgressDialog progressDialog;

	/**
	 * Value of the "from" extra; it is echoed back in the login broadcast.
	 */
	private int source;
	/**
	 * Request-token pair, empty until a 200 token response is handled; onNewIntent sends it
	 * unchanged along with the verifier.
	 */
	private String oauthToken = "";
	private String oauthTokenSecret = "";

	/**
	 * 处理Token请求返回结果
	 */
	@SuppressLint("SetJavaScriptEnabled")
	final void handleTokenResponse(JsonResponse jResponse) {
		try {
			JSONObject result = jResponse.getResult();
			// Only status 200 counts as success; any other status toasts the server's errormsg,
			// and a missing key in either branch ends in the JSONException toast.
			if (jResponse.getStatus() == 200) {
				String url = result.getString("url");
				JSONObject token = result.getJSONObject("token");

				oauthToken = token.getString("oauth_token");
				oauthTokenSecret = token.getString("oauth_token_secret");

				webView.loadUrl(url);
				webView.setWebViewClient(new OAuthLoginWebViewClient(this));
			} else {
				String message;
				message = result.getString("errormsg");
				Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			Toast.makeText(getBaseContext(), "网络异常", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * 处理绑定，登录请求返回结果
	 */
	final void handleBindResponse(JsonResponse jResponse) {
		try {
			JSONObject result = jResponse.getResult();
			if (jResponse.getStatus() == 200) {
				Boolean isBind = result.getBoolean("bind_status");
				if (isBind) { // 如果是绑定过的，广播登录结果
					
					// The broadcast carries the raw result JSON as "result" and the source as
					// "from", so receivers get the full server payload.
					Intent intent = new Intent("login.selrovik.broadcast");
					Bundle bundle = new Bundle();
					bundle.putString("result", result.toString());
					bundle.putInt("from", source);
					intent.putExtras(bundle);
					sendBroadcast(intent);

					// Depends on BaseApplication.onCreate having run, because getInstance returns
					// the static that is set there.
					BaseApplication.getInstance().setLoggedIn(true);
					Toast.makeText(getBaseContext(), "登录成功", Toast.LENGTH_SHORT)
							.show();
					finish();

				} else { // 如果是没有绑定的用户，那么走注册流程
					JSONObject info = result.getJSONObject("info");
					String nick = info.getString("Nick");
					String url = pageData.getRegisterUrl();
					int siteId = pageData.getSiteId();
					String openid = info.getString("openid");
					String token = info.getString("token");
					String secret = info.getString("secret");

					registerUser(url, nick, siteId, openid, token, secret);
				}
			} else {
				// On a non-200 status the activity is finished first, and the toast is shown
				// through the base context.
				finish();
				String message;
				message = "网络有问题";
				Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
			Toast.makeText(getBaseContext(), "网络异常", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 自动注册用户
	 */
	public void registerUser(String url, String nick, int siteId,
			String openid, String token, String secret) {

		// Placeholder email made of a 14-digit yyyyMMddHHmmss timestamp followed by @mail.example,
		// so it changes at most once per second.
		String email = DateUtil
				.format(new Date(), "yyyyMMddHHmmss")+"@mail.example";

		Boolean ache = false;
		Pattern pattern = Pattern.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5]");
		Matcher m = pattern.matcher(nick);
		if (m.find()) {
			ache = true;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("siteid", Integer.toString(siteId));
		params.put("token", token);
		params.put("secret", secret);
		params.put("openid", openid);		
		params.put("nick", nick);		
		params.put("email", email);
		// Random password made of 130 random bits printed in base 32, which gives at most 26
		// digits (130 / 5 bits per digit).
		params.put("pwd", new BigInteger(130, new SecureRandom()).toString(32));

		// Indeterminate and cancelable (the two true flags); the reference is kept in
		// progressDialog.
		progressDialog = ProgressDialog.show(OAuthLoginActivity.this, "注册",
				"提交注册中……", true, true);	
		new RegisterTask(this).execute(url, params);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is locked, and FEATURE_PROGRESS has to be requested before setContentView,
		// otherwise the window throws.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_PROGRESS);

		Analytics.onActivityCreate(this);
		
		setContentView(R.layout.oauth_webview);

		// Precondition: the launching intent must carry extras holding an OauthPageData under
		// oauth_page_data; getInt gives 0 for a missing "from".
		Bundle bundle = getIntent().getExtras();
		pageData = (OauthPageData) bundle.getParcelable("oauth_page_data");

		source = bundle.getInt("from");

		setTitle(String.format("绑定%s账号", pageData.getSiteName()));

		// Cookies are cleared and caching is turned off so that no earlier session in the WebView
		// carries into this login.
		WebViewUtil.clearCookie(OAuthLoginActivity.this);

		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearCache(true);

		webView.setOnTouchListener(new TouchFocusListener(this));

		// The request-token call sends only siteid and callback.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("siteid", Integer.toString(pageData.getSiteId()));
		params.put("callback", pageData.getCallback());
		new OAuthLoadCallback(this).execute(pageData.getRequestTokenUrl(), params);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A new intent without a data URI closes the activity; one with a URI is treated as the
		// OAuth callback.
		Uri uri = intent.getData();
		if (uri == null) {
			finish();
		} else { // 如果走到这一步代表已经获取到了授权码
			// 获取用户信息
			String verifier = "";

			// Site id 6 carries the verifier as "code" and site id 3 as "oauth_verifier"; any
			// other site sends an empty verifier.
			if (pageData.getSiteId() == 6) {
				verifier = uri.getQueryParameter("code");
			} else if (pageData.getSiteId() == 3) {
				verifier = uri.getQueryParameter("oauth_verifier");
			}

			String url = pageData.getAccessTokenUrl();

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("verifier", verifier);
			params.put("siteid", Integer.toString(pageData.getSiteId()));
			params.put("token", oauthToken);
			params.put("secret", oauthTokenSecret);
			params.put("callback", pageData.getCallback());

			new AccessTokenTask(this).execute(url, params);
		}

	}

	/**
	 * Pause and resume are reported to the analytics agent, pairing with onActivityCreate in
	 * onCreate.
	 */
	public void onPause() {
		super.onPause();
		Analytics.onActivityPause(this);
	}

	public void onResume() {
		super.onResume();
		Analytics.onActivityResume(this);
	}
}

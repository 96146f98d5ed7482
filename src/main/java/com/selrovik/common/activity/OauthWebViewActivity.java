/*
 * Binds an account to an external OAuth site inside a WebView. onCreate validates the
 * OauthPageData extra, requires an appid query parameter on its request-token URL, picks a
 * preferences file for appid 2 or 3, configures the WebView and starts the request-token task.
 * handleTokenResponse keeps the returned token pair and loads the authorization page. onNewIntent
 * then sends the verifier with that pair, plus the page data's uid and ssid, to the access-token
 * URL. The token fields are written by the first step and read by the second.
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
import com.selrovik.common.core.PrefsStore;
import com.selrovik.common.data.OauthPageData;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.WebViewUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAuth account binding page shown in a WebView
 */
public class OauthWebViewActivity extends Activity {
	WebView webView;
	Integer sourceCode = 0;
	OauthPageData pageData;
	/**
	 * Chosen by appid in onCreate; it stays null for any appid other than 2 or 3.
	 */
	PrefsStore prefs;
    ProgressDialog progressDialog;

	/**
	 * Filled from the token object by handleTokenResponse and empty strings until then;
	 * onNewIntent sends whatever they hold.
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
			// Status 200 loads the authorization URL; otherwise the server's errormsg is toasted,
			// and missing keys fall through to the generic network toast.
			if (jResponse.getStatus() == 200) {
				String url = result.getString("url");
				JSONObject token = result.getJSONObject("token");

				oauthToken = token.getString("oauth_token");
				oauthTokenSecret = token.getString("oauth_token_secret");

				webView.loadUrl(url);
				webView.setWebViewClient(new OauthWebViewClient(this));
			} else {
				String message;
				message = result.getString("errormsg");
				Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(getBaseContext(), "网络异常", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_PROGRESS);

        Analytics.onActivityCreate(this);

        setContentView(R.layout.oauth_webview);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Toast.makeText(this, "页面过时了~~~", Toast.LENGTH_SHORT).show();
            finish();
        }

        try {
            pageData = (OauthPageData) extras.getParcelable("oauth_page_data");
        } catch (NullPointerException e) {
            finish();
        }
        // A missing parcel ends the activity here, and the return stops setup so nothing below
        // dereferences null page data.
        if (pageData == null) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // appid is read from the request-token URL's query string, e.g. "...?appid=2" gives "2"; a
        // null or empty value aborts with a toast.
        String appId = Uri.parse(pageData.getRequestTokenUrl()).getQueryParameter("appid");
        if (appId == null || "".equals(appId)) {
            Toast.makeText(getBaseContext(), "获取oauth url错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only appid "2" and "3" map to a preferences file name.
        if (appId.equals("2")){
            prefs = new PrefsStore(this,"SelrovikRecipePrefsFile");
        } else if(appId.equals("3")){
            prefs = new PrefsStore(this,"HaoPaiPrefsFile");
        }

        setTitle(String.format("绑定%s账号", pageData.getSiteName()));

        WebViewUtil.clearCookie(OauthWebViewActivity.this);

        webView = (WebView) findViewById(R.id.web);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setSaveFormData(true);
        s.setSavePassword(false);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE sends every page load to the network instead of the cache.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setOnTouchListener(new OauthWebTouchListener(this));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("siteid", Integer.toString(pageData.getSiteId()));
        params.put("callback", pageData.getCallback());
        new OauthWebViewTokenTask(this).execute(pageData.getRequestTokenUrl(), params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the login activity, a new intent without data is ignored here and the page stays
        // open.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // 获取用户信息
        String verifier;
        // Site id 6 reads the verifier from "code" and every other site from "oauth_verifier";
        // getQueryParameter returns null when the key is absent.
        if (pageData.getSiteId() == 6) {
            verifier = uri.getQueryParameter("code");
        } else {
            verifier = uri.getQueryParameter("oauth_verifier");
        }

        String url = pageData.getAccessTokenUrl();
        HashMap<String, String> params = new HashMap<String, String>();
        // Besides the verifier and the token pair, this access-token call carries the page data's
        // uid and ssid, which the login activity's call does not.
        params.put("uid", Integer.toString(pageData.getUid()));
        params.put("ssid",pageData.getSsid());
        params.put("verifier", verifier);
        params.put("siteid", Integer.toString(pageData.getSiteId()));
        params.put("token", oauthToken);
        params.put("secret", oauthTokenSecret);
        params.put("callback", pageData.getCallback());
        new OauthVerifyTask(this).execute(url, params);
    }

    /**
     * Pause and resume are reported to the analytics agent, matching onActivityCreate in onCreate.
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

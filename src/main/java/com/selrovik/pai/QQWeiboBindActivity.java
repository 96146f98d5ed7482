/*
 * Binds a Tencent weibo account through the app's server and an OAuth page in a WebView. onCreate
 * asks the server for a request token, and requestToken loads the authorize URL built from it. The
 * callback intent reaches onNewIntent, which sends the verifier with the stored token and secret
 * to the server. handleResponse then marks the site as bound and either opens ShareActivity or
 * closes. token and secret are static, so they are shared between requestToken and onNewIntent.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.util.WebViewUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QQWeiboBindActivity extends BaseActivity {
	private Integer siteId;
	private Integer paiId;
	String requestTokenUrl = "";
	Integer requestState = 0;
	/**
	 * Set when the request token arrives and read back when the callback intent carries the
	 * verifier.
	 */
	static String token, secret;
	WebView webView;

	private static String displayName;
	private static String shopName;
	ProgressDialog progressDialog;

	/**
	 * Posts the site id and callback URI to the server. On status 200 it builds the authorize URL
	 * from the app key, secret and returned token, saves token and secret, and loads the page.
	 * Otherwise it shows the server's errormsg and closes. A JSONException is only printed, and
	 * the activity stays open.
	 */
	private void requestToken() {
		AccountTask.TaskListener taskListener = new AccountTask.TaskListener() {
			public void onCancelled() {}
			public void onPreExecute() {}
			public void onProgressUpdate(Object... values) {}
			public void onPostExecute(Object object) {
				JSONObject result;
				Logger.log("request token finished");
				Logger.log("new ---------------------");
				JsonResponse response = new JsonResponse();
				response.parseResponse(object);
				int status = response.getStatus();
				result = response.getResult();
				try {
					if ( status == 200 ) {
						String authorizeUrl = QQAuthApi.getRequestUrl(PaiApp.TENCENT_APP_KEY,
								PaiApp.TENCENT_APP_SECRET,
								"oauth://photoapp.qq.example",
								result.getString("token"));
						Logger.log("new ***************Seventtwo");
						Logger.log("new " + authorizeUrl);
						token = result.getString("token");
						secret = result.getString("secret");
						QQWeiboBindActivity.this.webView.loadUrl(authorizeUrl);
					}
					else {
						Toast.makeText(QQWeiboBindActivity.this, result.getString("errormsg"), Toast.LENGTH_SHORT).show();
						QQWeiboBindActivity.this.finish();
					}
				} catch ( JSONException e ) {
					e.printStackTrace();
				}
			}
		};
		HashMap params = new HashMap();
		params.put("siteid", Integer.toString(siteId));
		params.put("callback", "oauth://photoapp.qq.example");
		TaskUtil.startTask(new AccountTask(taskListener), requestTokenUrl, params);
	}

	/**
	 * On status 200 it stores the placeholder "notnull" as the site token and secret, so any check
	 * for a non-empty token, such as refreshSiteButtons, treats the site as bound. With a positive
	 * paiId it opens ShareActivity for site 2 and otherwise finishes.
	 */
	final void handleResponse(Object object) {
		JsonResponse response;
		int status;
		JSONObject result;
		response = new JsonResponse();
		response.parseResponse(object);
		status = response.getStatus();
		result = response.getResult();
		try {
			if ( status == 200 ) {
				PaiApp.userConfig.setSiteToken(this.siteId, "notnull");
				PaiApp.userConfig.setSiteSecret(this.siteId, "notnull");
				Toast.makeText(this, 2131165254, Toast.LENGTH_SHORT).show();
				if ( this.paiId != null && this.paiId > 0 ) {
					Bundle bundle = new Bundle();
					bundle.putInt("paiid", this.paiId.intValue());
					bundle.putInt("siteid", 2);
					bundle.putString("name", displayName);
					bundle.putString("shopname", shopName);
					IntentUtil.redirect(this, ShareActivity.class, true, bundle);
				}
				else {
					this.finish();
				}
			}
			else {
				Toast.makeText(this, result.getString("errormsg"), Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch ( JSONException e ) {
			e.printStackTrace();
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState){
	    // The window feature must be requested before super.onCreate and setContentView.
	    requestWindowFeature(0x2);
	    super.onCreate(savedInstanceState);
	    setRequestedOrientation(1);
        setContentView(2130903115);
        progressDialog = ProgressDialog.show(this, null, getString(2131165244), true, true);
        requestTokenUrl = PaiApp.buildApiUrl("Weibo.getrequesttokenurl");
        Bundle bundle = getIntent().getExtras();
        siteId = bundle.getInt("siteid");
        try {
        	// getInt returns 0 when "paiid" is absent, which sends handleResponse to its finish
        	// branch.
        	paiId = bundle.getInt("paiid");
        	displayName = bundle.getString("name");
        	shopName = bundle.getString("shopname");
        } catch (Exception e) {
        	e.printStackTrace();
        }
        setTitle(getString(2131165245, new Object[] {
                bundle.getString("sitename")
        }));
	    // Cookies are cleared so an earlier login is not reused on the authorize page.
	    WebViewUtil.clearCookie(this);
        webView = (WebView)findViewById(R.id.web_view_id);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        // Form data is saved in the WebView, but passwords are not.
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionevent) {
                switch ( motionevent.getAction() ) {
                    default:
                        return false;

                    // On release, the progress dialog is dismissed if still showing. Returning false
                    // lets the WebView still handle the touch.
                    case 1:
                        if ( progressDialog != null && progressDialog.isShowing() )
                            progressDialog.dismiss();
                        break;
                }
                return false;
            }
        });
        // Runs last, once the WebView exists, because the token callback loads the authorize URL
        // into it.
        requestToken();
    }

    @Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		// An intent with no data URI closes the page without contacting the server.
		if ( uri == null ) {
			this.finish();
			return;
		}
		Logger.log("qqweibo bind uri = " + uri.toString());
		// The callback URI carries the verifier as the oauth_verifier query parameter.
		String accessToken = uri.getQueryParameter("oauth_verifier");
		String url = PaiApp.buildApiUrl("Account.setAccessToken");
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUserId());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("verifier", accessToken);
		params.put("token", token);
		params.put("secret", secret);
		params.put("siteid", Integer.toString(siteId));
		params.put("callback", "oauth://photoapp.qq.example");
		TaskUtil.startTask(new AccountTask(new AccountTask.TaskListener() {
			public void onCancelled() {}
			public void onPreExecute() {}
			public void onProgressUpdate(Object... values) {}
			public void onPostExecute(Object object) {
				handleResponse(object);
			}
		}), url, params);
	}

    @Override
    protected void onPause() {
	    super.onPause();
    }

    @Override
    protected void onResume()
    {
	    super.onResume();
    }

    @Override
    protected void onDestroy() {
	    // The progress dialog is dismissed before the window goes away, in case no touch closed
	    // it.
	    if ( progressDialog != null && progressDialog.isShowing() )
		    progressDialog.dismiss();
	    super.onDestroy();
    }
}

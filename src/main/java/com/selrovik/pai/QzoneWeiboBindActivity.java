/*
 * Binds a user's account on an external site through an OAuth-style flow shown in a WebView.
 * onCreate reads the site id and optional item extras, sets up the WebView and starts a
 * request-token task. The site's redirect returns through onNewIntent, which sends the "code"
 * verifier with the user's uid, ssid and the static oauthToken and oauthSecret to the access-token
 * endpoint. handleResult then reads that reply, records the site as bound, and either opens
 * ShareActivity with the item details or closes.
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

import com.analytics.agent.Analytics;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.util.WebViewUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QzoneWeiboBindActivity extends BaseActivity {

    WebView webView;
    String requestTokenUrl = "";
    /**
     * paiId stays null if reading the extras fails; otherwise it is the extra's value, or 0 when
     * absent.
     */
    private Integer siteId, paiId;
    Integer bindStatus = 0;
    /**
     * Static, so the token and secret outlive this instance and are read when the callback
     * arrives.
     */
    static String oauthToken;
    static String oauthSecret;
    private static String itemName;
    private static String shopName;

    ProgressDialog progressDialog;

    private void requestToken() {
        RequestTokenTask requestTask = new RequestTokenTask(this);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("siteid", Integer.toString(siteId));
        // The same callback URI is sent again with the access-token request.
        params.put("callback", "oauth://bind.qzone.example");

        TaskUtil.startTask(requestTask, requestTokenUrl, params);
    }

    // Handles the server reply to the access token request
    final void handleResult(Object ret) {
        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(ret);
        int status = jsonResponse.getStatus();
        JSONObject json = jsonResponse.getResult();

        try {
            if (status == 200) {
                // Marks the site as bound by storing fixed strings, not values taken from the
                // reply.
                PaiApp.userConfig.setSiteToken(siteId, "notnull");
                PaiApp.userConfig.setSiteSecret(siteId, "notnull");

                Toast.makeText(this,
                        R.string.qzone_weibo_user_bind_successfully,
                        Toast.LENGTH_SHORT).show();
                // A missing "paiid" extra reads as 0, so for example a bind started without an
                // item finishes here instead of opening ShareActivity.
                if (paiId != null && paiId > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("paiid", paiId);
                    bundle.putInt("siteid", siteId);
                    bundle.putString("name", itemName);
                    bundle.putString("shopname", shopName);
                    IntentUtil.redirect(this, ShareActivity.class, true, bundle);
                } else {
                    finish();
                }
            } else {
                // If the reply has no "errormsg", the JSONException is caught below and finish is
                // not reached.
                String msg = json.getString("errormsg");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
        this.requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.webview);

        Analytics.registerPage(this);

        progressDialog = ProgressDialog.show(this, null,
                getString(R.string.connecting), true, true);

        // Built before requestToken runs at the end of onCreate, which sends its request to this
        // URL.
        requestTokenUrl = PaiApp.buildApiUrl("Weibo.getrequesttokenurl");

        Bundle bundle = getIntent().getExtras();
        siteId = bundle.getInt("siteid");
        try {
            // These extras are optional; getInt gives 0 and getString gives null when a key is
            // missing.
            paiId = bundle.getInt("paiid");
            itemName = bundle.getString("name");
            shopName = bundle.getString("shopname");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(getString(R.string.qzone_weibo_user_login_title,
                bundle.getString("sitename")));

        // Clearing cookies keeps an earlier login session from being reused in the WebView.
        WebViewUtil.clearCookie(this);

        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        // Passwords typed into the site's login page are not stored by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pages are always fetched from the network, not from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setOnTouchListener(new WebTouchListener(this));
        requestToken();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();

        if (uri != null) {
            // The verifier arrives as the "code" query parameter of the callback URI.
            String verifier = uri.getQueryParameter("code");

            String accessTokenUrl = PaiApp.buildApiUrl("Account.setAccessToken");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", PaiApp.userConfig.getUid());
            params.put("ssid", PaiApp.userConfig.getSsid());
            params.put("verifier", verifier);
            params.put("token", oauthToken);
            params.put("secret", oauthSecret);
            params.put("siteid", Integer.toString(siteId));
            params.put("callback", "oauth://bind.qzone.example");

            TaskUtil.startTask(new AccessTokenTask(this), accessTokenUrl,
                    params);
        } else {
            // A new intent with no data URI ends the bind without calling the server.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumePage in onResume, so each visible period of the page is tracked.
        Analytics.unregisterPage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.resumePage(this);
    }

}

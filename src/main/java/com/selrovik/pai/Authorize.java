package com.selrovik.pai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;

import com.selrovik.common.util.NetUtil;
import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * Tencent Weibo sign-in in a web page, for when the Weibo app can't do it. It opens the OAuth page
 * for the extras APP_KEY and REDIRECT_URI; AuthWebViewClient hands the page that comes back with
 * an access_token to handleToken, which keeps the token as the SSO sign-in does
 * (TencentAuthListener) and closes the screen. Without a network dialog 4 says so and closes it.
 */
public class Authorize extends Activity {
	static final String AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";

	boolean tokenHandled = false;
	ProgressDialog progressDialog;
	private String appKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		appKey = extras.getString("APP_KEY");
		String redirectUri = extras.getString("REDIRECT_URI");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button closeButton = new Button(this);
		closeButton.setText(R.string.core_back);
		closeButton.setOnClickListener(new AuthorizeCloseClickListener(this));
		root.addView(closeButton);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthWebViewClient(this));
		root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);

		if (!NetUtil.enable(this)) {
			new AuthorizeHandler(this).sendEmptyMessage(100);
			return;
		}
		progressDialog = ProgressDialog.show(this, "", getString(R.string.core_loading), true, true);
		webView.loadUrl(Uri.parse(AUTHORIZE_URL).buildUpon()
				.appendQueryParameter("client_id", appKey)
				.appendQueryParameter("response_type", "token")
				.appendQueryParameter("redirect_uri", redirectUri)
				.build().toString());
	}

	/**
	 * Reads access_token, expires_in, openid and openkey from the page's fragment (or query) and
	 * keeps them in the Weibo SDK's store.
	 */
	void handleToken(String url) {
		tokenHandled = true;
		String params = url.indexOf('#') != -1 ? url.substring(url.indexOf('#') + 1) : Uri.parse(url).getQuery();
		Uri values = Uri.parse("?" + params);
		Util.saveSharePersistent(this, "ACCESS_TOKEN", values.getQueryParameter("access_token"));
		Util.saveSharePersistent(this, "EXPIRES_IN", values.getQueryParameter("expires_in"));
		Util.saveSharePersistent(this, "OPEN_ID", values.getQueryParameter("openid"));
		Util.saveSharePersistent(this, "OPEN_KEY", values.getQueryParameter("openkey"));
		Util.saveSharePersistent(this, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(this, "CLIENT_ID", appKey);
		Util.saveSharePersistent(this, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 4) {
			return new AlertDialog.Builder(this)
					.setMessage(R.string.core_network_unavailable)
					.setPositiveButton(R.string.core_ok, new AuthorizeExitListener(this))
					.create();
		}
		return super.onCreateDialog(id);
	}
}

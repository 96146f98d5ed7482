/*
 * Shows editable share text, prefilled from the "content" extra, and publishes a picture with that
 * text through WeiboAPI, using listener classes built with this activity. onCreate must run
 * initViews before bindData, because bindData fills and wires the views that initViews finds.
 * publishPic builds the account from the persisted "ACCESS_TOKEN" and passes the upload outcome to
 * ShareResultCallback. The progress dialog is set up in onCreate before the views and is
 * package-visible, alongside contentEdit and shareButton.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.pai.util.AccountBindHelper;
import com.selrovik.pai.util.AuthDoneListener;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;

public class ShareActivity extends BaseActivity {
	AccountBindHelper shareHelper;
	Bundle args;
	String picUrl;
	String shareUrl;
	String extraText;

	private Intent intent;

	private ImageView backButton;
	private TextView titleText;
	Button shareButton;
	EditText contentEdit;
	PaiApp app;
	ProgressDialog progressDialog;
	private String userId;
	private String userToken;

	/**
	 * Created when the object is built, before onCreate has inflated any views.
	 */
	private View.OnClickListener shareClickListener = new TencentShareClickListener(this);

	/**
	 * Handed to code that completes an account binding; ShareAuthCallback receives this activity.
	 */
	AuthDoneListener resultListener = new ShareAuthCallback(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.recommend_title);
		shareButton = (Button) findViewById(R.id.share_btn);
		contentEdit = (EditText) findViewById(R.id.share_text);
	}

	/**
	 * The account is rebuilt from stored persistent values on every call. The expiry values are
	 * only logged, not checked before posting.
	 */
	final void publishPic(String contentText, String picpath) {
		AccountModel account = new AccountModel(Util.getSharePersistent(ShareActivity.this, "ACCESS_TOKEN"));
		Logger.log("authorizeTimeStr===== : " + Util.getSharePersistent(this, "AUTHORIZETIME"));
		Logger.log("expiresTime====== : " + Util.getSharePersistent(this, "EXPIRES_IN"));
		WeiboAPI weiboAPI = new WeiboAPI(account);

		// The text and picture path go to addPicUrl with zero coordinates; the result is delivered
		// to ShareResultCallback, not returned.
		weiboAPI.addPicUrl(this, contentText, "json", 0.0, 0.0, picpath, 0, 0, new ShareResultCallback(ShareActivity.this), null, 4);
	}

	/**
	 * getExtras must not be null. The "url" and "pic" values are only stored in fields, and the
	 * user id and token are read from the shared user config.
	 */
	private void bindData() {

		intent = getIntent();
		args = intent.getExtras();
		shareUrl = args.getString("url");
		contentEdit.setText(args.getString("content"));

		picUrl = args.getString("pic");

		userId = PaiApp.userConfig.getUserId();
		userToken = PaiApp.userConfig.getUserToken();

		titleText.setText(getString(R.string.SHARE_TEXT));
		shareButton.setText(getResources().getString(R.string.SHARE_OK_TEXT));
		shareButton.setOnClickListener(shareClickListener);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_share_content);
		app = (PaiApp) getApplication();
		shareHelper = new AccountBindHelper(this);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.SHAREING_TEXT));

		initViews();
		bindData();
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

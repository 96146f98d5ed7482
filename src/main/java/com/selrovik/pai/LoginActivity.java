/*
 * Signs the user in with an account name and password, or through third-party options whose
 * results come back via onActivityResult. login validates the fields and posts them to
 * Account.login, and LoginCallback passes the response to onLoginResult. On success, onLoginResult
 * stores the session, may switch the shared main tab host to the tab the caller came from, and
 * finishes. onCreate also starts a background service when the user config enables it.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.services.ClearSDCardCache;
import com.selrovik.pai.services.PullMessageService;
import com.selrovik.pai.util.AccountBindHelper;
import com.selrovik.pai.util.UserHelper;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	Button actionButton;
	EditText accountEdit;
	ImageView backView;
	private Button loginButton;
	EditText passwordEdit;
	TextView titleView;
	private FrameLayout thirdPartyLayout;
	private View thirdPartyView;
	private TextView forgotView;
	AccountBindHelper authHelper;
	private Button submitButton;
	SsoHandler ssoHandler;
	private int fromType;
	private int clearCacheFlag;

	private View.OnClickListener loginClickListener;
	private View.OnClickListener tabClickListener;

	public LoginActivity() {
		// The listeners and the bind helper are created here, so every later callback refers to
		// this instance.
		this.authHelper = new AccountBindHelper(this);
		this.loginClickListener = new LoginButtonListener(this);
		this.tabClickListener = new LoginOauthClickListener(this);
	}

	final void onLoginResult(Object paramObject) {
		JsonResponse localJsonResponse = new JsonResponse();
		localJsonResponse.parseResponse(paramObject);
		// Status 0 is treated as a connection problem and 200 as success; any other status shows
		// the server's "errormsg" text.
		int i = localJsonResponse.getStatus();
		JSONObject localJSONObject = localJsonResponse.getResult();
		try {
			if (i == 0) {
				Toast.makeText(this, "你当前的网络未连接或比较慢，请稍后重试", Toast.LENGTH_SHORT)
						.show();
			} else if (i == 200) {
				UserHelper.saveLoginInfo(localJSONObject, this);
				PaiApp.userConfig.setLoginedRoad(1);
				PaiApp.getInstance().setLoggedIn(true);
				// Only a fromType of 3 or 4 switches tabs; in IndexTabActivity's order these are
				// the "message" and "home" tabs, reached directly through PaiApp.mainTabHost.
				if (this.fromType == 4) {
					PaiApp.mainTabHost.setCurrentTab(this.fromType);
				} else if (this.fromType == 3) {
					PaiApp.mainTabHost.setCurrentTab(this.fromType);
				}
				// finish runs only on success, so a failure leaves the form open for another try.
				finish();
			} else {
				Toast.makeText(this,
						localJSONObject.getString("errormsg"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException localJSONException) {
			// A missing "errormsg" field or any other JSON error ends up here with a generic
			// failure toast.
			localJSONException.printStackTrace();
			Toast.makeText(this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	public void login(String paramString1, String paramString2) {
		// A null or empty name or password gives the login_error toast and sends no request.
		if ((paramString1 == null) || (paramString2 == null)
				|| (paramString1.length() == 0) || (paramString2.length() == 0)) {
			Toast.makeText(this, R.string.login_error, Toast.LENGTH_LONG)
					.show();
		} else {
			ProgressDialog dialog = ProgressDialog.show(this,
					getString(R.string.login_username_title),
					getString(R.string.loading_data_server));
			dialog.show();
			String loginUrl = PaiApp.buildApiUrl("Account.login");
			HashMap params = new HashMap();
			params.put("name", paramString1);
			params.put("pwd", paramString2);
			// The progress dialog is handed to LoginCallback along with this activity.
			TaskUtil.startTask(new LoginCallback(this, dialog), loginUrl,
					params);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the bind helper and, when a single sign-on handler exists, to
		// that handler as well.
		this.authHelper.onActivityResult(requestCode, resultCode, data);
		if (this.ssoHandler != null)
			this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(1);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(1);
		setContentView(R.layout.login_register);
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			// A missing "from" extra leaves fromType at 0, so no tab is switched after login.
			this.fromType = localBundle.getInt("from");
		}
		this.accountEdit = ((EditText) findViewById(R.id.edt_username));
		this.accountEdit.setText("" + PaiApp.userConfig.getLoginLastId());
		this.passwordEdit = ((EditText) findViewById(R.id.edt_pwd));
		this.backView = ((ImageView) findViewById(R.id.imgBack));
		this.actionButton = ((Button) findViewById(R.id.btnHeadAction));
		this.titleView = ((TextView) findViewById(R.id.tvHeadTitle));
		this.backView.setOnClickListener(new BackClickListener(this));
		this.actionButton.setVisibility(View.GONE);
		this.titleView.setText("登录");
		this.submitButton = ((Button) findViewById(R.id.btn_submit));
		this.forgotView = ((TextView) findViewById(R.id.to_forgot));
		this.thirdPartyLayout = ((FrameLayout) findViewById(R.id.oauth_tab));
		this.thirdPartyView = findViewById(R.id.login_third_party);
		this.submitButton.setOnClickListener(new LoginRegisterClickListener(
				this));
		// The tags 1 and 2 let the shared tabClickListener tell the two third-party views apart.
		this.thirdPartyView.setTag(Integer.valueOf(1));
		this.thirdPartyView.setOnClickListener(this.tabClickListener);
		this.thirdPartyLayout.setTag(Integer.valueOf(2));
		this.thirdPartyLayout.setOnClickListener(this.tabClickListener);
		this.loginButton = ((Button) findViewById(R.id.butt_commit));
		this.loginButton.setOnClickListener(this.loginClickListener);
		this.forgotView.setOnClickListener(new ForgotClickListener(this));
		// The message pull service starts only when the push message switch is on in the user
		// config.
		if (PaiApp.userConfig.isPushMsgSwitch()) {
			Intent pullMessageIntent = new Intent(this, PullMessageService.class);
			startService(pullMessageIntent);
		}
		if (this.clearCacheFlag == 1) {
			Intent clearCacheIntent = new Intent(this, ClearSDCardCache.class);
			startService(clearCacheIntent);
		}
	}
}

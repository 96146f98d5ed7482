/*
 * Both buttons first validate the number, then call send. send posts uid, ssid, phone and code to
 * the named API method through RequestManager. Only the bind request closes the screen on success.
 * Failures show the server's message, or a network error string when it gives none.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

import java.util.HashMap;

/**
 * Binds a mobile number to the signed-in account: the server sends a code to the number
 * (Common.sendCode), and the number is bound with that code (Account.bindPhone).
 */
public class AccountBoundActionActivity extends BaseActivity {
	private EditText phoneEdit;
	private EditText codeEdit;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		setBodyLayout(R.layout.account_bind_phone);
		titleText.setText(R.string.bind_phone_account);
		phoneEdit = (EditText) findViewById(R.id.bind_phone_edit);
		codeEdit = (EditText) findViewById(R.id.bind_code_edit);
		findViewById(R.id.bind_send_code).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (checkPhone()) {
					send(new Answer("Common.sendCode"), "验证码已发送", false);
				}
			}
		});
		// The title bar's right button does the binding, under the title_msg_setting label.
		rightButton.setText(R.string.title_msg_setting);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (checkPhone()) {
					send(new Answer("Account.bindPhone"), "手机号已绑定", true);
				}
			}
		});
	}

	private boolean checkPhone() {
		// Only the PHONE_NUM_ERROR result is refused; any other result of vPhone lets the request
		// go ahead.
		if (FormValidationUtil.vPhone(phoneEdit.getText().toString()) == FormValidationUtil.ValidateMsg.PHONE_NUM_ERROR) {
			Toast.makeText(this, R.string.error_mobile_number, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * answer names the API method, done is the success toast, and finish says whether to close the
	 * screen after success.
	 */
	private void send(NetData answer, final String done, final boolean finish) {
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("phone", phoneEdit.getText().toString());
		params.put("code", codeEdit.getText().toString());
		RequestManager.getInstance().request(params, answer, new RequestManager.Callback() {
			public void onSuccess(NetData data) {
				Toast.makeText(AccountBoundActionActivity.this, done, Toast.LENGTH_SHORT).show();
				if (finish) {
					finish();
				}
			}

			public void onError(String errorCode, String errorMsg) {
				// errorCode is not shown to the user.
				Toast.makeText(AccountBoundActionActivity.this, errorMsg != null ? errorMsg : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** The answer to one API method. */
	static class Answer extends NetData {
		/**
		 * Given at construction, so one class serves both Common.sendCode and Account.bindPhone.
		 */
		private final String method;

		Answer(String method) {
			this.method = method;
		}

		@Override
		public String getApiMethod() {
			return method;
		}
	}
}

/*
 * Collects the old password and the new one typed twice, checks them on the device, then sends
 * uid, ssid, oldpwd and pwd through RequestManager with a PasswordChange as the answer type. The
 * right title-bar button starts submit. On success a toast confirms and the screen closes; on
 * error a toast shows and the fields keep what was typed.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

import java.util.HashMap;

/**
 * Changes the signed-in user's password (Account.changePwd): the old one, then the new one twice.
 */
public class AccountChangePasswordActivity extends BaseActivity {
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		setBodyLayout(R.layout.account_change_password);
		titleText.setText(R.string.change_password_account);
		oldPwdEdit = (EditText) findViewById(R.id.old_pwd_edit);
		newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
		rightButton.setText(R.string.title_msg_setting);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * The checks run in order. An empty old or new password is caught first, so a blank new
	 * password is reported as empty even when the confirmation differs. Only then are the new
	 * password and its confirmation compared exactly, with no trimming, so a trailing space counts
	 * as a difference.
	 */
	private void submit() {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		if (oldPwd.equals("") || newPwd.equals("")) {
			Toast.makeText(this, R.string.err_empty_pwd, Toast.LENGTH_SHORT).show();
		} else if (!newPwd.equals(confirmPwdEdit.getText().toString())) {
			Toast.makeText(this, "两次输入的新密码不一样", Toast.LENGTH_SHORT).show();
		} else {
			HashMap params = new HashMap();
			params.put("uid", PaiApp.userConfig.getUid());
			params.put("ssid", PaiApp.userConfig.getSsid());
			params.put("oldpwd", oldPwd);
			params.put("pwd", newPwd);
			RequestManager.getInstance().request(params, new PasswordChange(), new RequestManager.Callback() {
				public void onSuccess(NetData data) {
					Toast.makeText(AccountChangePasswordActivity.this, "密码已修改", Toast.LENGTH_SHORT).show();
					finish();
				}

				public void onError(String errorCode, String errorMsg) {
					// A null errorMsg falls back to the generic network-error text, so a toast is
					// always shown.
					Toast.makeText(AccountChangePasswordActivity.this, errorMsg != null ? errorMsg : getString(R.string.network_error), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/** The answer to Account.changePwd. */
	static class PasswordChange extends NetData {
		@Override
		public String getApiMethod() {
			return "Account.changePwd";
		}
	}
}

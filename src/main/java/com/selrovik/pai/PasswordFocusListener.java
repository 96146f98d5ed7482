package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;

/**
 * Leaving the password field with a password filled in checks its length, as the form does on
 * submit.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
	final RegV3Activity activity;

	PasswordFocusListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String pwd = activity.passwordEdit.getText().toString().trim();
		if (hasFocus || pwd.length() == 0) {
			return;
		}
		FormValidationUtil.ValidateMsg length = FormValidationUtil.vPasswordLength(pwd);
		if (length == FormValidationUtil.ValidateMsg.PASSWORD_TOO_LONG) {
			Toast.makeText(activity, "密码长度不能超过32个字符", Toast.LENGTH_SHORT).show();
		} else if (length == FormValidationUtil.ValidateMsg.PASSWORD_TOO_SHORT) {
			Toast.makeText(activity, "密码长度不能少于6个字符", Toast.LENGTH_SHORT).show();
		}
	}
}

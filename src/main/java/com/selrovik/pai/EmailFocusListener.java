package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;

/**
 * Leaving the email field with an address filled in checks it, as the form does on submit.
 */
class EmailFocusListener implements View.OnFocusChangeListener {
	final RegV3Activity activity;

	EmailFocusListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String email = activity.emailEdit.getText().toString().trim();
		if (!hasFocus && email.length() > 0
				&& FormValidationUtil.vEmail(email) == FormValidationUtil.ValidateMsg.EMAIL_ERROR) {
			Toast.makeText(activity, R.string.account_invalid, Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Checks the nickname when the field loses focus, using FormValidationUtil and showing at most one
 * problem as a toast.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;

/**
 * Leaving the nickname field with a name filled in checks its length and characters, as the form
 * does on submit.
 */
class NicknameFocusListener implements View.OnFocusChangeListener {
	final RegV3Activity activity;

	NicknameFocusListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String nickname = activity.nickEdit.getText().toString().trim();
		// Only a focus loss with a non-empty trimmed name is checked; an empty field stays silent.
		if (hasFocus || nickname.length() == 0) {
			return;
		}
		// Length is checked first, and the character check runs only when the length passes, so a
		// too-short name with bad characters shows only the length message.
		FormValidationUtil.ValidateMsg length = FormValidationUtil.vNickNameLength(nickname);
		if (length == FormValidationUtil.ValidateMsg.NICKNAME_TOO_SHORT) {
			Toast.makeText(activity, R.string.nickname_too_short, Toast.LENGTH_SHORT).show();
		} else if (length == FormValidationUtil.ValidateMsg.NICKNAME_TOO_LONG) {
			Toast.makeText(activity, R.string.nickname_too_long, Toast.LENGTH_SHORT).show();
		} else if (FormValidationUtil.vNickNameChar(nickname) == FormValidationUtil.ValidateMsg.NICKNAME_CHAR_ERROR) {
			Toast.makeText(activity, R.string.nickname_invalid, Toast.LENGTH_SHORT).show();
		}
	}
}

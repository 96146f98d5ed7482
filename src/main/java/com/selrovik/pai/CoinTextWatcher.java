package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The coins offered to rank the invitation higher in PublishSocialActivity: with coins entered
 * the publish is charged, so paid is false and the first submit asks about the charge.
 */
class CoinTextWatcher implements TextWatcher {
	final PublishSocialActivity activity;

	CoinTextWatcher(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.paid = TextUtils.isEmpty(s.toString().trim());
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

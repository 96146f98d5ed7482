package com.selrovik.pai;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The invitation title of PublishSocialActivity: the publish button is enabled while the title
 * has text.
 */
class TitleTextWatcher implements TextWatcher {
	final PublishSocialActivity activity;

	TitleTextWatcher(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.setRightButtonEnabled(s.length() > 0);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

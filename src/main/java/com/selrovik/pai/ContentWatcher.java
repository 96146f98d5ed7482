package com.selrovik.pai;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button works only while the diary has text or a photo (the last cell is the add slot).
 */
class ContentWatcher implements TextWatcher {
	final PublishLifeDiaryActivity activity;

	ContentWatcher(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.rightButton.setEnabled(s.toString().trim().length() > 0 || activity.photoList.size() > 1);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

/*
 * Toggles tipView in afterTextChanged, so the tip comes back whenever the text is deleted down to
 * empty; the other two callbacks do nothing.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The @ tip shows only while the text is empty.
 */
class PublishPaiContentTextWatcher implements TextWatcher {
	final PublishPaiActivity activity;

	PublishPaiContentTextWatcher(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.tipView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

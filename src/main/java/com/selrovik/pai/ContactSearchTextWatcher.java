package com.selrovik.pai;

import android.text.Editable;
import android.text.TextWatcher;

/** The list shows the friends matching what is typed in the search box. */
class ContactSearchTextWatcher implements TextWatcher {
	private final ContactActivity activity;

	ContactSearchTextWatcher(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.filterFriends(s.toString());
	}
}

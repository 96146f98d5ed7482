package com.selrovik.pai;

import android.view.View;

/** A tap on the loading area asks the server for the friends. */
class LoadingClick implements View.OnClickListener {
	private final ContactActivity activity;

	LoadingClick(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fetchFromNet();
	}
}

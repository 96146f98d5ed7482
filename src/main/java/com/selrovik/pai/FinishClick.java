package com.selrovik.pai;

import android.view.View;

/** Back leaves the friend picker without a result. */
class FinishClick implements View.OnClickListener {
	private final ContactActivity activity;

	FinishClick(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

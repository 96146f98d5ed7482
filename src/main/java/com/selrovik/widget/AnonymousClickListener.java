package com.selrovik.widget;

import android.view.View;

/**
 * The button lights up once a rating is chosen (setEvaluateStata); a click publishes the rating (0
 * while none is chosen, which the listener refuses) and text.
 */
class AnonymousClickListener implements View.OnClickListener {
	final HDSocialPulishEvaluate view;

	AnonymousClickListener(HDSocialPulishEvaluate view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.publishListener != null) {
			view.publishListener.onPublishClick(view.evaluateState, view.contentEdit.getText().toString());
		}
	}
}

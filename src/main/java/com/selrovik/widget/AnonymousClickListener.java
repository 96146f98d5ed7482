package com.selrovik.widget;

import android.view.View;

/**
 * The button lights up once a rating is chosen (setEvaluateStata); a click then publishes the
 * rating and text.
 */
class AnonymousClickListener implements View.OnClickListener {
	final HDSocialPulishEvaluate view;

	AnonymousClickListener(HDSocialPulishEvaluate view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.evaluateState != 0 && view.publishListener != null) {
			view.publishListener.onPublishClick(view.evaluateState, view.contentEdit.getText().toString());
		}
	}
}

/*
 * Passes 3 to setEvaluateStata on the given view when clicked; the Good and Medium listeners pass
 * 1 and 2.
 */
package com.selrovik.widget;

import android.view.View;

class TitleBadClickListener implements View.OnClickListener {
	final HDSocialPulishEvaluate view;

	TitleBadClickListener(HDSocialPulishEvaluate view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.setEvaluateStata(3);
	}
}

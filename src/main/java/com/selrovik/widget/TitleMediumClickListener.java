/*
 * Passes 2 to setEvaluateStata on the given view when clicked; the Good and Bad listeners pass 1
 * and 3.
 */
package com.selrovik.widget;

import android.view.View;

class TitleMediumClickListener implements View.OnClickListener {
	final HDSocialPulishEvaluate view;

	TitleMediumClickListener(HDSocialPulishEvaluate view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.setEvaluateStata(2);
	}
}

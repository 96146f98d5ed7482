/*
 * Passes 1 to setEvaluateStata on the given view when clicked; the Medium and Bad listeners pass 2
 * and 3.
 */
package com.selrovik.widget;

import android.view.View;

class TitleGoodClickListener implements View.OnClickListener {
	final HDSocialPulishEvaluate view;

	TitleGoodClickListener(HDSocialPulishEvaluate view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.setEvaluateStata(1);
	}
}

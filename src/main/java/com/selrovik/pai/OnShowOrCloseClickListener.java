package com.selrovik.pai;

import android.view.View;

/**
 * A tap on a comment bar, which may be shown or closed: onShowClick gets the bar, so the
 * listener can tell which.
 */
public abstract class OnShowOrCloseClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		onShowClick(v);
	}

	public abstract void onShowClick(View view);
}

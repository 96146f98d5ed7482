/*
 * Posted by LoadingStateView to hide its whole container with GONE, so the container takes no
 * layout space.
 */
package com.selrovik.pai.util;

import android.view.View;

class HideViewRunnable implements Runnable {
	final LoadingStateView view;

	HideViewRunnable(LoadingStateView stateView) {
		this.view = stateView;
	}

	@Override
	public void run() {
		view.container.setVisibility(View.GONE);
	}
}

/*
 * Puts the overlay into its loading state: the container, progress frame and loading layout become
 * visible, the empty layout is hidden, and the frame animation starts.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

class ShowLoadingRunnable implements Runnable {
	final LoadingStateView view;

	ShowLoadingRunnable(LoadingStateView stateView) {
		this.view = stateView;
	}

	@Override
	public void run() {

		view.container.setVisibility(View.VISIBLE);
		view.progressFrame.setVisibility(View.VISIBLE);
		// These layouts are found again by id from the container, because the matching fields in
		// LoadingStateView are private.
		LinearLayout loadingLayout = (LinearLayout) view.container.findViewById(R.id.ll_loading);
		LinearLayout emptyLayout = (LinearLayout) view.container.findViewById(R.id.ll_empty);
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		view.loadingAnimation.start();
	}
}

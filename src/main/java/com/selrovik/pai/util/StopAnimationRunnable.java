/*
 * Stops the loading frame animation and hides the whole container, as posted by
 * LoadingStateView.stopLoading.
 */
package com.selrovik.pai.util;

import android.view.View;

import com.selrovik.common.log.Logger;

class StopAnimationRunnable implements Runnable {
	final LoadingStateView view;

	StopAnimationRunnable(LoadingStateView stateView) {
		this.view = stateView;
	}

	@Override
	public void run() {
		Logger.log("xiajia", "stopAnimation");
		view.loadingAnimation.stop();
		view.container.setVisibility(View.GONE);
	}
}

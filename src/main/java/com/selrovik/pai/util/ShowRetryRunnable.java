/*
 * Shows the load-failed state with the same view changes as the error state and the reload icon,
 * but leaves the message text and its colour as they were.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

class ShowRetryRunnable implements Runnable {
	final LoadingStateView view;

	ShowRetryRunnable(LoadingStateView stateView) {
		this.view = stateView;
	}

	@Override
	public void run() {
		view.loadingAnimation.stop();
		view.container.setVisibility(View.VISIBLE);
		LinearLayout loadingLayout = (LinearLayout) view.container.findViewById(R.id.ll_loading);
		LinearLayout emptyLayout = (LinearLayout) view.container.findViewById(R.id.ll_empty);
		loadingLayout.setVisibility(View.GONE);
		view.progressFrame.setVisibility(View.GONE);
		view.messageIcon.setImageResource(R.drawable.reload);
		emptyLayout.setVisibility(View.VISIBLE);
		
		loadingLayout.postInvalidate();
		emptyLayout.postInvalidate();
	}
}

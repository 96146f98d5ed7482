/*
 * Shows the overlay's empty-result state: the animation is stopped, the loading layout and
 * progress frame are hidden, and the empty layout is shown with the given icon and message in the
 * common text colour.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.R;

class ShowNoResultRunnable implements Runnable {
	final LoadingStateView view;
	final int iconRes;
	final String message;

	ShowNoResultRunnable(LoadingStateView stateView, int res, String msg) {
		this.view = stateView;
		iconRes = res;
		message = msg;
	}

	@Override
	public void run() {
		Logger.log("xiajia", "showNoResult");
		view.loadingAnimation.stop();
		view.container.setVisibility(View.VISIBLE);
		LinearLayout loadingLayout = (LinearLayout) view.container.findViewById(R.id.ll_loading);
		LinearLayout emptyLayout = (LinearLayout) view.container.findViewById(R.id.ll_empty);
		loadingLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);

		// iconRes is always positive here, because showNoResult swaps any id of zero or below for
		// the default icon.
		view.messageIcon.setImageResource(iconRes);

		view.messageText.setText(message);
		view.messageText.setTextColor(view.context.getResources().getColor(R.color.text_common));
		view.progressFrame.setVisibility(View.GONE);

		// postInvalidate only requests a redraw of both layouts and may be called from any thread.
		loadingLayout.postInvalidate();
		emptyLayout.postInvalidate();
	}
}

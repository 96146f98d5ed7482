/*
 * Switches the overlay to its error look: the animation is stopped, the progress frame and loading
 * layout are hidden, and the empty layout is shown with the reload icon and the message in the
 * error text colour.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

class ShowErrorRunnable implements Runnable {
	final LoadingStateView view;
	final String message;

	ShowErrorRunnable(LoadingStateView stateView, String msg) {
		this.view = stateView;
		message = msg;
	}

	@Override
	public void run() {
		view.loadingAnimation.stop();
		view.container.setVisibility(View.VISIBLE);
		LinearLayout loadingLayout = (LinearLayout) view.container.findViewById(R.id.ll_loading);
		LinearLayout emptyLayout = (LinearLayout) view.container.findViewById(R.id.ll_empty);
		view.messageIcon.setImageResource(R.drawable.reload);
		loadingLayout.setVisibility(View.GONE);
		view.progressFrame.setVisibility(View.GONE);
		
		// Each occurrence of the first fixed phrase is replaced with the second before display; a
		// null message would make replace throw.
		String msg = message.replace("请稍后重试", "点击屏幕重试");
		view.messageText.setText(msg);
		view.messageText.setTextColor(view.context.getResources().getColor(R.color.text_error));
		emptyLayout.setVisibility(View.VISIBLE);
		loadingLayout.postInvalidate();
		emptyLayout.postInvalidate();
	}
}

package com.selrovik.pai.util;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

/**
 * The LoadingStateView of a screen under the names its callers use: every form of "hide" hides
 * the container, every form of "show" shows the loading animation, a message or an error.
 */
public class LoadingHelper extends LoadingStateView {

	public LoadingHelper(Context context, LinearLayout container, Handler handler) {
		super(context, container, handler);
	}

	public LinearLayout getLoadingView() {
		return container;
	}

	public void show() {
		showLoading();
	}

	public void showProgress() {
		showLoading();
	}

	public void hideLoading() {
		hideContainer();
	}

	public void complete() {
		hideContainer();
	}

	public void dismiss() {
		hideContainer();
	}

	public void reset() {
		hideContainer();
	}

	public void resetState() {
		hideContainer();
	}

	public void showMessage(String msg) {
		showNoResultDefault(msg);
	}

	public void showEmpty(String msg) {
		showNoResultDefault(msg);
	}

	public void showError(String msg, int resId) {
		showNoResult(msg, resId);
	}

	public void showErrorImage(String msg, int resId) {
		showNoResult(msg, resId);
	}
}

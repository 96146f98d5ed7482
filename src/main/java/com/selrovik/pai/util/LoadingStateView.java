/*
 * Drives a loading, empty or error overlay inside a container layout. The constructor looks up the
 * child views once. Each public state method sets the container's clickability at once and then
 * posts a Runnable on the supplied Handler with a 30 ms delay. That Runnable reads the
 * package-private fields to change visibility, icon, text and the frame animation. Because every
 * post uses the same delay, the runnables run in call order, so the last call decides the final
 * visible state.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.R;


public class LoadingStateView {
	private boolean loadFailed = false;
	Context context;

	LinearLayout container; 
	FrameLayout progressFrame;
	private LinearLayout loadingLayout;
	private LinearLayout emptyLayout;

	AnimationDrawable loadingAnimation;
	private Button retryButton;
	
	private Handler handler;
	TextView messageText;
	ImageView messageIcon;

	
	/**
	 * The container must hold views with all the looked-up ids, and the loading ImageView's
	 * drawable must be an AnimationDrawable, or the cast fails here.
	 */
	public LoadingStateView(Context topContext, LinearLayout container, Handler handler) {
		this.context = topContext;
		this.container = container;
		this.handler = handler;

		progressFrame = (FrameLayout) this.container.findViewById(R.id.inner_framelayout);
		loadingLayout = (LinearLayout) this.container.findViewById(R.id.ll_loading);
		emptyLayout = (LinearLayout) this.container.findViewById(R.id.ll_empty);

		loadingAnimation = (AnimationDrawable) ((ImageView) this.container
				.findViewById(R.id.imgview_loading)).getDrawable();
		retryButton = (Button) this.container.findViewById(R.id.button_retry);
		
		messageText = (TextView) this.container.findViewById(R.id.loadingfailed_msg);
		messageIcon = (ImageView) this.container.findViewById(R.id.loadingfailed_retry_img);

	}
	
	public ImageView getMessageIcon() {
		return messageIcon;
	}

	public void setLoadingPaddingTop(int paddingTop) {
		loadingLayout.setPadding(0, paddingTop, 0, 0);
	}

	public synchronized void showError(String msg) {
		Logger.log("xiajia", "failed2load has msg "+msg);

		// Only the error and load-failed states leave the container clickable; every other state
		// method clears it.
		container.setClickable(true);
		handler.postDelayed(new ShowErrorRunnable(this, msg), 30);
		
		loadFailed = true;
	}

	public synchronized void showNoResult(final String msg, int resId) {
		container.setClickable(false);
		// A zero or negative id falls back to the default icon; for example, showNoResultDefault
		// passes 0.
		if (resId <= 0) {
			resId = R.drawable.icon_defalt;
		}

		handler.postDelayed(new ShowNoResultRunnable(this, resId, msg), 30);

		loadFailed = false;
	}

	public synchronized void showLoading() {
		Logger.log("xiajia", "loadAnimation");
		container.setClickable(false);
		handler.postDelayed(new ShowLoadingRunnable(this), 30);
	}
	
	public void setEmptyPaddingTop(int paddingTop) {
		emptyLayout.setPadding(0, paddingTop, 0, 0);
	}
	
	public void showNoResultDefault(final String msg) {
		showNoResult(msg, 0);
	}

	public synchronized void showLoadFailed(){
		Logger.log("xiajia", "failed2load");
		container.setClickable(true);
		handler.postDelayed(new ShowRetryRunnable(this), 30);

		loadFailed = true;
	}
	
	public synchronized void hideContainer() {
		container.setClickable(false);
		handler.postDelayed(new HideViewRunnable(this), 30);
	}
	
	public void hide() {
		hideContainer();
	}

	/**
	 * Showing content just hides the overlay, the same as hide().
	 */
	public void showContent() {
		hideContainer();
	}

	/**
	 * Stops the frame animation and hides the container in one posted step.
	 */
	public synchronized void stopLoading() {
		container.setClickable(false);
		handler.postDelayed(new StopAnimationRunnable(this), 30);
	}

}

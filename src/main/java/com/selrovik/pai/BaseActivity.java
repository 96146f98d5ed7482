package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.activity.CommonActivity;

/**
 * Screen with a title bar (back button, title, right button) over a body. A screen puts its own
 * layout or view into the body from one of the creation hooks (onCreateContent, onInit,
 * onCreateActivity, onPageCreate, called in that order from onCreate) and reports its page
 * events from the lifecycle hooks: start (onPageStart, onPageStarted, onStatStart, trackE1),
 * resume (onPageResume, onPageResumed, onStatResume, trackE2, onPageEnter), pause (onPagePause,
 * onPagePaused, onStatPause, trackE3, onPageLeave), stop (onPageStop) and destroy (onPageClose).
 * The views are reachable under each name the screens use: titleView and titleText are the title,
 * backButton and backView the back button, rightButton and confirmButton the right button.
 * Page views, analytics and the activity stack are CommonActivity's.
 */
public class BaseActivity extends CommonActivity {
	protected View titleBar;
	protected ImageView backButton;
	protected ImageView backView;
	protected Button leftButton;
	protected TextView titleView;
	protected TextView titleText;
	protected View titleRightView;
	protected TextView rightText;
	protected ImageView rightIcon;
	protected Button rightButton;
	protected Button confirmButton;
	protected FrameLayout containerLayout;
	/**
	 * Set by a screen that finishes on purpose after asking the user.
	 */
	protected boolean leaving = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Into the window's content without setting it, so a screen may still requestWindowFeature
		// after super.onCreate and before its own setContentView.
		getLayoutInflater().inflate(R.layout.core_base_activity, (ViewGroup) findViewById(android.R.id.content));
		titleBar = findViewById(R.id.titleLayout);
		backButton = (ImageView) findViewById(R.id.btn_back);
		backView = backButton;
		leftButton = (Button) findViewById(R.id.btn_left);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleText = titleView;
		titleRightView = findViewById(R.id.right);
		rightText = (TextView) findViewById(R.id.core_right_text);
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightButton = (Button) findViewById(R.id.btn_right);
		confirmButton = rightButton;
		containerLayout = (FrameLayout) findViewById(R.id.container);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBackClick();
			}
		});

		onCreateContent(savedInstanceState);
		onInit(savedInstanceState);
		onCreateActivity(savedInstanceState);
		onPageCreate(savedInstanceState);
	}

	protected void onCreateContent(Bundle savedInstanceState) {
	}

	protected void onInit(Bundle savedInstanceState) {
	}

	protected void onCreateActivity(Bundle savedInstanceState) {
	}

	protected void onPageCreate(Bundle savedInstanceState) {
	}

	/**
	 * The title bar's back button: closes the screen.
	 */
	protected void onTitleBackClick() {
		finish();
	}

	/**
	 * Inflates layoutId into the body, below the title bar.
	 */
	public void setBodyLayout(int layoutId) {
		containerLayout.removeAllViews();
		getLayoutInflater().inflate(layoutId, containerLayout, true);
	}

	public void setContentLayout(int layoutId) {
		setBodyLayout(layoutId);
	}

	public void setLayout(int layoutId) {
		setBodyLayout(layoutId);
	}

	/**
	 * Puts view into the body, filling it.
	 */
	public void setBodyView(View view) {
		containerLayout.removeAllViews();
		containerLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContentBody(View view) {
		setBodyView(view);
	}

	public void setContentLayoutView(View view) {
		setBodyView(view);
	}

	public void setLayoutView(View view) {
		setBodyView(view);
	}

	public View getTitleBar() {
		return titleBar;
	}

	/**
	 * Sets the title bar's title, also after a screen has pointed titleView at a view of its own.
	 */
	public void setTitleText(String title) {
		((TextView) titleBar.findViewById(R.id.tv_title)).setText(title);
	}

	public void setHeaderTitle(String title) {
		setTitleText(title);
	}

	/**
	 * Shows the right button with text, answering clicks with listener.
	 */
	public void setRightButton(String text, View.OnClickListener listener) {
		rightButton.setText(text);
		rightButton.setOnClickListener(listener);
		rightButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		onPageStart();
		onPageStarted();
		onStatStart();
		trackE1();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onPageResume();
		onPageResumed();
		onStatResume();
		trackE2();
		onPageEnter();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPagePause();
		onPagePaused();
		onStatPause();
		trackE3();
		onPageLeave();
	}

	@Override
	protected void onStop() {
		super.onStop();
		onPageStop();
	}

	@Override
	protected void onDestroy() {
		onPageClose();
		super.onDestroy();
	}

	protected void onPageStart() {
	}

	protected void onPageStarted() {
	}

	protected void onStatStart() {
	}

	protected void trackE1() {
	}

	protected void onPageResume() {
	}

	protected void onPageResumed() {
	}

	protected void onStatResume() {
	}

	protected void trackE2() {
	}

	protected void onPageEnter() {
	}

	protected void onPagePause() {
	}

	protected void onPagePaused() {
	}

	protected void onStatPause() {
	}

	protected void trackE3() {
	}

	protected void onPageLeave() {
	}

	protected void onPageStop() {
	}

	protected void onPageClose() {
	}
}

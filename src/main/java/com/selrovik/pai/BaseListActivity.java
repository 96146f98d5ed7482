package com.selrovik.pai;

/**
 * A BaseActivity for list screens, which report their page events as onStatEventE1 (start),
 * onStatEventE2 (resume) and onStatEventE3 (pause).
 */
public class BaseListActivity extends BaseActivity {
	@Override
	protected void onStart() {
		super.onStart();
		onStatEventE1();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onStatEventE2();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onStatEventE3();
	}

	protected void onStatEventE1() {
	}

	protected void onStatEventE2() {
	}

	protected void onStatEventE3() {
	}
}

package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A BaseActivity for the pages of the main tabs. refresh reloads the page through onPageRefresh,
 * and showProgress shows or hides a progress dialog over it. onLoadNothing is for a page whose
 * load found nothing to show. A page with its own tab bar (index, publish, home) wires it with
 * initTabBar.
 */
public class BasePageActivity extends BaseActivity {
	private ProgressDialog progressDialog;

	protected void refresh(boolean showProgress) {
		showProgress(showProgress);
		onPageRefresh();
	}

	protected void onPageRefresh() {
	}

	protected void showProgress(boolean show) {
		if (show) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.core_loading), true, true);
		} else if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected void onLoadNothing() {
	}

	/**
	 * Wires the bar's three tabs in the page's layout (page_tab_first, page_tab_second,
	 * page_tab_third: index, publish, home) to onFirstTabClick, onSecondTabClick and
	 * onThirdTabClick. indexPage tells which main page this is: true marks the first tab as the
	 * current one, false (the home page) the third.
	 */
	protected void initTabBar(boolean indexPage) {
		View firstTab = findViewById(R.id.page_tab_first);
		View thirdTab = findViewById(R.id.page_tab_third);
		firstTab.setSelected(indexPage);
		thirdTab.setSelected(!indexPage);
		firstTab.setOnClickListener(tabClickListener);
		findViewById(R.id.page_tab_second).setOnClickListener(tabClickListener);
		thirdTab.setOnClickListener(tabClickListener);
	}

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.page_tab_first) {
				onFirstTabClick();
			} else if (v.getId() == R.id.page_tab_second) {
				onSecondTabClick();
			} else {
				onThirdTabClick();
			}
		}
	};

	/**
	 * Shows the main index tab.
	 */
	protected void onFirstTabClick() {
		PaiApp.mainTabHost.setCurrentTabByTag("index");
	}

	/**
	 * The main publish tab has no page: a press on it opens the publish choice (or login), so the
	 * press is passed on to it.
	 */
	protected void onSecondTabClick() {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0);
		PaiApp.mainTabHost.getTabWidget().getChildTabViewAt(2).dispatchTouchEvent(down);
		down.recycle();
	}

	/**
	 * Shows the main home tab.
	 */
	protected void onThirdTabClick() {
		PaiApp.mainTabHost.setCurrentTabByTag("home");
	}
}

package com.selrovik.pai;

import android.app.ProgressDialog;

/**
 * A BaseActivity for the pages of the main tabs. refresh reloads the page through onPageRefresh,
 * and showProgress shows or hides a progress dialog over it. onLoadNothing is for a page whose
 * load found nothing to show.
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
}

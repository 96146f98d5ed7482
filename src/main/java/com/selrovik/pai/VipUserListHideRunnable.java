/*
 * Hides the VIP list's hintView when run; it touches a view, so it must run on the UI thread.
 */
package com.selrovik.pai;

import android.view.View;

class VipUserListHideRunnable implements Runnable {
	final VipUserListActivity activity;
	
	VipUserListHideRunnable(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.hintView.setVisibility(View.GONE);
	}
	
}

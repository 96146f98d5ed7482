/*
 * Each tap opens HomeFoodV4Activity for this page's user, keeping this page open behind it.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens the foods the user has photographed.
 */
class HomeNotMyPhotosClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyPhotosClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The food list is told whose foods to show by the user id under "uid".
		bundle.putString("uid", activity.userId);
		IntentUtil.redirect(activity, HomeFoodV4Activity.class, false, bundle);
	}
}

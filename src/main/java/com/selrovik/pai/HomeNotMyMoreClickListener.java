/*
 * Each tap hands the user's info, as loaded on this page, to OtherUserInfoActivity under
 * "userinfo", and this page stays open behind it.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * The more icon opens the rest of the user's profile.
 */
class HomeNotMyMoreClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyMoreClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("userinfo", activity.userInfo);
		IntentUtil.redirect(activity, OtherUserInfoActivity.class, false, bundle);
	}
}

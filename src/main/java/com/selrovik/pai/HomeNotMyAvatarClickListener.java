package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * The avatar opens the picture at full size, titled with the user's name.
 */
class HomeNotMyAvatarClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyAvatarClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("title", activity.userInfo.userName);
		bundle.putString("url", activity.userInfo.avatarUrl);
		IntentUtil.redirect(activity, CouponPicActivity.class, false, bundle);
	}
}

package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens the signed-in user's info; does nothing when no user was passed to the settings screen.
 */
class UserInfoClickListener2 implements View.OnClickListener {
	final MessageSettingActivity activity;

	UserInfoClickListener2(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.userInfo != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("userinfo", activity.userInfo);
			IntentUtil.redirect(activity, UserInfoActivity.class, false, bundle);
		}
	}
}

/*
 * Opens the comment screen for the current pick, or the login screen when no user id is stored. It
 * matches the comment click except that the last argument is false.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class PickContentReviewClick implements View.OnClickListener {
	private final PickContentActivity activity;

	PickContentReviewClick(PickContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (TextUtils.isEmpty(PaiApp.userConfig.getUserId()))
			IntentUtil.redirect(this.activity, LoginActivity.class, false, null);
		else
			CommentShopActivity.startWithInput(this.activity, this.activity.pickId, "9",
					this.activity.shareTitle, false);
	}
}

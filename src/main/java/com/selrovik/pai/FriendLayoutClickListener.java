package com.selrovik.pai;

import android.view.View;

/**
 * PublishSocialActivity sets this on the row showing the chosen shop (shop_info_layout): opens the
 * shop picker to choose another.
 */
class FriendLayoutClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	FriendLayoutClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chooseShop();
	}
}

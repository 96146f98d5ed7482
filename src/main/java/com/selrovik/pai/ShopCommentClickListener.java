package com.selrovik.pai;

import android.view.View;

/**
 * Opens the shop's comments (type "3", keyed by the shop id).
 */
class ShopCommentClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopCommentClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommentShopActivity.startWithTitle(activity, String.valueOf(activity.shopId), "3", activity.shopName);
	}
}

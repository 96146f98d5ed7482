/*
 * Retries the shop load; unlike pull down it leaves activity.offset as it is, so the same page is
 * asked again.
 */
package com.selrovik.pai;

import android.view.View;

class HomeShopRetryClickListener implements View.OnClickListener {
	final HomeShopListActivity activity;

	HomeShopRetryClickListener(HomeShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HomeShopListActivity.access$3600(activity, false);
	}
}

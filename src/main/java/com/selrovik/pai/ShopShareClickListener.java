/*
 * A tap calls openShare on the ShopInfosActivity passed in.
 */
package com.selrovik.pai;

import android.view.View;

class ShopShareClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopShareClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openShare();
	}
}

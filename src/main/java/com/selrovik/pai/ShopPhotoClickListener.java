package com.selrovik.pai;

import android.view.View;

/**
 * Adds a photo of the shop, picked from the gallery (action 2, type 1).
 */
class ShopPhotoClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopPhotoClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPhotoPicker(2, 1);
	}
}

/*
 * Opens ShopInfosActivity for the tapped shop row, passing the shop's id in the extras under
 * "shopId".
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.ShopInfo;

/**
 * A row opens its shop.
 */
class HomeShopItemClickListener implements AdapterView.OnItemClickListener {
	final HomeShopListActivity activity;

	HomeShopItemClickListener(HomeShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle extras = new Bundle();
		// The row is read through the parent's getItemAtPosition, which goes through the list's
		// adapter, not through an index into shopItems.
		extras.putInt("shopId", ((ShopInfo) parent.getItemAtPosition(position)).id);
		IntentUtil.redirect(activity, ShopInfosActivity.class, false, extras);
	}
}

/*
 * Routes a tap on a shop row by the row's id: a positive id returns that shop, -2 opens shop
 * creation with the row's name, and -3 reloads the list.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.GeoPoint2;

class ChooseShopItemClickListener implements AdapterView.OnItemClickListener{
	final ChooseShopActivity activity;

	ChooseShopItemClickListener(ChooseShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GeoPoint2 item = (GeoPoint2) parent.getAdapter().getItem(position);
		if (item.getId() > 0) {
			activity.returnSelectedShop(item);
		}else if (item.getId() == -2) {
			activity.openAddShop( item.getName() );
		}else if (item.getId() == -3) {
			// Emptying shops and zeroing offset before the request makes the reload begin again at
			// the first page.
			activity.shops.clear();
			activity.offset = 0;
			activity.requestShops(false);
		}
	}
}

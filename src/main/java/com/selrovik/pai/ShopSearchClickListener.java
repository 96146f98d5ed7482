/*
 * Sends the trimmed search-box text to ChooseShopActivity.refreshShopList when the search control
 * is tapped, passing an empty string unchanged.
 */
package com.selrovik.pai;

import android.view.View;

class ShopSearchClickListener implements android.view.View.OnClickListener{

	final ChooseShopActivity activity;
	
	ShopSearchClickListener(ChooseShopActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.refreshShopList(activity.searchEdit.getText().toString().trim());
	}

}

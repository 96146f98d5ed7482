/*
 * Click handler for one shop row on the VIP profile; it opens ShopInfosActivity with the shop's id
 * under the "shopId" extra.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.GeoPoint2;

class VipShopItemClickListener implements View.OnClickListener {
	final VipUserInfoActivity activity;
	final GeoPoint2 shop;
	
	VipShopItemClickListener(VipUserInfoActivity activity, GeoPoint2 shop) {
		this.activity = activity;
		this.shop = shop;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		
		bundle.putInt("shopId", shop.getId());
		IntentUtil.redirect(activity, ShopInfosActivity.class, false, bundle);
	}
	
}

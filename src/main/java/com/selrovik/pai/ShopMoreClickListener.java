/*
 * A tap packs the shop's details from ShopInfosActivity's fields into a Bundle and redirects to
 * CorrectShopInfoActivity, which reads them under these keys.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens the correction choices for the shop with the details UpdateShopInfoActivity reads.
 */
class ShopMoreClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;

	ShopMoreClickListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putInt("shopId", activity.shopId);
		extras.putString("shopname", activity.shopName);
		extras.putString("areaid", activity.areaId);
		extras.putString("areaname", activity.areaName);
		// Only the city id is turned into a string here, so the receiving screen gets text, not an
		// int.
		extras.putString("cid", String.valueOf(activity.cityId));
		extras.putString("addr", activity.shopAddress);
		extras.putString("tel", activity.shopTelRaw);
		extras.putString("price", activity.priceText);
		extras.putString("taste", activity.attrTaste);
		extras.putString("service", activity.attrService);
		// Tip ids travel as an integer list and tag values as a string list.
		extras.putIntegerArrayList("tips", activity.tipIds);
		extras.putStringArrayList("tagcache", activity.tagValues);
		IntentUtil.redirect(activity, CorrectShopInfoActivity.class, false, extras);
	}
}

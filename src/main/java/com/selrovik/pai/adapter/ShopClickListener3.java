/*
 * Starts ShopInfosActivity for one shop, passing its getShopId as "shopId". The shop is fixed when
 * ShopAdapter builds the row.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.ShopInfosActivity;
import com.selrovik.pai.data.RoutineFoodsShopBean;

//shop click
class ShopClickListener3 implements View.OnClickListener {

	final ShopAdapter adapter;
	final RoutineFoodsShopBean shop;

	ShopClickListener3(ShopAdapter adapter, RoutineFoodsShopBean shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("shopId", shop.getShopId());
		IntentUtil.redirect(adapter.context, ShopInfosActivity.class, false,bundle);
	}
}

/*
 * Opens the shop page for a search result tapped in the map popup, reading the shop id from the
 * bean's page field.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.SearchResultBean;

class SearchResultShopClickListener implements View.OnClickListener{
	/**
	 * An index into the layout's dataList, already offset by pageStart in ShopMapOverlay, not an
	 * overlay item position.
	 */
	final int position ;
	final ShopMapOverlay overlay;
	
	SearchResultShopClickListener(ShopMapOverlay ol, int p)
	{
		overlay = ol;
		position = p;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		SearchResultBean sb =  overlay.activity.dataList.get(position);
		bundle.putInt("shopId", sb.getPage());
		IntentUtil.redirect(overlay.activity.context, ShopInfosActivity.class, false, bundle);
	}
}

/*
 * Opens ShopInfosActivity for one search result by putting the value of its getPage under the
 * "shopId" key of a Bundle and passing it, with the adapter's context, to IntentUtil.redirect.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.ShopInfosActivity;
import com.selrovik.pai.data.SearchResultBean;

class ShopClickListener2 implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final SearchResultBean item;

	ShopClickListener2(SearchResultAdapter adapter, SearchResultBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("shopId", item.getPage());

		IntentUtil.redirect(adapter.context, ShopInfosActivity.class, false, bundle);
	}
}

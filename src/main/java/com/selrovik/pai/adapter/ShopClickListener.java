/*
 * Opens the shop info screen when a search result's title is clicked. It puts the article's
 * comment count into the bundle under the int key "shopId" and redirects with the flag false.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.ShopInfosActivity;
import com.selrovik.pai.data.ArticleData;

class ShopClickListener implements android.view.View.OnClickListener{
	final ArticleData item;
	final SearchResultsAdapter adapter;
	ShopClickListener(SearchResultsAdapter adapter,ArticleData item) {
		this.adapter = adapter;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("shopId",item.getCommentCount());
		IntentUtil.redirect(adapter.context, ShopInfosActivity.class, false, bundle);
	}

}

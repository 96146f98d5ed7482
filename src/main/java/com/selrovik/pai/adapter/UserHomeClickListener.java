/*
 * Opens the user home screen when a search result's cover is clicked. It puts the article's id, as
 * a string, under "uid" and redirects with the flag false.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.ArticleData;

class UserHomeClickListener implements View.OnClickListener {
	final ArticleData item;
	final SearchResultsAdapter adapter;	
	UserHomeClickListener(SearchResultsAdapter adapter,ArticleData item){
		this.adapter = adapter;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", String.valueOf(item.getId()));
		IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class,false, bundle);
	}

}

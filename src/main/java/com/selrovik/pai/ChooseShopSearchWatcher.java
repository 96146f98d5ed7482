/*
 * Switches the shop list between the shop adapter and the search adapter as the search box text
 * changes, and starts keyword searches. A non-empty trimmed keyword always sits in row 0 of
 * searchResults as an id -2 entry, replaced in place as typing goes on. The shared pendingSearch
 * flag keeps at most one search request out at a time.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selrovik.pai.data.GeoPoint2;

class ChooseShopSearchWatcher implements TextWatcher {

	final ChooseShopActivity activity;

	ChooseShopSearchWatcher(ChooseShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.keyword = activity.searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(activity.keyword)) {
			// A blank keyword drops the search rows, so old results are not shown when typing
			// starts again.
			activity.searchResults.clear();
			activity.shopListView.setAdapter(activity.shopAdapter);

			activity.currentAdapter = activity.shopAdapter;
		} else {
			activity.shopListView.setAdapter(activity.searchAdapter);

			activity.currentAdapter = activity.searchAdapter;
			GeoPoint2 shop =  new GeoPoint2();
			shop.setId(-2);
			shop.setName(activity.keyword);
			
			if (activity.searchResults.size() <= 0) {
				activity.searchResults.add(0,shop);
			}else {
				activity.searchResults.set(0, shop);
			}
			
			activity.searchAdapter.notifyDataSetChanged();

			// While a search is in flight, keystrokes only update row 0. The callback clears
			// pendingSearch, or searches again when the keyword has changed meanwhile.
			if (activity.pendingSearch) {
				return;
			}
			activity.pendingSearch = true;
			activity.searchOffset = 0;
			activity.requestSearchShops(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}

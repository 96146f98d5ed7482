/*
 * Filters the food list as the search text changes, then refreshes the adapter.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.List;

class FoodSelectTextWatcher implements TextWatcher {
	final FoodSelectActivity activity;

	FoodSelectTextWatcher(FoodSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.searchEdit.updateClearButton();
		String key = s.toString().trim();
		// Text that is empty or only whitespace restores the full foods list. Otherwise the
		// filtered list is shown, and a null result from filterFoods leaves the current rows in
		// place.
		if (!TextUtils.isEmpty(key)) {
			List<String> list = activity.filterFoods(key);
			if (list != null) {
				activity.adapter.setData(list);
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			activity.adapter.setData(activity.foods);
			activity.adapter.notifyDataSetChanged();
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

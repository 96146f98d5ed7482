/*
 * Filters the activity's city list as the user types in the search box, swapping the shared cities
 * list for the CityCodes matches and telling the adapter to redraw.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selrovik.pai.util.CityCodes;

import java.util.ArrayList;

class CityFilterWatcher implements TextWatcher{
	final ChangeCityActivity activity;
	CityFilterWatcher(ChangeCityActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		String s1 = activity.searchEdit.getText().toString().trim();
		// Blank or whitespace-only input returns early, so clearing the box leaves the last
		// filtered list on screen.
		if(TextUtils.isEmpty(s1)){
			return;
		}
		ArrayList arraylist = (new CityCodes()).findCities(s1);
		// A query with no matches changes nothing, so the list keeps showing the previous results.
		if(arraylist.size() > 0 && activity.cityAdapter != null){
			activity.cities.clear();
			activity.cities.addAll(arraylist);
			activity.cityAdapter.notifyDataSetChanged();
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

/*
 * Runs the same city search as CityFilterWatcher when the search button is tapped, and also hides
 * the soft keyboard before updating the shared cities list.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrovik.pai.util.CityCodes;

import java.util.ArrayList;

class CitySearchClickListener implements android.view.View.OnClickListener{
	final ChangeCityActivity activity;
	CitySearchClickListener(ChangeCityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String s = activity.searchEdit.getText().toString().trim();
		if(TextUtils.isEmpty(s))
			return;
		// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
		InputMethodManager inputmethodmanager = (InputMethodManager)v.getContext().getSystemService("input_method");
		if(inputmethodmanager.isActive()){
			inputmethodmanager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
		ArrayList arraylist = (new CityCodes()).findCities(s);
		// The list is replaced only when there is at least one match and the adapter exists;
		// otherwise the current rows stay.
		if(arraylist.size() > 0 && activity.cityAdapter != null){
			activity.cities.clear();
			activity.cities.addAll(arraylist);
			activity.cityAdapter.notifyDataSetChanged();
		}
	}
}

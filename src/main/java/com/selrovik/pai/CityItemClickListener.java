/*
 * Sets the tapped city as the user's city in the shared config, shows a confirmation toast and
 * closes the activity without setting a result.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class CityItemClickListener implements AdapterView.OnItemClickListener{

	final ChangeCityActivity activity;

	CityItemClickListener(ChangeCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int i, long id) {
		Object obj = activity.cities.get(i);
		// Each entry in cities must be an Object[] with the city id at index 0 and the name at
		// index 1. The id is parsed to an int and written back as a string, so a non-numeric id
		// throws here.
		i = Integer.parseInt(((Object[]) obj)[0].toString());
		String s = ((Object[]) obj)[1].toString();
		PaiApp.userConfig.setCityId(Integer.toString(i));
		PaiApp.userConfig.setCityName(s);
		s = String.format(activity.getResources().getString(R.string.changecity_set_city_success), new Object[] {
			s
		});
		Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
		activity.finish();
	}

}

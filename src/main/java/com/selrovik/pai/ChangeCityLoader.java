/*
 * Builds the city list from the first nine entries of the activity's cityIds and cityNames, each
 * row an {id, name} pair. It wraps that list in a TitleImageAdapter stored on the activity, then
 * passes the refresh to the UI thread through AdapterRefreshRunnable.
 */
package com.selrovik.pai;

import com.selrovik.pai.adapter.TitleImageAdapter;

import java.util.ArrayList;

class ChangeCityLoader implements Runnable {
	final ChangeCityActivity activity;
	
	ChangeCityLoader(ChangeCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.cities = new ArrayList<Object[]>();
		// The count is fixed at nine, so both arrays must hold at least nine entries.
		for(int i = 0; i < 9; i++) {
			Object[] inCity = new Object[] {
				this.activity.cityIds[i], this.activity.cityNames[i]
			};
			this.activity.cities.add(inCity);
		}
		
		this.activity.cityAdapter = new TitleImageAdapter(this.activity.cities, activity);
		this.activity.runOnUiThread(new AdapterRefreshRunnable(this));
	}
	
}

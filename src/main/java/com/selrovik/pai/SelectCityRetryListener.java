/*
 * Click handler that asks SelectCityActivity to request its city list again through loadCities.
 */
package com.selrovik.pai;

import android.view.View;

class SelectCityRetryListener implements View.OnClickListener {
	final SelectCityActivity activity;
	SelectCityRetryListener(SelectCityActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
    	this.activity.loadCities();
    }
}

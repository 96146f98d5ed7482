/*
 * Handles the confirm click on the city-change screen by adopting the located city as the user's
 * chosen city. It writes that city to the shared user config, returns it to the caller as "cid"
 * and "cityname" extras on the activity's intent, shows a confirmation toast and closes the
 * screen.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.log.Logger;

class ChangeCityConfirmListener implements View.OnClickListener{
	final ChangeCityActivity activity;
	ChangeCityConfirmListener(ChangeCityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Only a location state of exactly 2 does anything; any other value makes the click a
		// no-op, with no toast and no result.
		if (PaiApp.userConfig.getLocationState() == 2) {
			String s = PaiApp.userConfig.getLocatedCityId();
			String s1 = PaiApp.userConfig.getLocatedCityName();
			Logger.debug("paidebug", (new StringBuilder("selected cid = ")).append(s).toString());
			PaiApp.userConfig.setCityId(s);
			PaiApp.userConfig.setCityName(s1);
			Bundle bundle = new Bundle();
			// The located city id is stored as a string but sent as an int, so a non-numeric id
			// throws NumberFormatException here, after the config has already been updated.
			bundle.putInt("cid", Integer.parseInt(s));
			bundle.putString("cityname", s1);
			activity.intent.putExtras(bundle);
			// -1 is Activity.RESULT_OK, so the caller receives the extras just put on the intent.
			activity.setResult(-1, activity.intent);
			s1 = String.format(activity.getString(R.string.changecity_set_city_success), new Object[] {
				s1
			});
			Toast.makeText(activity, s1, Toast.LENGTH_LONG).show();
			activity.finish();
		}
	} 
}

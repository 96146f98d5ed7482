/*
 * Picks a preset city on click: writes its name and id "2" into the shared user config, shows the
 * name on the city button, opens the city panel, marks the city as matched and then closes the
 * location dialog.
 */
package com.selrovik.pai;

import android.view.View;

class IndexBeijingCityClickListener implements View.OnClickListener {
    IndexBeijingCityClickListener(final IndexActivity activity) {
        this.activity=activity;
    }
    IndexActivity activity=null;
    @Override
    public void onClick(View v) {
        PaiApp.userConfig.setCityName("北京");
        PaiApp.userConfig.setCityId("2");
        activity.cityNameButton.setText(PaiApp.userConfig.getCityName());
        activity.showCityPanel();
        activity.cityMatched = true;
        activity.locationDialog.dismiss();
    }
}

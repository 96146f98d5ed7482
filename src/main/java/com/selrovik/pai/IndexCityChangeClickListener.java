/*
 * Accepts the city change dialog. It copies the located city's name and id into the chosen city in
 * the user config, records the location city id in lastCityId and shows the name on the city
 * button. It then opens the city panel or the main panel and finally broadcasts
 * action_change_city_dialog_click.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.view.View;

import com.selrovik.common.log.Logger;

class IndexCityChangeClickListener implements View.OnClickListener {
    IndexCityChangeClickListener(IndexActivity activity) {
        this.activity = activity;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        activity.cityChangeDialog.dismiss();
        activity.lastCityId = PaiApp.userConfig.getLocationCityId();
        String locationCityName = PaiApp.userConfig.getLocationCityName();
        PaiApp.userConfig.setCityName(locationCityName);
        PaiApp.userConfig.setCityId(PaiApp.userConfig.getLocationCityId());
        activity.cityNameButton.setText(locationCityName);
        for (int i = 0; i < activity.suggestCityList.size(); i++) {
            if (activity.suggestCityList.get(i) != null && activity.suggestCityList.get(i)[1] != null) {
                // This is a substring test: the located name must contain entry [1] of a suggested
                // city. For example, a located name "Xi City" matches an entry "Xi". The first
                // match stops the loop.
                if (locationCityName.indexOf(activity.suggestCityList.get(i)[1]) != -1) {
                    activity.cityNameButton
                            .setText(locationCityName);
                    activity.cityMatched = true;
                    Logger.log("xiajia", "op vi");
                    activity.showCityPanel();
                    break;
                }
            }
        }
        // cityMatched may already be true from an earlier choice; in that case no panel is
        // switched here, even when nothing matched.
        if (!activity.cityMatched) {
            Logger.log("xiajia", "no op vi");
            activity.showMainPanel();
            activity.listController.onResume(activity.listController.panelShown);
        }
        Intent intent = new Intent();
        intent.setAction("action_change_city_dialog_click");
        activity.sendBroadcast(intent);
    }
}

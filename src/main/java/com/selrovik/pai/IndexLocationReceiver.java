/*
 * Decides which location prompt the index screen shows when a location broadcast arrives. In state
 * 1 it acts only when no city was selected by the user and the city name equals the fixed value in
 * the check. The first such load shows the location-unknown prompt; later loads show the
 * location-failed prompt at most once.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovik.common.log.Logger;

/**
 * Reacts to the com.selrovik.pai.Location broadcast. Location state 2 brings up the city change
 * dialog.
 */
class IndexLocationReceiver extends BroadcastReceiver {
    IndexLocationReceiver(IndexActivity aa) {
        activity=aa;
    }

    IndexActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("index onRecive");
        String action = intent.getAction();
        if (action.equals("com.selrovik.pai.Location")
                && PaiApp.userConfig.getLocationState() == 2) {
            activity.showCityChangeDialog();
        } else if (action.equals("com.selrovik.pai.Location")
                && PaiApp.userConfig.getLocationState() == 1
                && !PaiApp.userConfig.isCitySelected()
                && PaiApp.userConfig.getCityName().equals("北京市")) {

            if (PaiApp.userConfig.isFirstLoad()) {
                Logger.log("IndexActivity is first load fail");
                activity.showLocationUnknown();

                // Clearing the first-load flag makes the next matching broadcast take the
                // location-failed branch instead.
                PaiApp.userConfig.setFirstLoad(false);
            } else {
                if (!PaiApp.userConfig.isLoadFailShown()) {
                    Logger.log("IndexActivity is aleady load fail");
                    activity.showLocationFailed();
                    // With loadFailShown set, later state-1 broadcasts show nothing until
                    // something clears that flag.
                    PaiApp.userConfig.setLoadFailShown(true);
                }

            }


        }

}
}

/*
 * Forwards every click on its view to the owning activity's loadRecommendAds, whatever view was
 * clicked.
 */
package com.selrovik.pai;

import android.view.View;

class AppRecomClickListener implements View.OnClickListener {
    final AppRecomActivity activity;

    AppRecomClickListener(AppRecomActivity activity) {
        this.activity = activity;

    }

    public void onClick(View v) {
        activity.loadRecommendAds();
    }
}

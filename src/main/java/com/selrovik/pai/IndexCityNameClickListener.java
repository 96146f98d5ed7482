package com.selrovik.pai;

import android.view.View;

/**
 * The city name button and its layout both open the city picker.
 */
class IndexCityNameClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexCityNameClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openChangeCity();
    }
}

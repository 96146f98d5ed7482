/*
 * Opens DayShopActivity from IndexActivity on any click, passing the activity's dataStore and null
 * as the third argument to DayShopActivity.start.
 */
package com.selrovik.pai;

import android.view.View;

class IndexDayShopClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexDayShopClickListener(IndexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DayShopActivity.start(activity, activity.dataStore, null);
    }
}

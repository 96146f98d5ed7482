package com.selrovik.pai;

import android.view.View;

/**
 * Retry click for HomeV3Activity: reloads user info and requests the feed with false. Unlike
 * pull-down refresh, it does not clear feedList or reset feedOffset first.
 */
class HomeV3RefreshClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3RefreshClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadUserInfo();
        activity.getFeedData(false);
    }
}

/*
 * Starts another shop load on each click by calling the activity's loadShop.
 */
package com.selrovik.pai;

import android.view.View;

class DayShopClickListener implements View.OnClickListener {
    final DayShopActivity activity;

    DayShopClickListener(DayShopActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.loadShop();
    }
}

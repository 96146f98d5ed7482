/*
 * Opens DayShopFoodActivity on each click, passing whatever shopData holds; DayShopDataCallback
 * sets it on a successful load.
 */
package com.selrovik.pai;

import android.view.View;

class DayShopFoodClickListener implements View.OnClickListener {
    final DayShopActivity activity;

    DayShopFoodClickListener(DayShopActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        DayShopFoodActivity.start(activity, activity.shopData);
    }
}

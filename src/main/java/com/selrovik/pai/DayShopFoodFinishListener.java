/*
 * Closes the day-shop food screen by finishing its activity on each click.
 */
package com.selrovik.pai;

import android.view.View;

class DayShopFoodFinishListener implements View.OnClickListener {
    final DayShopFoodActivity activity;

    DayShopFoodFinishListener(DayShopFoodActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Click handler that calls loadShares on HomeUserFoodActivity, so a tap on the bound view starts
 * another share load.
 */
package com.selrovik.pai;

import android.view.View;

class FoodLoadMoreClickListener
    implements android.view.View.OnClickListener
{

    FoodLoadMoreClickListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onClick(View view)
    {
        activity.loadShares();
    }

    final HomeUserFoodActivity activity;
}

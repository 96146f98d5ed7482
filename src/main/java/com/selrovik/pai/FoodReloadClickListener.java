/*
 * Click handler that calls loadLikes on the food activity, so a tap on the bound view loads liked
 * items again.
 */
package com.selrovik.pai;

import android.view.View;

class FoodReloadClickListener
    implements android.view.View.OnClickListener
{

    FoodReloadClickListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onClick(View view)
    {
        activity.loadLikes();
    }

    final HomeUserFoodActivity activity;
}

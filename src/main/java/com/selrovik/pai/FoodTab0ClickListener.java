/*
 * Click handler for the first food tab. It smoothly scrolls viewPager to page 0, skipping the call
 * when pendingCount is already 0.
 */
package com.selrovik.pai;

import android.view.View;

class FoodTab0ClickListener
    implements android.view.View.OnClickListener
{

    FoodTab0ClickListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onClick(View view)
    {
        if(activity.pendingCount != 0)
            activity.viewPager.setCurrentItem(0, true);
    }

    final HomeUserFoodActivity activity;
}

/*
 * Click handler for the second food tab. It smoothly scrolls viewPager to page 1, skipping the
 * call when pendingCount is already 1.
 */
package com.selrovik.pai;

import android.view.View;

class FoodTab1ClickListener
    implements android.view.View.OnClickListener
{

    FoodTab1ClickListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onClick(View view)
    {
        if(activity.pendingCount != 1)
            activity.viewPager.setCurrentItem(1, true);
    }

    final HomeUserFoodActivity activity;
}

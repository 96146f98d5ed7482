/*
 * Keeps the food screen in step with its ViewPager. The selected page index is stored in
 * pendingCount, which the tab click listeners compare against; page 0 switches to the first tab
 * and any other page to the second.
 */
package com.selrovik.pai;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.adapter.FoodLikeAdapter;

class FoodPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    FoodPageChangeListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onPageSelected(int i)
    {
        activity.pendingCount = i;
        if(i == 0)
        {
            activity.switchTab(true);
            return;
        }
        activity.switchTab(false);
        // When showingShares is set, a new FoodLikeAdapter over likeShareList is bound to
        // gridView, with 30 and 10 dp converted to device pixels, before loadLikes fetches data.
        if(activity.showingShares)
        {
            activity.likeAdapter = new FoodLikeAdapter(activity, activity.likeShareList, 3, PhoneInfoUtil.dip2px(activity, 30F), PhoneInfoUtil.dip2px(activity, 10F));
            activity.gridView.setAdapter(activity.likeAdapter);
            activity.loadLikes();
        }
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    final HomeUserFoodActivity activity;
}

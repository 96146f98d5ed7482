/*
 * Scroll listener for the other-user profile list. On each scroll it compares the on-screen y of
 * tabBar and stickyBar to show or hide the sticky tab copy. On each scroll-state change it pauses
 * or resumes image loading through ImageLoaderUtilV2.
 */
package com.selrovik.pai;

import android.widget.AbsListView;
import android.view.View;

import com.selrovik.common.util.ImageLoaderUtilV2;

class ListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    ListScrollListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Index 1 of each location array is the on-screen y. Once the tab bar reaches or passes
        // the sticky bar's y, the sticky copy is shown.
        activity.tabBar.getLocationOnScreen(activity.headerLocation);
        // getLocationOnScreen writes x and y into the given array, so headerLocation and
        // anchorLocation must each hold at least two ints.
        activity.stickyBar.getLocationOnScreen(activity.anchorLocation);
        if(activity.headerLocation[1] <= activity.anchorLocation[1])
        {
            activity.stickyBar.setVisibility(View.VISIBLE);
            // Each time the sticky bar is shown, its selection is reset to defaultTab, which
            // TabClickListener sets, so it keeps matching the tab last chosen.
            activity.selectStickyTab(activity.defaultTab);
        } else
        {
            activity.stickyBar.setVisibility(View.GONE);
        }
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // State 0 is idle, so loading resumes; 1 (touch scroll) and 2 (fling) pause it while the
        // list moves.
        switch(i)
        {
        case 0:
            ImageLoaderUtilV2.instance.restartLoad();
            break;

        case 1:
        case 2:
            ImageLoaderUtilV2.instance.stopLoading();
            break;

        default:
            break;
        }
    }

    final HomeNotMyV3Activity activity;
}

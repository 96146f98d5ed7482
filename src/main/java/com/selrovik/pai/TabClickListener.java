package com.selrovik.pai;

import android.view.View;

class TabClickListener
    implements android.view.View.OnClickListener
{

    public TabClickListener(HomeNotMyV3Activity homenotmyv3activity, int i)
    {
        super();
        activity = homenotmyv3activity;
        position = i;
    }

    public void onClick(View view)
    {
        // Saves the list position and the top offset before switching tabs. The offset is 0 when
        // no child is visible.
        activity.scrollPosition = activity.contentListView.getFirstVisiblePosition();
        View view1 = activity.contentListView.getChildAt(0);
        int i;
        if(view1 == null)
            i = 0;
        else
            i = view1.getTop();
        activity.scrollOffset = i;
        activity.defaultTab = position;
        activity.switchTab(position, false);
    }

    final HomeNotMyV3Activity activity;
    private int position;
}

/*
 * Click handler that asks the top list screen to run loadTopList again; the clicked view is not
 * used.
 */
package com.selrovik.pai;

import android.view.View;

class TopListClickListener implements android.view.View.OnClickListener {

    TopListClickListener(TopListActivity toplistactivity)
    {
        super();
        activity = toplistactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadTopList();
    }

    final TopListActivity activity;
}

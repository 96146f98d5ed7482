/*
 * Click handler that asks the top info list screen to load its content again by calling loadInfo
 * on it.
 */
package com.selrovik.pai;

import android.view.View;

class TopInfoListFooterClickListener implements View.OnClickListener {
    final TopInfoListActivity activity;

    TopInfoListFooterClickListener(TopInfoListActivity topinfolistactivity) {
        super();
        activity = topinfolistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadInfo();
    }
}

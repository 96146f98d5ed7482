/*
 * Click handler that triggers the top info list screen's shareTop action; the clicked view itself
 * is not used.
 */
package com.selrovik.pai;

import android.view.View;

class TopInfoListHeaderClickListener implements View.OnClickListener {
    final TopInfoListActivity activity;

    TopInfoListHeaderClickListener(TopInfoListActivity topinfolistactivity) {
        super();
        activity = topinfolistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareTop();
    }
}

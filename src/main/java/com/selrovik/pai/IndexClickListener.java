/*
 * Click listener that calls IndexActivity.openNearby for any view it is attached to.
 */
package com.selrovik.pai;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexClickListener(IndexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNearby();
    }
}

/*
 * Calls activity.loadDayShop on every click of the attached view.
 */
package com.selrovik.pai;

import android.view.View;

class IndexRefreshClickListener implements View.OnClickListener {
    IndexRefreshClickListener(IndexActivity aa) {
        activity=aa;
    }
    IndexActivity activity;
    @Override
    public void onClick(View view) {
        activity.loadDayShop();
    }
}

/*
 * Opens TopListActivity on click with no extras Bundle; the false and null arguments go to
 * IntentUtil.redirect as given.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexTopListClickListener implements View.OnClickListener {
    IndexTopListClickListener(IndexActivity activity) {
        this.activity = activity;
    }
    IndexActivity activity;
    
    @Override
    public void onClick(View v) {
        IntentUtil.redirect(activity, TopListActivity.class,false,null);
    }
}

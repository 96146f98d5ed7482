/*
 * Opens VipUserListActivity on click with no extras Bundle; the false and null arguments go to
 * IntentUtil.redirect as given.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexVipUserListClickListener implements View.OnClickListener {
    IndexVipUserListClickListener(final IndexActivity activity) {
        this.activity = activity;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        IntentUtil.redirect(activity, VipUserListActivity.class,false,null);
    }
}

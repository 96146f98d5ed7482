package com.selrovik.pai;

import android.view.View;

/**
 * The notice tab: shows page 0 of the pager.
 */
class FirstTabClickListener implements View.OnClickListener {
    final MessageActivity activity;
    FirstTabClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
    }
}

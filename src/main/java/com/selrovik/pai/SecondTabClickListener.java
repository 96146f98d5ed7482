package com.selrovik.pai;

import android.view.View;

/**
 * The private message tab: shows page 1 of the pager.
 */
class SecondTabClickListener implements View.OnClickListener {
    final MessageActivity activity;
    SecondTabClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}

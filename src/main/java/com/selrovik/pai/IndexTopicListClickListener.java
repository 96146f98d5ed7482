/*
 * Opens TopicListActivity on click with no extras Bundle; the false and null arguments go to
 * IntentUtil.redirect as given.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexTopicListClickListener implements View.OnClickListener {
    IndexTopicListClickListener(IndexActivity activity) {
        this.activity = activity;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        IntentUtil.redirect(activity, TopicListActivity.class,false,null);
    }
}

/*
 * Opens TopInfoListActivity for the OptionItem2 bound at construction, passing its sort as a
 * string id along with its name and value.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.OptionItem2;

class IndexTopInfoClickListener implements View.OnClickListener {
    IndexTopInfoClickListener(final IndexActivity mAActivity,final OptionItem2 mpup) {
        this.activity = mAActivity;
        this.item = mpup;
    }
    IndexActivity activity;
    OptionItem2 item;
    @Override
    public void onClick(View v) {
        TopInfoListActivity.start(activity, String.valueOf(item.sort), item.name, item.value);
    }
}

package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.TopItemData;

/**
 * Opens TopInfoListActivity for one top item, passing the item's numeric sort id as a string.
 */
class IndexTopInfoClickListener implements View.OnClickListener {
    IndexTopInfoClickListener(final IndexActivity mAActivity,final TopItemData mpup) {
        this.activity = mAActivity;
        this.item = mpup;
    }
    IndexActivity activity;
    TopItemData item;
    @Override
    public void onClick(View v) {
        TopInfoListActivity.launch(activity, String.valueOf(item.sort), item.name, item.value);
    }
}

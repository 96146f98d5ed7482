/*
 * Opens WebViewActivity with a cover for the loaded shop, taking the topic id and URL, shop name,
 * shop id and image from shopData. shopId is already a String, so String.valueOf passes its text
 * through.
 */
package com.selrovik.pai;

import android.view.View;

class DayShopWebClickListener implements View.OnClickListener {
    final DayShopActivity activity;

    DayShopWebClickListener(DayShopActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        WebViewActivity.startWithCover(activity, activity.shopData.topicId, activity.shopData.topicUrl, activity.shopData.shopName, activity.shopData.shopName, String.valueOf(activity.shopData.shopId), -1, true, activity.shopData.image);
    }
}

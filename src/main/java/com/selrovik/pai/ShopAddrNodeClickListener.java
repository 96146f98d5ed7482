/*
 * Forwards clicks on the previous or next step button to ShopAddrMapActivity.nodeClick with the
 * clicked view.
 */
package com.selrovik.pai;

import android.view.View;

class ShopAddrNodeClickListener implements View.OnClickListener { // 点击下一个或上一个路线
    final ShopAddrMapActivity activity;

    ShopAddrNodeClickListener(ShopAddrMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.nodeClick(v);
    }
}

/*
 * Forwards clicks on a route button to ShopAddrMapActivity.searchRoute, passing the clicked view
 * along.
 */
package com.selrovik.pai;

import android.view.View;

class ShopAddrButtonListener implements View.OnClickListener { // 搜路线交通的方式
    final ShopAddrMapActivity activity;

    ShopAddrButtonListener(ShopAddrMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.searchRoute(v); 
    }
}

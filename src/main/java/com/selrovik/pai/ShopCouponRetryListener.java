/*
 * Reloads the coupon list by calling ShopCouponListActivity.loadCoupons, whichever view was
 * clicked.
 */
package com.selrovik.pai;

import android.view.View;

class ShopCouponRetryListener implements View.OnClickListener
{
    final ShopCouponListActivity activity;

    ShopCouponRetryListener(ShopCouponListActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.loadCoupons();
    }
}

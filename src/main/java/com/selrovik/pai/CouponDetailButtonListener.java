/*
 * Reloads the coupon detail on every click of the attached view by calling the activity's
 * loadDetail.
 */
package com.selrovik.pai;

import android.view.View;

class CouponDetailButtonListener implements View.OnClickListener {
    final CouponDetailActivity activity;

    CouponDetailButtonListener(CouponDetailActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.loadDetail();
    }
}

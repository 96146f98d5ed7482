/*
 * Routes clicks on the coupon detail screen by view id: one id opens the phone dialog, another
 * opens the coupon picture, and any other id does nothing.
 */
package com.selrovik.pai;

import android.view.View;

class CouponDetailActionListener implements View.OnClickListener {
    final CouponDetailActivity activity;

    CouponDetailActionListener(CouponDetailActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        switch(view.getId()) {
        case 2131034150: {
            activity.showPhoneDialog();
            break;
        }
        case 2131034191: {
            activity.openCouponPic();
            break;
        }
        default:
            break;
        }
    }
}

/*
 * Switches the coupon/party pager when a tab is tapped. The left tab selects page 0 and the right
 * tab page 1, and switchTab is called directly with the same flag CouponPageChangeListener uses
 * for that page.
 */
package com.selrovik.pai;

import android.view.View;

class CouponTabClickListener implements View.OnClickListener {
    final CouponAndPartyActivity activity;

    CouponTabClickListener(CouponAndPartyActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.tab_left_layout: {
            activity.viewPager.setCurrentItem(0);
            activity.switchTab(false);
            break;
        }
        case R.id.tab_right_layout: {
            activity.viewPager.setCurrentItem(1);
            activity.switchTab(true);
            break;
        }
        default:
            break;
        }
    }
}

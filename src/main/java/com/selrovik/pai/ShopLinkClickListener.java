/*
 * Opens ShopInfosActivity for the coupon's shop on click, sending the activity's unusedCount as
 * the "shopId" extra; CouponDetailCallback fills unusedCount from ShopId. The value is read at
 * click time, not when the listener is created.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class ShopLinkClickListener implements View.OnClickListener {
    final CouponDetailCallback parent;

    ShopLinkClickListener(CouponDetailCallback parent) {
        super();
        
        this.parent = parent;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", this.parent.activity.unusedCount);
        IntentUtil.redirect(this.parent.activity, ShopInfosActivity.class, false, bundle);
    }
}

/*
 * Opens CouponDetailActivity for a tapped coupon row, passing the item's id and title in a Bundle
 * under "id" and "title".
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.RecipeSummary;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponAndPartyActivity activity;

    CouponItemClickListener(CouponAndPartyActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        RecipeSummary item = (RecipeSummary) activity.couponList.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        bundle.putString("title", item.getTitle());
        IntentUtil.redirect(activity, CouponDetailActivity.class, false, bundle);
    }
}

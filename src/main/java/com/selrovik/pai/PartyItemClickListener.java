/*
 * Opens PartyDetailActivity for a tapped party row, passing the item's id, its name as "title" and
 * its level as "status" in a Bundle.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.CategoryItem;

class PartyItemClickListener implements AdapterView.OnItemClickListener {
    final CouponAndPartyActivity activity;

    PartyItemClickListener(CouponAndPartyActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        CategoryItem item = (CategoryItem) activity.partyList.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        bundle.putString("title", item.getName());
        bundle.putInt("status", item.getLevel());
        IntentUtil.redirect(activity, PartyDetailActivity.class, false, bundle);
    }
}

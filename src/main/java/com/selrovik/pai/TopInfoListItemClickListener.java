/*
 * Opens the shop screen for the tapped row of the top info list, passing the row's id as shopId in
 * a bundle.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.AreaPoint;

class TopInfoListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    TopInfoListItemClickListener(TopInfoListActivity topinfolistactivity)
    {
        this.activity = topinfolistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // position 0 is the list header
        AreaPoint areapoint = (AreaPoint)activity.items.get(i - 1);
        Bundle bundle = new Bundle();
        // The id was filled from the ShopId field by TopInfoListLoadCallback, so the next screen
        // gets the server's shop id.
        bundle.putInt("shopId", areapoint.getId());
        IntentUtil.redirect(activity, ShopInfosActivity.class, false, bundle);
    }

    final TopInfoListActivity activity;
}

/*
 * Applies the area picked in the area dialog to the shop info form: it stores the row's parent id
 * as text in areaId, shows the area name and closes the dialog.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.HotAreaData;

class UpdateShopInfoAreaClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    UpdateShopInfoAreaClickListener(UpdateShopInfoActivity updateshopinfoactivity)
    {
        super();
        activity = updateshopinfoactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position indexes areaItems directly, with no header offset, unlike the list item
        // listeners that subtract one.
        HotAreaData hotareadata = (HotAreaData)activity.areaItems.get(i);
        Logger.debug(hotareadata.getAreaName());
        Logger.debug((new StringBuilder()).append("").append(hotareadata.getParentId()).toString());
        activity.areaId = Integer.toString(hotareadata.getParentId());
        activity.areaView.setText(hotareadata.getAreaName());
        activity.areaDialog.dismiss();
    }

    final UpdateShopInfoActivity activity;
}

/*
 * Handles a pick in the add-shop hot-area list. The tapped row's HotAreaData is read from hotAreas
 * by position, logged, copied into the activity, and then the area dialog is closed.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.HotAreaData;

class AreaItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    AreaItemClickListener(AddShopActivity addshopactivity)
    {
        super();
        activity = addshopactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        HotAreaData hotareadata = (HotAreaData)activity.hotAreas.get(i);
        Logger.debug(hotareadata.getAreaName());
        Logger.debug((new StringBuilder()).append("").append(hotareadata.getParentId()).toString());
        // areaId is set from getParentId as a decimal string, while the visible label takes
        // getAreaName.
        activity.areaId = Integer.toString(hotareadata.getParentId());
        activity.areaText.setText(hotareadata.getAreaName());
        activity.areaDialog.dismiss();
    }

    final AddShopActivity activity;
}

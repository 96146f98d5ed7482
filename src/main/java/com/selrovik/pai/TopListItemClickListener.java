/*
 * Opens the info list for the tapped top list row, passing its id as text together with its name
 * and url.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.ImageInfo;

class TopListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    TopListItemClickListener(TopListActivity toplistactivity)
    {
        super();
        activity = toplistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // position 0 is the list header
        ImageInfo imageinfo = (ImageInfo)activity.items.get(i - 1);
        // Id, name and url come from the Id, Title and Cover fields parsed by TopListLoadCallback.
        TopInfoListActivity.start(activity, String.valueOf(imageinfo.getId()), imageinfo.getName(), imageinfo.getUrl());
    }

    final TopListActivity activity;
}

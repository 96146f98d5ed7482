/*
 * Caches the title, image and count views of one my_viewed_item row so they are found once per
 * inflated row.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewedViewHolder {
    TextView titleView;
    ImageView avatarView;
    TextView countView;
    final ViewedListAdapter adapter;

    ViewedViewHolder(ViewedListAdapter viewedlistadapter) {
        adapter = viewedlistadapter;
    }
}

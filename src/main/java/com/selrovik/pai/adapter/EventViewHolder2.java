/*
 * Holds the seven views of one eventlistitem2 row. They are filled once when the row is inflated,
 * and bindView reuses them whenever the row is recycled.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder2 {
    TextView nameView;
    ImageView avatarView;
    TextView timeView;
    TextView titleView;
    TextView countView;
    ImageView imageView;
    TextView summaryView;
    final EventListAdapter2 adapter;

    EventViewHolder2(EventListAdapter2 eventlistadapter2) {
        adapter = eventlistadapter2;
    }
}

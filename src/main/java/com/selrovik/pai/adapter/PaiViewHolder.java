/*
 * Caches one PaiListAdapter row's views and is kept as the row's tag, so bindView can refill a
 * recycled row directly.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class PaiViewHolder {
    final PaiListAdapter adapter;
    ImageView avatarView;
    ImageView photoView;
    TextView titleView;
    TextView subtitleView;
    RatingBar ratingBar;
    TextView countView;

    PaiViewHolder(PaiListAdapter adapter) {
        this.adapter = adapter;
    }
}

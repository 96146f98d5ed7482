/*
 * Caches one FoodLikeAdapter cell's views and is stored as the cell's tag, so a recycled cell
 * skips findViewById lookups.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FoodViewHolder {
    final FoodLikeAdapter adapter;
    ImageView imageView;
    TextView titleView;
    TextView countView;
    LinearLayout container;
    ImageView badgeView;

    FoodViewHolder(FoodLikeAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds one grid cell's views and is stored as the cell's tag, so rebinding skips findViewById
 * lookups.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FoodGridViewHolder  {
    final FoodGridAdapter adapter;
    ImageView imageView;
    TextView nameView;
    TextView likeCountView;
    ImageView badgeView;

    FoodGridViewHolder(FoodGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}

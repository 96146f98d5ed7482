/*
 * Applies the filter at a fixed index when its thumbnail is tapped and moves the selection marker.
 * The effect name from effectNames is stored in label before applyEffect runs. The previous marker
 * is hidden, and this item's view is shown and recorded in selectedView, so the next tap hides it.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.ImageView;

class FoodFilterItemClickListener implements View.OnClickListener {
    final FoodPhotoFilterActivityFor360 activity;
    final int index;
    final ImageView view;

    FoodFilterItemClickListener(FoodPhotoFilterActivityFor360 activity, int index, ImageView view) {
        super();
        
        this.activity = activity;
        this.index = index;
        this.view = view;
    }

    public void onClick(View clicked) {
        this.activity.label = this.activity.effectNames[this.index];
        this.activity.applyEffect(this.activity.label);
        this.activity.selectedView.setVisibility(View.GONE);
        this.view.setVisibility(View.VISIBLE);
        this.activity.selectedView = this.view;
    }
}

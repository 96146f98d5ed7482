/*
 * Removes the tapped photo from the selected strip and clears its selected flag. It refreshes both
 * the full grid and the strip adapters, updates the done button and hides the strip once it is
 * empty.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.FoodPhotoItem;

class SelectedPhotoRemoveListener implements AdapterView.OnItemClickListener {
    final SelectFoodMutiPhotoActivity activity;

    SelectedPhotoRemoveListener(SelectFoodMutiPhotoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long longid) {
        FoodPhotoItem photoItem = (FoodPhotoItem) activity.selectedPhotos.remove(position);

        photoItem.selected = false;
        activity.photoAdapter.notifyDataSetChanged();
        activity.selectedAdapter.notifyDataSetChanged();
        activity.updateDoneButton();

        if (activity.selectedPhotos.size() == 0) {
            activity.photoLayout.setVisibility(View.GONE);
        }
    }
}

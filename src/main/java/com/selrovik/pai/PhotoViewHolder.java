/*
 * Caches one cell's thumbnail and check mark, stored as the view's tag by SelectedPhotoAdapter.
 */
package com.selrovik.pai;

import android.widget.ImageView;

class PhotoViewHolder {
    final SelectFoodMutiPhotoActivity activity;
    ImageView checkmark;
    ImageView thumbnail;

    PhotoViewHolder(SelectFoodMutiPhotoActivity activity) {
        this.activity = activity;
    }
}

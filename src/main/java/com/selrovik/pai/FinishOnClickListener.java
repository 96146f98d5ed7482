/*
 * Closes the SelectFoodMutiPhotoActivity it was created with, whatever view was clicked.
 */
package com.selrovik.pai;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final SelectFoodMutiPhotoActivity activity;

    FinishOnClickListener(SelectFoodMutiPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}

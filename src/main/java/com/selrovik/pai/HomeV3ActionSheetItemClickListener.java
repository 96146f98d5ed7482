/*
 * Handles a row tap in the activity's photoDialog. The dialog is dismissed first in every case.
 * Position 0 then opens the camera, position 1 opens the gallery, and any other position does
 * nothing more.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

class HomeV3ActionSheetItemClickListener implements AdapterView.OnItemClickListener {
    final HomeV3Activity activity;

    HomeV3ActionSheetItemClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.photoDialog.dismiss();
        switch (position) {
            case 0:
                activity.openCamera();
                return;

            case 1:
                activity.openGallery();
                return;
        }
    }
}

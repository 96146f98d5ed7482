/*
 * Reopens the city picker from the location dialog, then closes that dialog.
 */
package com.selrovik.pai;

import android.view.View;

class IndexDialogRefreshClickListener implements View.OnClickListener {
    IndexDialogRefreshClickListener(final IndexActivity mAct) {
        activity = mAct;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
       activity.openChangeCity();
       activity.locationDialog.dismiss();
    }
}

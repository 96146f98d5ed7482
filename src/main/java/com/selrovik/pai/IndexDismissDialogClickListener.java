/*
 * Closes the location dialog on click, and does nothing when the dialog is null or not showing.
 */
package com.selrovik.pai;

import android.view.View;

class IndexDismissDialogClickListener implements View.OnClickListener {
    IndexDismissDialogClickListener(final IndexActivity mAct) {
        activity = mAct;
    }
    IndexActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.locationDialog != null
                && activity.locationDialog.isShowing()) {
            activity.locationDialog.dismiss();

        }
    }
}

/*
 * Consumes every touch on the tab. On a press it shows the loading dialog for a logged-in user or
 * opens login otherwise, and it does nothing while the dialog is already showing.
 */
package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexTabTouchListener implements View.OnTouchListener {
    IndexTabTouchListener(IndexTabActivity aa) {
        activity=aa;
    }
    IndexTabActivity activity;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!activity.loadingDialog.isShowing()
                    && !PaiApp.userConfig.getUserId().equals("")) {
                activity.loadingDialog.show();
            } else if (!activity.loadingDialog.isShowing()
                    && PaiApp.userConfig.getUserId().equals("")) {
                IntentUtil.redirect(activity, LoginActivity.class, false, null);

            }
        }
        // Returning true for every event keeps the tab's own touch and click handling from
        // running.
        return true;
    }
}

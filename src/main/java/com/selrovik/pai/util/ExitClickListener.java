/*
 * Handles both buttons of the exit dialog. Cancel only dismisses it. Confirm stops location
 * updates, destroys and clears the shared map manager, dismisses the dialog, calls the
 * application's shutdown and sets the first-start flag to false.
 */
package com.selrovik.pai.util;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;
import com.selrovik.widget.ListDialog;

class ExitClickListener implements View.OnClickListener {

    private boolean confirm;
    private ListDialog dialog;

    public ExitClickListener(boolean confirm, ListDialog dialog) {
        this.confirm = confirm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        if (this.confirm) {
            PaiApp theApp = (PaiApp) ExitDialog.activity.getApplication();

            theApp.locationClient.stop();

            if (PaiApp.mapManager != null) {
                PaiApp.mapManager.destroy();
                PaiApp.mapManager = null;
            }

            Logger.log("ExitApplicationDialog setFirstStartApp false");
            dialog.dismiss();
            theApp.shutdown();
            PaiApp.userConfig.setFirstStartApp(false);
            // Clearing the static activity set by ExitDialog drops that reference once the confirm
            // path has finished.
            ExitDialog.activity = null;
        } else {
            this.dialog.dismiss();
        }
    }
}

/*
 * Handles the first share choice: it calls InviteAndFollowActivity.callShareToWeixin with 1, then
 * closes the dialog.
 */
package com.selrovik.pai;

import android.view.View;

class InviteFirstChoiceListener implements View.OnClickListener {
    final InviteChoiceDialog dialog;
    InviteFirstChoiceListener(InviteChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        InviteAndFollowActivity.callShareToWeixin(dialog.activity, 1);
        dialog.dismiss();
    }
}

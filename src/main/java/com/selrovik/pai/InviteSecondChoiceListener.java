/*
 * Handles the second share choice: it calls InviteAndFollowActivity.callShareToWeixin with 2, then
 * closes the dialog.
 */
package com.selrovik.pai;

import android.view.View;

class InviteSecondChoiceListener implements View.OnClickListener {
    final InviteChoiceDialog dialog;
    InviteSecondChoiceListener(InviteChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        InviteAndFollowActivity.callShareToWeixin(dialog.activity, 2);
        dialog.dismiss();
    }
}

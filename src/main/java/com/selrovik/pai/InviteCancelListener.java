/*
 * Cancel handler that only dismisses the InviteChoiceDialog it was built with.
 */
package com.selrovik.pai;

import android.view.View;

class InviteCancelListener implements View.OnClickListener {
    final InviteChoiceDialog dialog;
    InviteCancelListener(InviteChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}

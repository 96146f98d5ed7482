/*
 * Reaches MessageActivity through the dialog's owner listener, calls clearAll, then dismisses the
 * dialog.
 */
package com.selrovik.pai;

import android.view.View;

class MessageDeleteConfirmListener implements View.OnClickListener {
    final MessageDeleteDialog owner;
    MessageDeleteConfirmListener(MessageDeleteDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.owner.activity.clearAll();
        owner.dismiss();
    }
}

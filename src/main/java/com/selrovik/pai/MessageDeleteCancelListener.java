/*
 * Cancel handler that only dismisses its MessageDeleteDialog and leaves every message untouched.
 */
package com.selrovik.pai;

import android.view.View;

class MessageDeleteCancelListener implements View.OnClickListener {
    final MessageDeleteDialog owner;
    MessageDeleteCancelListener(MessageDeleteDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.dismiss();
    }
}

/*
 * Opens a new delete confirmation dialog and passes itself, so the dialog can reach the activity.
 */
package com.selrovik.pai;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {
    final MessageActivity activity;
    MessageDeleteClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        new MessageDeleteDialog(this, activity).show();
    }
}

package com.selrovik.pai;

import android.view.View;

class MessageRefreshClickListener implements View.OnClickListener {
    final MessageActivity activity;
    MessageRefreshClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        // A tap on the private message page's loading view loads the messages again.
        activity.loadMessages(false, false);
    }
}

/*
 * Puts the notice badge into its loading state, then reloads the unread count and the notices,
 * with both loadNotices flags false.
 */
package com.selrovik.pai;

import android.view.View;

class MessageClearClickListener implements View.OnClickListener {
    final MessageActivity activity;
    MessageClearClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.noticeTabBadge.showLoading();
        activity.loadUnreadCount();
        activity.loadNotices(false, false);
    }
}

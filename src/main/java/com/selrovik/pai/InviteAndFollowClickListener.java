/*
 * Runs the owning activity's loadTopUsers on any click, whatever view was clicked.
 */
package com.selrovik.pai;

import android.view.View;

class InviteAndFollowClickListener implements View.OnClickListener {
    final InviteAndFollowActivity activity;
    InviteAndFollowClickListener(InviteAndFollowActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.loadTopUsers();
    }
}

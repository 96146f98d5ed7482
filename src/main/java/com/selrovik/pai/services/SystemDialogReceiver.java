package com.selrovik.pai.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reads why the system dialogs were closed: "homekey" is a Home press, "recentapps" (a long
 * Home press) the second Home callback. Nothing happens while the watcher has no listener.
 */
class SystemDialogReceiver extends BroadcastReceiver {
    final SystemDialogWatcher watcher;

    SystemDialogReceiver(SystemDialogWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (watcher.listener == null) {
            return;
        }
        if ("homekey".equals(reason)) {
            watcher.listener.onHomePressed();
        } else if ("recentapps".equals(reason)) {
            watcher.listener.onHomeReleased();
        }
    }
}

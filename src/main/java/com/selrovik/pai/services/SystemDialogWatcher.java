/*
 * Registers a SystemDialogReceiver for the close-system-dialogs broadcast and holds the
 * HomeKeyListener. PullMessageService sets HomeKeyHandler as that listener before it calls
 * register.
 */
package com.selrovik.pai.services;

import android.content.Context;
import android.content.IntentFilter;

public class SystemDialogWatcher
{
    private Context context;
    private IntentFilter filter;
    HomeKeyListener listener;
    private SystemDialogReceiver receiver;
    
    public SystemDialogWatcher(final Context context) {
        super();
        this.context = context;
    }
    
    public void register() {
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.receiver = new SystemDialogReceiver(this);
        this.context.registerReceiver(this.receiver, this.filter);
    }
    
    public void setListener(final HomeKeyListener listener) {
        this.listener = listener;
    }
    
    /**
     * If register was never called, this does nothing.
     */
    public void unregister() {
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
        }
    }
}

/*
 * Receives the screen broadcasts registered by ScreenEventManager. Screen-on is only logged, and
 * screen-off posts message 2, which ScreenHandlerCallback turns into stopping the location client.
 */
package com.selrovik.pai.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovik.common.log.Logger;

class ScreenReceiver extends BroadcastReceiver
{
    final ScreenEventManager manager;
    
    ScreenReceiver(final ScreenEventManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (action.equals("android.intent.action.SCREEN_ON")) {
            Logger.debug("ScreenEventManager", "屏幕解锁广播...");
            return;
        }
        if (action.equals("android.intent.action.SCREEN_OFF")) {
            Logger.debug("ScreenEventManager", "屏幕加锁广播...");
            // The message is posted rather than handled here, so the stop runs on the handler's
            // looper thread.
            this.manager.handler.sendMessage(this.manager.handler.obtainMessage(2));
        }
    }
}

/*
 * Handles screen messages. Message 2 stops the application's location client if it is running, and
 * message 1 starts it if it is not.
 */
package com.selrovik.pai.services;

import android.os.Handler;
import android.os.Message;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;

class ScreenHandlerCallback implements Handler.Callback
{
    final ScreenEventManager manager;
    
    ScreenHandlerCallback(final ScreenEventManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public boolean handleMessage(final Message message) {
        // The application is reached through manager.context, which is set only while
        // ScreenEventManager is registered.
        final boolean started = ((PaiApp)this.manager.context.getApplicationContext()).locationClient.isStarted();
        switch (message.what) {
            default: {
                return false;
            }
            case 2: {
                if (started) {
                    Logger.debug("localClient stop");
                    ((PaiApp)this.manager.context.getApplicationContext()).locationClient.stop();
                    return false;
                }
                break;
            }
            case 1: {
                if (!started) {
                    Logger.debug("localClient stop");
                    ((PaiApp)this.manager.context.getApplicationContext()).locationClient.start();
                    return false;
                }
                break;
            }
        }
        // Every path returns false, so the Handler still passes the message to its own
        // handleMessage.
        return false;
    }
}

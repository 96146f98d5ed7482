/*
 * One shared registration for screen on and off broadcasts. ScreenReceiver forwards screen-off to
 * handler, and ScreenHandlerCallback uses context to reach the application's location client.
 */
package com.selrovik.pai.services;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.selrovik.common.log.Logger;

public class ScreenEventManager
{
    private static ScreenEventManager INSTANCE;
    Context context;
    Handler handler;
    private ScreenReceiver receiver;
    private boolean registered;
    
    static {
        ScreenEventManager.INSTANCE = new ScreenEventManager();
    }
    
    private ScreenEventManager() {
        super();
        this.registered = false;
        // Handler() binds to the looper of the thread that loads this class, so the first use must
        // come from a thread with a Looper.
        this.handler = new Handler(new ScreenHandlerCallback(this));
    }
    
    public static ScreenEventManager getInstance() {
        synchronized (ScreenEventManager.class) {
            return ScreenEventManager.INSTANCE;
        }
    }
    
    /**
     * Registers at most once until unregister is called; later calls are ignored even when they
     * pass another context. The context is kept for unregistering and for the handler callback.
     */
    public void register(final Context context) {
        synchronized (this) {
            if (!this.registered) {
                this.registered = true;
                this.context = context;
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.SCREEN_OFF");
                intentFilter.addAction("android.intent.action.SCREEN_ON");
                Logger.debug("ScreenEventManager", "注册屏幕解锁、加锁广播接收者...");
                if (this.receiver == null) {
                    this.receiver = new ScreenReceiver(this);
                }
                context.registerReceiver(this.receiver, intentFilter);
            }
        }
    }
    
    /**
     * A repeat call does nothing. After this, register can run again and reuses the same receiver.
     */
    public void unregister() {
        synchronized (this) {
            if (this.registered) {
                this.registered = false;
                Logger.debug("ScreenEventManager", "注销屏幕解锁、加锁广播接收者...");
                this.context.unregisterReceiver(this.receiver);
                this.context = null;
            }
        }
    }
}

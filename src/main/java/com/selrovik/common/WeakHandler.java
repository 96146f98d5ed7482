/*
 * Handler that forwards each message to a listener held only weakly, so messages are dropped
 * silently once the listener has been garbage-collected.
 */
package com.selrovik.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
	
	WeakReference ref;
	
	public WeakHandler(MessageListener listener){
		ref = new WeakReference(listener);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MessageListener listener = (MessageListener)ref.get();
		if(listener!=null){
			listener.onMessage(msg);
		}
	}
	
}

/*
 * Callback that receives Message objects; WeakHandler forwards each handled message to it.
 */
package com.selrovik.common;

import android.os.Message;

public interface MessageListener {
	
	public void onMessage(Message msg);

}

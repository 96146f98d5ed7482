/*
 * Handler whose handleMessage only passes messages to the base Handler, adding no behaviour of its
 * own.
 */
package com.selrovik.pai;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    @Override
    public void handleMessage(Message message){
    	super.handleMessage(message);
    }
}

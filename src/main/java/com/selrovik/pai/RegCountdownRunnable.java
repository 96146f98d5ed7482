/*
 * Runs a countdown for RegV3Activity off the main thread. It posts one what=0 message per second
 * to the activity's uiHandler, carrying the seconds left in arg1, and then a final what=1 message.
 */
package com.selrovik.pai;

import android.os.Message;

class RegCountdownRunnable implements Runnable {
	final RegV3Activity activity;
	RegCountdownRunnable(RegV3Activity activity){
        this.activity = activity;
    }
	@SuppressWarnings("static-access")
	@Override
    public void run() {
        // The value is decremented before it is sent, so arg1 runs 59, 58, ... 0, and exactly
        // sixty ticks go out.
        int value = 60;
        while (value > 0) {
        	value--;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = value;
            this.activity.uiHandler.sendMessage(msg);
            try {
                // An interrupt only prints the stack trace; the loop keeps counting down.
                Thread.currentThread().sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message msg = new Message();
        msg.what = 1;
        this.activity.uiHandler.sendMessage(msg);
    }
}

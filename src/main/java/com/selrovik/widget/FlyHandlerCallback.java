package com.selrovik.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Each message 0 moves the lines one step, redraws and queues the next step.
 */
class FlyHandlerCallback implements Handler.Callback {
	final HDFlyView view;

	FlyHandlerCallback(HDFlyView view) {
		this.view = view;
	}

	@Override
	public boolean handleMessage(Message msg) {
		view.updatePoints();
		view.invalidate();
		view.handler.sendEmptyMessageDelayed(0, 30);
		return true;
	}
}

package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * On the "ACTION_UP" broadcast, lifts the touch that IndexTabFalseActivity put down in onCreate, so
 * the page runs its finger-up handling.
 */
class ActionUpReceiver extends BroadcastReceiver {
	final IndexTabFalseActivity activity;

	ActionUpReceiver(IndexTabFalseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long time = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 100, 0));
	}
}

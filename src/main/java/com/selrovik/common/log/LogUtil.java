package com.selrovik.common.log;

import android.util.Log;

/**
 * Log output for views and screens; the one-argument forms use a fixed tag.
 */
public class LogUtil {
	private static final String TAG = "selrovik";

	public static void d(String tag, String msg) {
		Log.d(tag, "" + msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, "" + msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, "" + msg);
	}

	public static void info(String msg) {
		Log.i(TAG, "" + msg);
	}

	public static void log(String msg) {
		Log.i(TAG, "" + msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, "" + msg);
	}

	public static void logTag(String tag, String msg) {
		Log.i(tag, "" + msg);
	}
}

/*
 * Logs a warning through android.util.Log when a deprecated attribute is used, naming its
 * replacement.
 */
package com.selrovik.common.widget.pulltorefresh.internal;

import android.util.Log;

public class Utils {

	static final String LOG_TAG = "PullToRefresh";

	public static void warnDeprecation(String depreacted, String replacement) {
		Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
	}

}

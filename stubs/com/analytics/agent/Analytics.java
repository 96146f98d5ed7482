// Stand-in for the analytics agent SDK (com.analytics.agent.Analytics; the app also names it
// com.stats.agent.Analytics, com.tracking.analytics.Analytics, com.tracking.agent.TrackingAgent and
// com.b.a.a_2). Every call only logs; nothing is collected or sent.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class Analytics {
	private static final String TAG = "Analytics";

	private Analytics() {
	}

	private static void log(String event, Context context) {
		Log.d(TAG, event + " " + context.getClass().getName());
	}

	public static void init(Context context) { log("init", context); }

	public static void setAutoLocation(boolean enabled) { Log.d(TAG, "setAutoLocation " + enabled); }

	public static void onCreate(Context context) { log("onCreate", context); }

	public static void onActivityCreate(Context context) { log("onActivityCreate", context); }

	public static void registerPage(Context context) { log("registerPage", context); }

	public static void trackCreate(Context context) { log("trackCreate", context); }

	public static void onPause(Context context) { log("onPause", context); }

	public static void onActivityPause(Context context) { log("onActivityPause", context); }

	public static void pausePage(Context context) { log("pausePage", context); }

	public static void unregisterPage(Context context) { log("unregisterPage", context); }

	public static void onResume(Context context) { log("onResume", context); }

	public static void onActivityResume(Context context) { log("onActivityResume", context); }

	public static void resumePage(Context context) { log("resumePage", context); }

	public static void onEvent(Context context, String eventId, String label) {
		log("onEvent " + eventId + " " + label, context);
	}
}

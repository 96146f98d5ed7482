package com.selrovik.pai.stat;

import com.selrovik.common.util.DataUtil;
import com.selrovik.pai.PaiApp;

/**
 * Sends one page event (E1, E2, E3 ...) to the stat server through PaiApp.buildStatUrl: method
 * "pageevent", page "event-page", in the form of the "in-"/"out-" page views.
 */
public class StatisticsUtil {
	public static void onEvent(String page, String event) {
		DataUtil.uploadData(PaiApp.buildStatUrl("pageevent", event + "-" + page), null);
	}

	public static void onPageEvent(String page, String event) {
		onEvent(page, event);
	}

	public static void track(String page, String event) {
		onEvent(page, event);
	}

	public static void logEvent(String page, String event) {
		onEvent(page, event);
	}
}

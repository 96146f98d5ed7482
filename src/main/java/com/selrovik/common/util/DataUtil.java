package com.selrovik.common.util;

import com.selrovik.common.http.HttpRequestTask;

import java.util.HashMap;

/**
 * Sends a statistics record to its URL in the background; the answer is not read.
 */
public class DataUtil {

	/**
	 * GET of url, or a POST of params when there are any.
	 */
	public static void uploadData(String url, HashMap params) {
		if (params == null) {
			TaskUtil.startTask(new HttpRequestTask(), url);
		} else {
			TaskUtil.startTask(new HttpRequestTask(), url, params);
		}
	}
}

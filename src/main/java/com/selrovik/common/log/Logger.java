package com.selrovik.common.log;

import android.content.Context;
import android.util.Log;

import com.selrovik.common.BaseApplication;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.PhoneInfoUtil;

import java.util.HashMap;

/**
 * App-wide log output, and the base query (sent as request headers) that HttpRequestTask adds to
 * the requests of each app id.
 */
public class Logger {
	private static final String TAG = "selrovik";

	public static void log(String msg) {
		Log.i(TAG, "" + msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, "" + msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, "" + msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, "" + msg);
	}

	public static void logTag(String tag, String msg) {
		Log.i(tag, "" + msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.i(tag, "" + msg);
	}

	public static void print(String msg) {
		System.out.println(msg);
	}

	public static HashMap getAppId2Params(RequestMethod method) {
		return getBaseParams("2", method);
	}

	public static HashMap getAppId3Params(RequestMethod method) {
		return getBaseParams("3", method);
	}

	public static HashMap getAppId5Params(RequestMethod method) {
		return getBaseParams("5", method);
	}

	private static HashMap getBaseParams(String appId, RequestMethod method) {
		Context context = BaseApplication.getInstance();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("method", method.name());
		params.put("vc", Integer.toString(ManifestMetaDataUtil.getVersionCode(context)));
		params.put("vn", ManifestMetaDataUtil.getVersionName(context));
		params.put("deviceid", PhoneInfoUtil.getDeviceId(context));
		return params;
	}
}

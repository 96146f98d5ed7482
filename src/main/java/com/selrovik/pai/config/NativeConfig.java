package com.selrovik.pai.config;

/**
 * The app id and key that the API and stat URLs carry. They are not built into the app: they come
 * from the system properties pai.appId and pai.appKey, which the start and the tests set.
 */
public class NativeConfig {
	public static String getAppId() {
		return System.getProperty("pai.appId", "");
	}

	public static String getAppKey() {
		return System.getProperty("pai.appKey", "");
	}
}

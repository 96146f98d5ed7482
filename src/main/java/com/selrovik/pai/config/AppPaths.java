package com.selrovik.pai.config;

/**
 * Working folders under the app's folder on external storage; they end in "/".
 */
public class AppPaths {
	public static final String BASE_DIR = PathConfig.haopaiDir;
	public static final String TEMP_DIR = PathConfig.haopaiDir + "temp/";
	public static final String CACHE_DIR = PathConfig.haopaiDir + "cache/";
}

package com.selrovik.pai.config;

import com.selrovik.common.BaseApplication;

/**
 * The settings under the name the social screens use; the accessors are AppSettings'.
 */
public class AppConfig extends AppSettings {
	private static AppConfig instance;

	private AppConfig() {
		super(BaseApplication.getInstance());
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}
}

package com.selrovik.pai.session;

import com.selrovik.common.BaseApplication;
import com.selrovik.pai.config.AppSettings;

/**
 * The logged-in user's session and the settings around it, reached without a Context. It reads
 * and writes the same preferences as PaiApp.userConfig, through AppSettings' accessors.
 */
public class UserSession extends AppSettings {
	private static UserSession instance;

	private UserSession() {
		super(BaseApplication.getInstance());
	}

	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}
}

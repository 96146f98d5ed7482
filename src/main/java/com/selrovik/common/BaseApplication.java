/*
 * Application subclass that publishes itself through a static getter once onCreate runs, and keeps
 * one process-wide logged-in flag that is false until set.
 */
package com.selrovik.common;

import android.app.Application;

public abstract class BaseApplication extends Application{

	static BaseApplication instance;
	private boolean loggedIn = false;
	
	public static BaseApplication getInstance() {
		return instance;
	}
	
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
	
	public boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}

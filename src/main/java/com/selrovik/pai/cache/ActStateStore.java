/*
 * One process-wide map from entry key to ActVisibility, reached through getInstance; getStates
 * returns the live map, so changes made through it show up in the store.
 */
package com.selrovik.pai.cache;

import com.selrovik.pai.data.ActVisibility;

import java.util.HashMap;

/**
 * Remembers, per activity entry key, whether the user has opened that entry.
 */
public class ActStateStore {
	private static final ActStateStore instance = new ActStateStore();
	private final HashMap<String, ActVisibility> states = new HashMap<String, ActVisibility>();

	public static ActStateStore getInstance() {
		return instance;
	}

	public HashMap<String, ActVisibility> getStates() {
		return states;
	}

	/**
	 * Creates the entry the first time a key is used, then only overwrites clicked, so act fields
	 * set elsewhere are kept.
	 */
	public void setState(String key, int clicked) {
		ActVisibility state = states.get(key);
		if (state == null) {
			state = new ActVisibility();
			states.put(key, state);
		}
		state.clicked = clicked;
	}
}

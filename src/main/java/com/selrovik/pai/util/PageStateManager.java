package com.selrovik.pai.util;

import java.util.HashMap;

/**
 * Which pages are showing: a page registers its type and object id while resumed and
 * unregisters with the id it got.
 */
public class PageStateManager {

	private static final PageStateManager instance = new PageStateManager();

	private final HashMap<Integer, int[]> pages = new HashMap<Integer, int[]>();
	private int lastId;

	public static PageStateManager getInstance() {
		return instance;
	}

	public synchronized int register(int pageType, int objectId) {
		lastId++;
		pages.put(lastId, new int[] {pageType, objectId});
		return lastId;
	}

	public synchronized void unregister(int id) {
		pages.remove(id);
	}
}

package com.selrovik.pai.netdata;

import java.util.ArrayList;

/**
 * An industry category, or one industry within it: its id (the cid Account.updateIndustry takes),
 * its name and, for a category, its industries.
 */
public class IndustryCategory {
	private final int id;
	private final String name;
	private final ArrayList<IndustryCategory> children = new ArrayList<IndustryCategory>();

	public IndustryCategory(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<IndustryCategory> getChildren() {
		return children;
	}
}

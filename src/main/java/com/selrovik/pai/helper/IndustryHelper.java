package com.selrovik.pai.helper;

import com.selrovik.pai.netdata.IndustryCategory;

import java.util.ArrayList;

/**
 * Lays out the industries for the expandable list: one list of industries per category.
 */
public class IndustryHelper {
	private static IndustryHelper instance;

	public static synchronized IndustryHelper getInstance() {
		if (instance == null) {
			instance = new IndustryHelper();
		}
		return instance;
	}

	public ArrayList<ArrayList<IndustryCategory>> getSelectedList(ArrayList<IndustryCategory> categories) {
		ArrayList<ArrayList<IndustryCategory>> children = new ArrayList<ArrayList<IndustryCategory>>();
		for (IndustryCategory category : categories) {
			children.add(category.getChildren());
		}
		return children;
	}
}

/*
 * Serves an expandable list of industries from two parallel lists. groups holds the categories,
 * and children holds, at the same index, the industries under each. Every child lookup indexes
 * children by group position, so the two lists must stay the same length and in the same order.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.IndustryCategory;

import java.util.ArrayList;

/**
 * The industry picker: the categories as groups, each with its industries (children.get(group))
 * as children, every row showing its name.
 */
public class IndustryAdapter extends BaseExpandableListAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<IndustryCategory> groups;
	/**
	 * children.get(i) must exist for every group index i; getChildrenCount, getChild and
	 * getChildView all read it without checks.
	 */
	private final ArrayList<ArrayList<IndustryCategory>> children;

	public IndustryAdapter(Context context, ArrayList<IndustryCategory> groups, ArrayList<ArrayList<IndustryCategory>> children) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.children = children;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		// Ids come from the category objects themselves, which is what lets hasStableIds return
		// true. They should stay unique among groups and among each group's children.
		return groups.get(groupPosition).getId();
	}

	public long getChildId(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition).getId();
	}

	public boolean hasStableIds() {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Groups use the platform's simple expandable row and children a centred single-text
			// row; both layouts' root view is cast straight to TextView.
			convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		}
		((TextView) convertView).setText(groups.get(groupPosition).getName());
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_singletext_center, parent, false);
		}
		((TextView) convertView).setText(children.get(groupPosition).get(childPosition).getName());
		return convertView;
	}

	/**
	 * Every child is selectable, so a tap on any industry reaches the list's child click handling.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

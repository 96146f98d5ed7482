package com.selrovik.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * A list adapter over a data list that pages of data are added to.
 */
public abstract class BaseListAdapter extends ListDataAdapter {
	protected Context context;

	public BaseListAdapter(Context context, List items) {
		super(items);
		this.context = context;
	}

	/**
	 * Adds a page of data, after emptying the list first when clear is set, and redraws.
	 */
	public void addDataList(List list, boolean clear) {
		if (clear) {
			items.clear();
		}
		items.addAll(list);
		notifyDataSetChanged();
	}
}

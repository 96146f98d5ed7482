/*
 * Shows interests as cells, marking those the caller already chose. The adapter starts with an
 * empty list and shows nothing until interests are added to items.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.InterestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest cells; those whose name is in selectedNames are shown selected. The interests are set
 * into items once loaded.
 */
public class HobbyAdapter extends InflatingAdapter {
	/**
	 * Kept by reference and read on every bind, so edits to this list show after
	 * notifyDataSetChanged.
	 */
	private final List selectedNames;

	public HobbyAdapter(Context context, List selectedNames) {
		super(context, new ArrayList());
		this.selectedNames = selectedNames;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.hobby_item, parent, false);
		InterestData interest = (InterestData) getItem(position);
		TextView nameView = (TextView) convertView.findViewById(R.id.hobby_name);
		nameView.setText(interest.name);
		// Matching is by name through List.contains, so two interests with the same name are both
		// shown selected.
		nameView.setSelected(selectedNames.contains(interest.name));
		return convertView;
	}
}

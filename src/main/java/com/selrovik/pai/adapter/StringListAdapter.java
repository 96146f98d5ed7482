/*
 * Shows each string of the list as one text row. It reuses a recycled row when one is given and
 * looks up the row's text view on every bind.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class StringListAdapter extends InflatingAdapter {
	private List items10;

	public StringListAdapter(Context c, List items) {
		super(c, items);
		items10 = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every item must be a String, or this cast throws.
		String content = (String) items10.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_string_list, null);
		}

		TextView title = (TextView) convertView.findViewById(R.id.itemName);
		title.setText(content);
		return convertView;
	}

}

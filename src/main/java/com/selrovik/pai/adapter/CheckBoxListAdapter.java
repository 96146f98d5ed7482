/*
 * Shows a list of label and flag pairs as checkbox rows and reports row clicks through the
 * OnItemCheckedListener given to setListener. The check mark is drawn only from the data, so a
 * change shows only after the list item and the view are updated. Each call to getView inflates a
 * new row.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class CheckBoxListAdapter extends InflatingAdapter {

	OnItemCheckedListener listener;

	public CheckBoxListAdapter(Context context, List list) {
		super(context, list);
	}

	public void setListener(OnItemCheckedListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.listitem_checkbox, null);
		TextView contentView = (TextView) convertView
				.findViewById(R.id.content);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		// Each item is a String array: index 0 is the label, and index 1 is "0" for unchecked and
		// any other value for checked.
		String[] item = (String[]) items.get(position);
		contentView.setText(item[0]);
		if (item[1].equals("0")) {
			checkBox.setChecked(false);
		} else {
			checkBox.setChecked(true);
		}
		convertView.setOnClickListener(new CheckBoxClickListener(this, position));

		return convertView;
	}

}

package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.Arrays;

/**
 * The sex filter laid over the eating-together lists: one row per choice (women, men, anyone),
 * whose position is the filter's value; the chosen row (-1 none) is marked.
 */
public class CoverAdapter extends InflatingAdapter {
	private final int selected;

	public CoverAdapter(Context context, int selected) {
		super(context, Arrays.asList(context.getResources().getStringArray(R.array.eat_sex_filter)));
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_single_line_left, parent, false);
		}
		TextView text = (TextView) convertView;
		text.setText((String) items.get(position));
		text.setTextColor(context.getResources().getColor(position == selected ? R.color.highlight : R.color.font_gray));
		return convertView;
	}
}

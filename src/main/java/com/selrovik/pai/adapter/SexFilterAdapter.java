package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.SexFilterInfo;
import com.selrovik.pai.R;

import java.util.ArrayList;

/**
 * The sex filter's rows (both, women, men) as SexFilterInfo; the row of the filter it was made with
 * shows the mark.
 */
public class SexFilterAdapter extends InflatingAdapter {
	private int selectedId;

	public SexFilterAdapter(Context context, int sex) {
		super(context, new ArrayList());
		items.add(new SexFilterInfo(-1, "全部"));
		items.add(new SexFilterInfo(0, "女"));
		items.add(new SexFilterInfo(1, "男"));
		selectedId = sex;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.wheel_popup_item, null);
		}
		SexFilterInfo info = (SexFilterInfo) items.get(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(info.name);
		view.findViewById(R.id.arrow_right).setVisibility(info.id == selectedId ? View.VISIBLE : View.GONE);
		return view;
	}
}

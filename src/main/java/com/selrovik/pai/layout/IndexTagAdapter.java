package com.selrovik.pai.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.ArrayList;

/**
 * Cells of the IndexTagLayout grid: one text cell per tag. The list is the layout's own, so its
 * changes show after notifyDataSetChanged.
 */
class IndexTagAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList data;

	IndexTagAdapter(IndexTagLayout layout, Context context, ArrayList data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.index_tag_item, parent, false));
		view.setText(String.valueOf(data.get(position)));
		return view;
	}
}

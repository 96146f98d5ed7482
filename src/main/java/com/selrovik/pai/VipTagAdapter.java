/*
 * Adapter that shows a VIP user's tag strings, one TextView cell each, colouring the cells
 * alternately by position.
 */
package com.selrovik.pai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.adapter.ListDataAdapter;

import java.util.List;

class VipTagAdapter extends ListDataAdapter {
	private LayoutInflater inflater;
	final VipUserInfoActivity activity;
	private Context context;
	
	public VipTagAdapter(VipUserInfoActivity activity, Context context, List<String> users) {
		super(users);
		this.activity = activity;
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String tag = (String) this.items.get(position);

		// A fresh view is inflated on every call rather than reusing convertView, so each cell
		// gets its background and clickability set from scratch.
		convertView = this.inflater.inflate(R.layout.vip_user_tag_item, null);
		
		TextView textView = (TextView) convertView.findViewById(R.id.tagText);
		
		textView.setText(tag);
		
		// Even positions get the blue shape and odd ones the red, so positions 0, 1 and 2 come out
		// blue, red, blue.
		if(position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.shape_tag_blue);
		} else {
			convertView.setBackgroundResource(R.drawable.shape_tag_red);
		}
		
		// Cells are made non-clickable here, so taps on a tag do nothing.
		convertView.setClickable(false);
		
		return convertView;
	}
}

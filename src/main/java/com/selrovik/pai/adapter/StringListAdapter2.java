/*
 * Shows a list of strings, one per row, in the sh_name text view of an inflated item layout.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class StringListAdapter2 extends InflatingAdapter{

	public StringListAdapter2(Context context, List list) {
		super(context, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String str = (String)items.get(position);
		// Rows are recycled when possible, but the text view is looked up again on every call
		// because no holder is kept.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_cookstyle_item, null);
		}
		final TextView tv = (TextView)convertView.findViewById(R.id.sh_name);
		tv.setText(str);
		return convertView;
	}
}

/*
 * Shows place suggestions for a search. An entry with id -1 or a null address becomes a green row
 * that quotes the typed name after 查找. Any other entry becomes a row with the shop name, the
 * address and a visible divider. Each call inflates a new row from one of two layouts.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.GeoPoint2;

import java.util.ArrayList;

public class SearchSuggestionAdapter extends InflatingAdapter {
	ArrayList items9;
	// 获取padding大小
	int padding;
	String searchPrefix;

	public SearchSuggestionAdapter(Context context, ArrayList list) {
		super(context, list);
		items9 = list;
		searchPrefix = context.getString(R.string.search_query_prefix);
		// The font_normal dimension, converted to whole pixels, is used as the query row's left,
		// top and bottom padding.
		padding = (int) context.getResources().getDimension(
				R.dimen.font_normal);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		android.view.View view;
		GeoPoint2 item = (GeoPoint2) items9.get(position);
		if (item.getId() == -1 || item.getAddress() == null) {
			view = inflater.inflate(R.layout.listitem_recommend, null);
			TextView query = (TextView) view.findViewById(R.id.recommendText);
			query.setText((new StringBuilder()).append("查找\"")
					.append(item.getName()).append("\"").toString());
			query.setTextColor(context.getResources().getColor(R.color.green));
			query.setPadding(padding, padding, 0, padding);
		} else {
			view = inflater.inflate(R.layout.listitem_shop_item, null);
			TextView shopName = (TextView) view.findViewById(R.id.shopName);
			TextView address = (TextView) view.findViewById(R.id.address);
			View divider = view.findViewById(R.id.deliver);
			shopName.setText(item.getName());
			address.setText(item.getAddress());
			divider.setVisibility(View.VISIBLE);

		}
		return view;
	}
}

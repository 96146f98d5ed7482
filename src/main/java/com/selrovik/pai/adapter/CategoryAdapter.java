package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.CategoryItem;

import java.util.List;

/**
 * The category panel of my shares: each CategoryItem's icon and title, the icon of the category
 * shown being its selectedIconRes.
 */
public class CategoryAdapter extends InflatingAdapter {
	/**
	 * The type of the category shown; 0 (the first) until setSelectedType is called.
	 */
	private int selectedType;

	public CategoryAdapter(Context context, List items) {
		super(context, items);
	}

	public void setSelectedType(int type) {
		selectedType = type;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_share_category_item, null);
		}
		CategoryItem item = (CategoryItem) items.get(position);
		((ImageView) convertView.findViewById(R.id.home_share_category_icon))
				.setImageResource(item.type == selectedType ? item.selectedIconRes : item.iconRes);
		((TextView) convertView.findViewById(R.id.home_share_category_title)).setText(item.title);
		return convertView;
	}
}

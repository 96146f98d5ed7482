/*
 * Shows a list of dish-name strings, one row each, reusing recycled rows through a
 * DishNameViewHolder. Rows whose text contains the add-new-dish marker are drawn in a different
 * colour from the others.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class DishNameAdapter extends InflatingAdapter{

	private List items;

	public DishNameAdapter(Context context,List items){
		super(context, items);
		this.items = items;
	}

	/**
	 * Points both this field and the inherited items at the new list so getView and the base
	 * adapter read the same data; it does not call notifyDataSetChanged, so the caller must.
	 */
	public void updateItems(List list){
		items = list;
		super.items = list;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String s = (String) items.get(position);
		DishNameViewHolder dishNameViewHolder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_item_exp_dish_name, null);
			dishNameViewHolder = new DishNameViewHolder();
			dishNameViewHolder.nameText = (TextView) convertView.findViewById(R.id.exp_dish_name);
			dishNameViewHolder.iconView = (ImageView)convertView.findViewById(R.id.right_icon);
			// The right icon is hidden only when a row is first inflated, and nothing shown here
			// makes it visible again.
			dishNameViewHolder.iconView.setVisibility(View.GONE);
			convertView.setTag(dishNameViewHolder);
		}else{
			dishNameViewHolder = (DishNameViewHolder) convertView.getTag();
		}
		// The colour is set on every bind in both branches, so a recycled row never keeps the
		// marker colour from an earlier item.
		if(s.lastIndexOf("添加新菜") != -1){
			dishNameViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.add_dish_yes));
		}else{
			dishNameViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_color_lev_2));
		}
		dishNameViewHolder.nameText.setText(s);
		return convertView;
	}
}

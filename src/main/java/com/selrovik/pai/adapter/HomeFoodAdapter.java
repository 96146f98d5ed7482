/*
 * Binds FoodBean rows of a user's shared foods: a text and an image per row, with no placeholder
 * bitmap while the picture loads.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.FoodBean;

import java.util.List;

/**
 * Rows of a user's shared foods: the cover (held in name) and the dish name (held in description).
 */
public class HomeFoodAdapter extends InflatingAdapter {

	public HomeFoodAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.home_food_item, parent, false);
		FoodBean food = (FoodBean) getItem(position);
		((TextView) convertView.findViewById(R.id.food_name)).setText(food.getDescription());
		// The image address is read from getName and null is passed as the placeholder.
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.food_image), null, food.getName(), 0, 0, 0, 0, false);
		return convertView;
	}
}

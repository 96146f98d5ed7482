package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.FoodBean;

/**
 * A food row opens the detail page of that share (its ShareId is held in image).
 */
class HomeFoodItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFoodV4Activity activity;

	HomeFoodItemClickListener(HomeFoodV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FoodBean food = (FoodBean) parent.getItemAtPosition(position);
		if (food != null)
			PaiDetailPageActivityV3.start(activity, Integer.parseInt(food.getImage()), food.getDescription());
	}
}

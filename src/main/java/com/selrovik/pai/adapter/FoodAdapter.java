/*
 * Fills a three-column grid of RoutineFoodData cells, each with a star count button, a title and a
 * square image sized from the screen width. Both the cell and its button get listeners that open
 * the food detail page for that position.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.RoutineFoodData;

import java.util.ArrayList;

public class FoodAdapter extends InflatingAdapter {

	/**
	 * Loaded once. getView casts it to BitmapDrawable to hand its bitmap to the image loader.
	 */
	private Drawable placeholder;

	public FoodAdapter(Context context, ArrayList foods) {
		super(context, foods);
		try {
			placeholder = context.getResources().getDrawable(R.drawable.ic_default_user_avatar);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RoutineFoodData food = (RoutineFoodData) items.get(position);

		if (view == null) {
			view = inflater.inflate(R.layout.layout_food_grid_item, null);
		}

		Button button = (Button) view.findViewById(R.id.custom_food_stars_button);
		// The empty-string prefix turns the int count into text.
		button.setText("" + food.getStarCount());

		TextView textView = (TextView) view.findViewById(R.id.custom_food_title);
		textView.setText(food.getTitle());

		ImageView image = (ImageView) view.findViewById(R.id.custom_food_image);
		String url = food.getImageUrl();
		
		ImageLoaderUtilV2.instance.setImage(context, image, ((BitmapDrawable)placeholder).getBitmap(),url, 0, 0, 0, 0, false);

		// A third of the screen, less outer and cell spacing. A 720 px screen gives (720-16)/3-4 =
		// 230, and the 2 px margins on each side make each cell 234 px wide.
		int w = (PaiApp.userConfig.getScreenWidth()- 16 )/3 - 4;
		FrameLayout.LayoutParams sameWidth = new FrameLayout.LayoutParams(w, w);
		sameWidth.setMargins(2, 2, 2, 2);
		image.setLayoutParams(sameWidth);
		// New listeners on each bind keep the stored position in step with the cell a recycled
		// view now shows.
		view.setOnClickListener(new FoodItemClickListener(this,position));
		button.setOnClickListener(new FoodButtonClickListener(this, position));
		return view;
	}

}

/*
 * Binds RecipeSummary items to list rows that show a cover image, a title, an author line, a place
 * line, an address line and a count badge. getView reuses recycled rows through an
 * ActivityViewHolder kept as the view tag. It then rewrites the colours, texts and visibility from
 * the current item. The cover is loaded through ImageLoaderUtilV2, with a placeholder bitmap
 * decoded once in the constructor.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.RecipeSummary;

import java.util.ArrayList;

public class ActivityListAdapter extends InflatingAdapter {

	/**
	 * Decoded once and shared by every row. It stays null if decoding runs out of memory, because
	 * that error is caught and only printed.
	 */
	private Bitmap placeholderBitmap;
	/**
	 * Same list instance that is handed to the superclass, so positions used here match the
	 * adapter's items.
	 */
	ArrayList recipes;

	public ActivityListAdapter(Context context, ArrayList items) {
		super(context, items);
		recipes = items;
		try {
			placeholderBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.coupon_img_default);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ActivityViewHolder holder;
		RecipeSummary recipe = (RecipeSummary) recipes.get(position);

		if (view == null) {
			view = inflater.inflate(R.layout.layout_activity_item, parent,
					false);
			holder = new ActivityViewHolder(this);
			holder.coverView = (ImageView) view.findViewById(R.id.cover);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			holder.dateView = (TextView) view.findViewById(R.id.date);
			holder.placeView = (TextView) view.findViewById(R.id.organizer);
			holder.addressView = (TextView) view.findViewById(R.id.address);
			holder.countView = (TextView) view.findViewById(R.id.count);
			view.setTag(holder);
		} else {
			holder = (ActivityViewHolder) view.getTag();
		}
		
		// Reset on every bind because a recycled row may still carry colours set for another item.
		holder.placeView.setTextColor(context.getResources().getColor(R.color.gray));
		holder.addressView.setTextColor(context.getResources().getColor(R.color.gray));

		// The badge state comes from getFavCount. A positive count shows the number on the
		// highlight colour and turns the title black. Zero shows a zero count on gray. A negative
		// value changes nothing in this block.
		if (recipe.getFavCount() > 0) {
			holder.countView.setVisibility(View.VISIBLE);
			int value = recipe.getFavCount();
			holder.countView.setBackgroundColor(context.getResources().getColor(
					R.color.highlight));
			holder.countView.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.countView.setText(value + "张");
			holder.titleView.setTextColor(Color.BLACK);

		} else if (recipe.getFavCount() == 0) {
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setBackgroundColor(context.getResources().getColor(
					R.color.gray));
			holder.countView.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.countView.setText("0" + "张");
		}
		// Runs after the badge block, so a zero getLikeCount hides the badge whatever getFavCount
		// set. For example, fav 3 with like 0 gives no badge and a highlighted date line.
		if (recipe.getLikeCount() == 0) {
			holder.countView.setVisibility(View.GONE);
			holder.dateView.setTextColor(context.getResources().getColor(
					R.color.highlight));
		} else {
			holder.dateView.setTextColor(context.getResources().getColor(
					R.color.gray));
		}
		
		holder.titleView.setText(recipe.getTitle());
		holder.dateView.setText(recipe.getAuthor());
		holder.placeView.setText(recipe.getRegion() + "到" + recipe.getTag());

		// Joins cover and summary with a space. An empty cover with summary "x" gives " x", and
		// both empty leave the line blank.
		String addr = "";
		if (!TextUtils.isEmpty(recipe.getCover())) {
			addr = recipe.getCover();
		}

		if (!TextUtils.isEmpty(recipe.getSummary())) {

			addr += " " + recipe.getSummary();
		}

		holder.addressView.setText(addr);

		ImageLoaderUtilV2.instance.setImage(context, holder.coverView, placeholderBitmap, recipe.getCategory(), 0, 0, 0, 0, false);
		return view;
	}

}

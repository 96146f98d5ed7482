/*
 * Shows a list of CategoryItem events, each with a title, the first ten characters of its icon
 * value, a status label chosen by level and a remote cover image. Row views are cached in an
 * EventViewHolder. The placeholder bitmap is decoded once and shared by all rows.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.CategoryItem;

import java.util.ArrayList;

public class EventListAdapter extends InflatingAdapter{

	/**
	 * Package-private and the same list passed to the constructor, so outside changes show up on
	 * the next redraw.
	 */
	ArrayList items3;
	private Bitmap defaultBitmap;
	public EventListAdapter(Context context,ArrayList items){
		super(context, items);
		items3 = items;
		// An OutOfMemoryError is only logged, leaving the placeholder bitmap null.
		try {
			defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_meal);
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryItem item = (CategoryItem) items3.get(position);
		EventViewHolder contentView;
		if(convertView == null){
			contentView = new EventViewHolder(this);
			// Inflating against the parent with attachToRoot false keeps the layout parameters of
			// the row's root element.
			convertView = inflater.inflate(R.layout.list_item_events, parent, false);
			contentView.coverImage = (ImageView) convertView.findViewById(R.id.event_image);  
		    contentView.titleText = (TextView) convertView.findViewById(R.id.new_dishes_content);
		    contentView.dateText = (TextView) convertView.findViewById(R.id.new_dishes_date);
		    contentView.signupLabel = (TextView) convertView.findViewById(R.id.cash_unit);
		    contentView.statusText = (TextView) convertView.findViewById(R.id.event_status);
		    convertView.setTag(contentView);
		}else{
			contentView = (EventViewHolder) convertView.getTag();
		}
		contentView.titleText.setText(item.getName());
		// Only the first ten characters of getIcon() are shown, so a 19-character value keeps 10,
		// and a value shorter than ten throws StringIndexOutOfBoundsException.
		contentView.dateText.setText(item.getIcon().substring(0, 10));
		// These two colours are set on every bind, so the grey always replaces whatever a recycled
		// row had.
		contentView.dateText.setTextColor(Color.parseColor("#999999"));
		contentView.signupLabel.setTextColor(Color.parseColor("#999999"));
		// Level 0 shows coming soon in green, 1 shows sign-up open in orange, and 2 shows event
		// ended with a grey title. Any other level leaves the status text and title colour of the
		// recycled row.
		switch(item.getLevel()){
		case 0:contentView.statusText.setText("敬请期待");
		contentView.statusText.setTextColor(Color.parseColor("#6a9700"));
		contentView.titleText.setTextColor(Color.parseColor("#333333"));
		break;
		case 1:contentView.statusText.setText("开始报名");
		contentView.statusText.setTextColor(Color.parseColor("#F48F0B"));
		contentView.titleText.setTextColor(Color.parseColor("#333333"));
		break;
		case 2:contentView.statusText.setText("活动结束");
		contentView.statusText.setTextColor(Color.parseColor("#999999"));
		contentView.titleText.setTextColor(Color.parseColor("#999999"));
		break;
		}
		// getDescription() is what gets passed to the image loader as the image source.
		ImageLoaderUtilV2.instance.setImage(context, contentView.coverImage, defaultBitmap, item.getDescription(), 0, 0, 0, 0, false);
		return convertView;
	}

}

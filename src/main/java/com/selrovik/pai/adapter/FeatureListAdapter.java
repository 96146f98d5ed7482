/*
 * Binds feature banners into cover rows and gives each row a new click handler every time it is
 * bound. A recycled view therefore opens the feature it now shows, not the one it showed before.
 * The click picks its destination from the item's type.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.FeatureTopicListActivity;
import com.selrovik.pai.PickContentActivity;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.BannerItem;

import java.util.List;

/**
 * Feature rows: cover and title. A shop exploring feature (type 5) opens its list of shop topics,
 * every other feature its content page.
 */
public class FeatureListAdapter extends InflatingAdapter {
	private final Bitmap placeholder;

	public FeatureListAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pick_cover_item, null);
		}
		// Final so the click listener made below captures this row's feature rather than a later
		// one.
		final BannerItem item = (BannerItem) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.pick_cover_image),
				placeholder, item.cover, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.pick_cover_title)).setText(item.title);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.type == 5) {
					Bundle bundle = new Bundle();
					// A shop exploring feature opens the topic list with a fixed type of 1, plus
					// this feature's id and title.
					bundle.putInt("type", 1);
					bundle.putInt("itemId", item.id);
					bundle.putString("title", item.title);
					IntentUtil.redirect(context, FeatureTopicListActivity.class, false, bundle);
				} else {
					// The content page takes the id as a string, so an id of 42 is passed as "42".
					PickContentActivity.start(context, item.id + "");
				}
			}
		});
		return convertView;
	}
}

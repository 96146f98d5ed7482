/*
 * Binds TopicInfo items into pick_cover_item rows with cover, title and shop subtitle, the same
 * layout as the feature topic rows. The placeholder is decoded once in the constructor and reused
 * for every row.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.TopicInfo;

import java.util.List;

/**
 * Rows of the hot activity list: each TopicInfo's cover, title and shop name.
 */
public class HotActiveListAdapter extends InflatingAdapter {
	private final Bitmap placeholder;

	public HotActiveListAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null parent the layout root's own layout parameters are not applied, so the
			// list gives the row default ones.
			convertView = inflater.inflate(R.layout.pick_cover_item, null);
		}
		TopicInfo topic = (TopicInfo) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.pick_cover_image),
				placeholder, topic.cover, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.pick_cover_title)).setText(topic.title);
		((TextView) convertView.findViewById(R.id.pick_cover_subtitle)).setText(topic.shopName);
		return convertView;
	}
}

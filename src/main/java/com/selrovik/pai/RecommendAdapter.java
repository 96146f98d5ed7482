/*
 * Binds each BannerItem of the list to a recycled row: the cover loads through ImageLoaderUtilV2
 * with the activity's placeholder bitmap, the title is set, and a tap starts PickContentActivity
 * for the item's id.
 */
package com.selrovik.pai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.adapter.InflatingAdapter;
import com.selrovik.pai.netdata.BannerItem;

import java.util.ArrayList;

/**
 * Recommended features: cover and title; a row opens the feature's content page.
 */
class RecommendAdapter extends InflatingAdapter {
	private final DailyListActivity activity;

	RecommendAdapter(Context context, DailyListActivity activity, ArrayList list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is offered for reuse; a reused row keeps its old
		// contents, so every field below is set again for each position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pick_cover_item, null);
		}
		final BannerItem item = (BannerItem) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.pick_cover_image),
				activity.placeholderBitmap, item.cover, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.pick_cover_title)).setText(item.title);
		// A new listener replaces the recycled row's earlier one, so a tap opens the item bound
		// now, not the item the row showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickContentActivity.start(activity, item.id + "");
			}
		});
		return convertView;
	}
}

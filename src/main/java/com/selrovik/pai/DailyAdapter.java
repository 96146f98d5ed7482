/*
 * Binds DailyListActivity's daily entries to recycled pick_cover_item rows. Each row shows its
 * cover, title, date and shop, and opens WebViewActivity with the entry's id.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.adapter.InflatingAdapter;
import com.selrovik.pai.netdata.DailyListData;

import java.util.ArrayList;

/**
 * Daily rows: cover, title, date and shop. A row opens its topic page, which the web view screen
 * loads by id.
 */
class DailyAdapter extends InflatingAdapter {
	private final DailyListActivity activity;

	DailyAdapter(Context context, DailyListActivity activity, ArrayList list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout_ attributes are ignored. Rows
			// after the first come from convertView.
			convertView = inflater.inflate(R.layout.pick_cover_item, null);
		}
		// Final so the click listener below can capture this row's entry. A recycled row gets a
		// new listener on every bind, so a tap opens the entry shown now.
		final DailyListData.Daily daily = (DailyListData.Daily) items.get(position);
		// The activity's shared placeholder bitmap shows while the cover loads.
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.pick_cover_image),
				activity.placeholderBitmap, daily.cover, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.pick_cover_title)).setText(daily.title);
		((TextView) convertView.findViewById(R.id.pick_cover_subtitle)).setText(daily.date + "  " + daily.shopName);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The id goes out as a string extra; for example, id 42 is sent as "42".
				bundle.putString("id", String.valueOf(daily.id));
				IntentUtil.redirect(activity, WebViewActivity.class, false, bundle);
			}
		});
		return convertView;
	}
}

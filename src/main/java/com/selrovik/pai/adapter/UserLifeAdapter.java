/*
 * Fills user_life_item rows from DiaryDetailData with the first image if there is one, the content
 * and the creation time. A tap on a row opens LifeDiaryDetailActivity with the diary's id.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.LifeDiaryDetailActivity;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.DiaryDetailData;

import java.util.List;

/**
 * A user's life diaries: first photo, text and date; a row opens the diary.
 */
public class UserLifeAdapter extends InflatingAdapter {

	public UserLifeAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_life_item, null);
		}
		final DiaryDetailData diary = (DiaryDetailData) items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.life_item_image);
		// A diary with no images hides the image view, and since rows are reused the view is made
		// visible again for a diary that has one; images must not be null.
		if (diary.images.size() > 0) {
			image.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, image, null, diary.images.get(0), 0, 0, 0, 0, false);
		} else {
			image.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.life_item_content)).setText(diary.content);
		((TextView) convertView.findViewById(R.id.life_item_time)).setText(diary.createTime);
		// Set on every bind so a reused row opens the diary it shows now, not the one it showed
		// before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LifeDiaryDetailActivity.start(context, diary.id);
			}
		});
		return convertView;
	}
}

package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.pai.R;
import com.selrovik.pai.SocialTogetherEatInfo;
import com.selrovik.widget.HDSocialTogetherEatItemView;

import java.util.List;

/**
 * Rows of offers to eat together (SocialTogetherEatInfo), each shown as an HDSocialTogetherEatItemView
 * card without its button.
 */
public class SocialListAdapter extends BaseListAdapter {
	private Bitmap placeholder;

	public SocialListAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_photo);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HDSocialTogetherEatItemView card = convertView != null ? (HDSocialTogetherEatItemView) convertView
				: new HDSocialTogetherEatItemView(context);
		card.bindData((SocialTogetherEatInfo) items.get(position), placeholder, "", false);
		card.setButtonVisibility(View.GONE);
		return card;
	}
}

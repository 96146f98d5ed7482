package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.widget.HDSocialTogetherEatItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers to eat together as cards, with their view and sign-up counts and distance. The rows
 * shown are the items whose poster's sex is the filter (0 women, 1 men); any other filter shows
 * them all. Callers change items and then call notifyDataSetChanged.
 */
public class EatListAdapter extends BaseAdapter {
	private final Context context;
	private final List items;
	private final ArrayList shown = new ArrayList();
	private final Bitmap defaultBitmap;
	private int filter = -1;

	public EatListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_photo);
		filterItems();
	}

	public void setFilter(int filter) {
		this.filter = filter;
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	private void filterItems() {
		shown.clear();
		for (Object item : items) {
			if ((filter != 0 && filter != 1) || ((DatingInfo) item).sex == filter) {
				shown.add(item);
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		filterItems();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HDSocialTogetherEatItemView view = (HDSocialTogetherEatItemView) convertView;
		if (view == null) {
			view = new HDSocialTogetherEatItemView(context);
		}
		view.bindData((DatingInfo) shown.get(position), defaultBitmap, "", false);
		view.setButtonVisible(false);
		return view;
	}
}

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
import com.selrovik.pai.netdata.FeedItem;

import java.util.List;

/**
 * Rows of a feed (FeedItem): the photo, who shared it, the dish with its shop, and when. A
 * tap on a row goes to the callback; an item of type 5 is the one row shown when there is nothing
 * to list.
 */
public class FeedAdapter extends InflatingAdapter {

	/**
	 * Told which feed row was tapped.
	 */
	public interface Callback {
		void onFeedClick(FeedItem item);
	}

	private final Bitmap placeholder;
	private Callback callback;

	public FeedAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((FeedItem) items.get(position)).type == 5 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FeedItem item = (FeedItem) items.get(position);
		if (item.type == 5) {
			return convertView != null ? convertView : inflater.inflate(R.layout.feed_empty_item, parent, false);
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.feed_item, parent, false);
		}
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.feed_image),
				placeholder, item.image, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.feed_user)).setText(item.userName);
		((TextView) convertView.findViewById(R.id.feed_name)).setText(item.name + " · " + item.shopName);
		((TextView) convertView.findViewById(R.id.feed_place)).setText(item.createTime);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onFeedClick(item);
				}
			}
		});
		return convertView;
	}
}

/*
 * Shows a feed of content items of five types in one row layout. Each row has a cover image and a
 * type icon, and types 4 and 5 add a thumbnail, title, subtitle and tags. getView recycles rows
 * through a ContentViewHolder and bindItem fills them by type. A click on the row opens the detail
 * screen for its type, and a click on the thumbnail opens the user's profile.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.ContentItem;

import java.util.List;

public class MixedContentAdapter extends InflatingAdapter {

	/**
	 * Placeholders for the cover and thumbnail loads. If decoding runs out of memory, the error is
	 * printed and the bitmap that failed, along with any not yet decoded, stays null.
	 */
	Bitmap bgBitmap;
	Bitmap thumbBitmap;

	public MixedContentAdapter(Context context, List items) {

		super(context, items);

		try {
			this.bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.rounded_image);
			this.thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_avatar);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	private void bindItem(ContentItem item, ContentViewHolder holder) {
		ImageLoaderUtilV2.instance.setImage(context, holder.backgroundView,
				this.bgBitmap, item.coverUrl, 0, 0, 0, 0, false);
		// Types 1 to 3 set only the icon and hide the text container with INVISIBLE, so it still
		// takes up its space. A type outside 1 to 5 leaves the icon and container as the recycled
		// row had them.
		switch (item.type) {
			case 1:
				holder.typeIcon.setImageResource(R.drawable.pai_event_joined);
				holder.container.setVisibility(View.INVISIBLE);
				break;
			case 2:
				holder.typeIcon.setImageResource(R.drawable.pai_event_join);
				holder.container.setVisibility(View.INVISIBLE);
				break;
			case 3:
				holder.typeIcon.setImageResource(R.drawable.pai_event);
				holder.container.setVisibility(View.INVISIBLE);
				break;
			// Type 4 hides both tags, and its thumbnail opens the author's profile.
			case 4:
				holder.typeIcon.setImageResource(R.drawable.pai_content);
				holder.container.setVisibility(View.VISIBLE);
				ImageLoaderUtilV2.instance.setImage(
						context,
						holder.thumbView,
						this.thumbBitmap,
						item.thumbUrl,
						0, 0, 0, 0, false);
				holder.titleView.setText(item.title);
				holder.subtitleView.setText(item.subtitle);
				holder.leftTagView.setVisibility(View.GONE);
				holder.rightTagView.setVisibility(View.GONE);
				holder.thumbView.setOnClickListener(new ContentAuthorClickListener(this, item));
				break;
			// Type 5 sets both tags back to VISIBLE, because a recycled type 4 row may have left
			// them GONE. Its thumbnail opens the owner's profile.
			case 5:
				holder.typeIcon.setImageResource(R.drawable.pai_recipe);
				holder.container.setVisibility(View.VISIBLE);
				ImageLoaderUtilV2.instance.setImage(
						context,
						holder.thumbView,
						this.thumbBitmap,
						item.thumbUrl,
						0, 0, 0, 0, false);
				holder.titleView.setText(item.title);
				holder.subtitleView.setText(item.subtitle);
				holder.leftTagView.setVisibility(View.VISIBLE);
				holder.rightTagView.setVisibility(View.VISIBLE);
				holder.leftTagView.setText(item.leftTagText);
				holder.rightTagView.setText(item.rightTagText);
				holder.thumbView.setOnClickListener(new ContentOwnerClickListener(this, item));
				break;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_event, null);
			holder = new ContentViewHolder(this);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
			holder.backgroundView 	= (ImageView) convertView.findViewById(R.id.bgImg);
			holder.thumbView 		= (ImageView) convertView.findViewById(R.id.thumbImg);
			holder.typeIcon 		= (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView 		= (TextView) convertView.findViewById(R.id.eventTitle);
			holder.subtitleView 	= (TextView) convertView.findViewById(R.id.subTitle);
			holder.leftTagView 		= (TextView) convertView.findViewById(R.id.leftTag);
			holder.rightTagView 	= (TextView) convertView.findViewById(R.id.rightTag);
		} else {
			// A recycled row carries the holder that was set as its tag on first use.
			holder = (com.selrovik.pai.adapter.ContentViewHolder) convertView.getTag();
		}

		// Runs on both branches. For a new row this first attaches the holder, so later recycles
		// find it.
		convertView.setTag(holder);

		ContentItem item = (ContentItem) items.get(position);
		bindItem(item, holder);
		// A new listener is made on each bind, so a recycled row always opens its current item.
		convertView.setOnClickListener(new ContentClickListener(this, item));
		return convertView;
	}

}

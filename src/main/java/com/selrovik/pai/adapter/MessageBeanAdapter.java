/*
 * Binds message entries to rows of a layout chosen by the caller, showing avatar, title, subtitle
 * and status text. Rows are recycled through a MessageViewHolder stored as the view's tag, and a
 * click on the avatar opens the sender's profile.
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
import com.selrovik.pai.data.MessageBean;

import java.util.ArrayList;

public class MessageBeanAdapter extends InflatingAdapter {
	
	Bitmap placeholderBitmap;

	/**
	 * Same list as the one passed to the superclass; getView reads items from here.
	 */
	private ArrayList items12;
	
	/**
	 * Must not be null, because it is unboxed when a new row is inflated.
	 */
	private Integer layoutResId;

	public MessageBeanAdapter(ArrayList items, Context context,Integer layoutResId) {
		super(context, items);
		items12 = items;
		this.layoutResId=layoutResId;
		// If decoding runs out of memory, the error is printed and the placeholder stays null, and
		// that null is passed on to the image loader.
		try {
			this.placeholderBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.pai_default_img);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBean item = (MessageBean) items12.get(position);

		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutResId, null);
			holder = new MessageViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatarImg);
			holder.titleView = (TextView) convertView.findViewById(R.id.message);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		ImageLoaderUtilV2.instance.setImage(context, holder.avatarView, 
				this.placeholderBitmap, item.getAvatarUrl(),		0, 0, 0, 0, false);
		holder.avatarView.setOnClickListener(new MessageUserClickListener(this, item));
		
		holder.titleView.setText(item.getTitle());
		
		// Status 0 draws the status text in the light font color, and any other value draws it in
		// black.
		if(item.getStatus() == 0){
			holder.statusView.setTextColor(context.getResources().getColor(R.color.font_light));
		} else {
			holder.statusView.setTextColor(context.getResources().getColor(R.color.black));
		}
		holder.subtitleView.setText(item.getSubtitle());
		holder.statusView.setText(item.getStatusText());

		return convertView;
	}

}

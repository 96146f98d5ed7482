/*
 * Shows MsgInnerBean messages in two row styles, chosen by whether the message's getLink equals
 * the current user's id. Each row holds a title from getFooter, a subtitle, and an avatar loaded
 * from getTitle over a placeholder. Tapping the avatar opens that sender's home page.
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
import com.selrovik.pai.data.MsgInnerBean;

import java.util.ArrayList;

public class MsgListAdapter extends InflatingAdapter {
	private Bitmap placeholderBitmap;
	private ArrayList messages;
	private String myUserId;

	public MsgListAdapter(Context context, ArrayList items,String myUserId) {
		super(context, items);
		this.messages = items;
		this.myUserId = myUserId;
		try {
			placeholderBitmap = BitmapFactory
					.decodeResource(context.getResources(),
							R.drawable.ic_default_recipe);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	// 0 = 我自己发的
	// 1 = 别人发来的
	@Override
	public int getItemViewType(int position) {
		MsgInnerBean message = (MsgInnerBean) messages.get(position);
		return message.getLink().equals(myUserId) ? 0 : 1;
	}

	/**
	 * Two types give the list separate recycle pools. A view passed back to getView was therefore
	 * inflated for the same type, and its holder matches its layout.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MsgViewHolder holder;
		MsgInnerBean message = (MsgInnerBean) messages.get(position);
		int viewType = getItemViewType(position);
		if (view == null) {
			switch (viewType) {
			case 0:
				// Type 0 uses the _right layout variant; type 1 uses the plain one.
				view = inflater.inflate(R.layout.layout_msg_item_right, null);
				break;
			case 1:
				view = inflater.inflate(R.layout.layout_msg_item, null);
				break;
			}
			holder = new MsgViewHolder();
			holder.avatarView = (ImageView) view.findViewById(R.id.msg_avatar);
			// The listener is bound to the message at the position for which this row was first
			// inflated.
			holder.avatarView.setOnClickListener(new MsgUserClickListener(this, message));
			holder.titleView = (TextView) view.findViewById(R.id.msg_title);
			holder.subtitleView = (TextView) view.findViewById(R.id.subtitle);
		} else {
			holder = (MsgViewHolder) view.getTag();
		}
		// Set on both paths; for a new row this is what lets later recycling find the holder.
		view.setTag(holder);
		holder.titleView.setText(message.getFooter());
		holder.subtitleView.setText(message.getSubtitle());
		ImageLoaderUtilV2.instance.setImage(context, holder.avatarView, placeholderBitmap, message.getTitle(), 0, 0, 0, 0, false);
		return view;
	}

}

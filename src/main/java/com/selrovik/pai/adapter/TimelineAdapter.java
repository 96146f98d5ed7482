/*
 * Binds TimelineItem rows through a TimelineViewHolder kept in each row's tag, and turns like and
 * comment taps into calls on the TimelineActionListener. A like tap goes through sendLike, which
 * calls addLike or removeLike on RequestManager depending on the item's current liked flag. The
 * adapter changes neither the item nor the row itself. It only reports the flipped state once the
 * server answers, so the screen must update the item and refresh the list. Failed requests show
 * the server's message in a toast.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.TimelineItem;

import java.util.HashMap;
import java.util.List;

/**
 * The timeline's rows (TimelineItem): author, time, photo, dish, shop and text, a like button
 * with the like count and a comment button. A like tap likes the photo, or takes a like back,
 * for the signed-in user and, once the server took it, tells the listener the new state; a
 * comment tap asks the listener for the comment box about the item.
 */
public class TimelineAdapter extends InflatingAdapter {
	private TimelineActionListener actionListener;
	/**
	 * Decoded once and shared by every row as the loading image; if decoding runs out of memory it
	 * stays null and the loader gets no placeholder.
	 */
	private Bitmap placeholderBitmap;

	public TimelineAdapter(Context context, List items) {
		super(context, items);
		try {
			placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.list_loading);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	public void setActionListener(TimelineActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * A liked item is unliked, any other liked (type 1, a shared photo).
	 */
	private void sendLike(final TimelineItem item) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The item id is sent as text, e.g. id 42 gives "42".
		params.put("itemid", item.id + "");
		params.put("type", "1");
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onSuccess(NetData data) {
				if (actionListener != null) {
					// item.liked is read when the answer arrives, so the screen must set it to
					// newLike before the next tap for that tap to send the opposite request.
					actionListener.onLikeChanged(item, !item.liked);
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
		};
		// The request follows the flag as it stands: a liked item sends removeLike, any other
		// sends addLike, both with the same params and callback.
		if (item.liked) {
			RequestManager.getInstance().removeLike(params, callback);
		} else {
			RequestManager.getInstance().addLike(params, callback);
		}
	}

	private void bindItem(TimelineViewHolder holder, final TimelineItem item) {
		holder.userView.setText(item.userName);
		holder.timeView.setText(item.time);
		ImageLoaderUtilV2.instance.setImage(context, holder.coverView, placeholderBitmap, item.cover, 0, 0, 0, 0, false);
		holder.nameView.setText(item.name);
		holder.shopView.setText(item.shopName);
		holder.contentView.setText(item.content);
		holder.likeView.setText(String.valueOf(item.likeCount));
		// The drawable left of the count shows the liked state; 0 clears the other three sides.
		holder.likeView.setCompoundDrawablesWithIntrinsicBounds(item.liked ? R.drawable.ui_like_on : R.drawable.ui_like_off, 0, 0, 0);
		// Listeners are set again on every bind so a reused row acts on the item it now shows.
		holder.likeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendLike(item);
			}
		});
		holder.commentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					// The item itself is passed as the comment target, with the reply title and
					// the comment hint strings.
					actionListener.onCommentClick(context.getString(R.string.pai_reply), context.getString(R.string.hint_comment), item);
				}
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimelineViewHolder holder;
		View view = convertView;
		// Only a newly inflated row looks up its child views; a reused row takes its holder from
		// the tag set below.
		if (view == null) {
			view = inflater.inflate(R.layout.timeline_item, null);
			holder = new TimelineViewHolder();
			holder.userView = (TextView) view.findViewById(R.id.timeline_user);
			holder.timeView = (TextView) view.findViewById(R.id.timeline_time);
			holder.coverView = (ImageView) view.findViewById(R.id.timeline_cover);
			holder.nameView = (TextView) view.findViewById(R.id.timeline_name);
			holder.shopView = (TextView) view.findViewById(R.id.timeline_shop);
			holder.contentView = (TextView) view.findViewById(R.id.timeline_content);
			holder.likeView = (TextView) view.findViewById(R.id.timeline_like);
			holder.commentView = (TextView) view.findViewById(R.id.timeline_comment);
			view.setTag(holder);
		} else {
			holder = (TimelineViewHolder) view.getTag();
		}
		bindItem(holder, (TimelineItem) items.get(position));
		return view;
	}
}

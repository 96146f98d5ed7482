/*
 * Binds comment rows by turning each entry into a CommentBean on the fly, then filling in name,
 * content, time and an avatar loaded over a shared placeholder bitmap. Rows are recycled through a
 * holder kept in the row's tag. Every row's reply button shares one click listener and carries its
 * row position as its tag, so the listener can tell which comment was tapped; hideButton hides
 * that button instead.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.ICommentReplyCallback;
import com.selrovik.pai.R;
import com.selrovik.pai.data.CommentBean;
import com.selrovik.pai.netdata.CommentItem;

import java.util.List;

/**
 * Comment list rows with avatar, user name, content, time and a reply button. Items are
 * CommentBean or CommentItem.
 */
public class CommentAdapter extends BaseAdapter{
	Context context;
	List items;
	private int layoutResId;
	private LayoutInflater inflater;
	private Bitmap defaultBitmap;
	private boolean hideButton = false;
	private View.OnClickListener clickListener;

	public CommentAdapter(Context context,List items,int layoutResId,View.OnClickListener listener,int width){
		this.items = items;
		this.layoutResId = layoutResId;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		try{
			// An OutOfMemoryError while decoding is caught and logged, which leaves defaultBitmap
			// null; that null is then passed to the image loader as the placeholder.
			defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.comment_default_bg);
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		this.clickListener = listener;
	}
	
	/**
	 * Rows in the comment_item layout.
	 */
	public CommentAdapter(Context context, List items, View.OnClickListener listener) {
		this(context, items, R.layout.comment_item, listener, 0);
	}
	
	/**
	 * Rows of CommentItem in the comment_item layout, without the reply button: the screen's own
	 * comment box writes the comments.
	 */
	public CommentAdapter(Context context, List items, ICommentReplyCallback callback) {
		this(context, items, R.layout.comment_item, null, 0);
		hideButton = true;
	}
	
	/**
	 * The row at position as a CommentBean.
	 */
	CommentBean getBean(int position) {
		// A CommentItem row is copied into a new CommentBean with its ids turned into strings; any
		// other entry is cast directly, so an entry of a third type throws ClassCastException
		// here.
		Object row = items.get(position);
		if (row instanceof CommentItem) {
			CommentItem item = (CommentItem) row;
			return new CommentBean(String.valueOf(item.commentId), String.valueOf(item.userId), item.userName,
					item.avatar, item.content, item.time);
		}
		return (CommentBean) row;
	}
	
	/**
	 * Affects only rows bound after the call; rows already on screen keep their button state until
	 * getView runs for them again.
	 */
	public void setHideButton(boolean hideButton) {
		this.hideButton = hideButton;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentBean info = getBean(position);
		
		ThumbViewHolder holder ;
		if(convertView==null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new ThumbViewHolder(this);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.comment_image);
			holder.priceView = (TextView)convertView.findViewById(R.id.user_name);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.comment_content);
			holder.titleView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.reply);
		} else {
			holder = (ThumbViewHolder)convertView.getTag();
		}
		convertView.setTag(holder);
		// The row's id is its list position, and it is reset each time the row is rebound.
		convertView.setId(position);
		
		
		holder.priceView.setText(info.getUserName());
		holder.subtitleView.setText(info.getContent());
		holder.titleView.setText(info.getTime());
		holder.avatarView.setOnClickListener(new UserClickListener(this, position));
		
		ImageLoaderUtilV2.instance.setImage(context, holder.avatarView, defaultBitmap, info.getAvatarUrl(), 0, 0, 0, 0, false);
		
		// The reply button's tag is its row position, which the shared clickListener can read
		// back, because that listener is not given the position any other way.
		holder.badgeView.setTag(position);
		// Visibility is set both ways because a recycled row may come from a time when hideButton
		// had another value.
		if(hideButton) {
			holder.badgeView.setVisibility(View.GONE);
		}else{
			holder.badgeView.setVisibility(View.VISIBLE);
		}
		holder.badgeView.setOnClickListener(clickListener);
		
		return convertView;
	}
}

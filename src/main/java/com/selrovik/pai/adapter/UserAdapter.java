/*
 * Lists UserBean items with name, nickname, avatar, badge, a chat button and tags wrapped into
 * rows. The constructor picks a character budget per tag row from the screen width. bindItem then
 * calls addTagRow repeatedly; each call fills one horizontal row and returns the index of the next
 * tag to place. The chat button is hidden on the current user's own row and otherwise opens a chat
 * through UserChatClickListener.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.UserHelper;

import java.util.List;

//user list
public class UserAdapter extends InflatingAdapter {
	
	private Bitmap placeholderBitmap;
	/**
	 * Screens 540 px wide or more use 11, 480 or more use 10 and 320 or more use 8; narrower
	 * screens keep 12.
	 */
	private int maxCharsPerLine = 12;
	
	public UserAdapter(Context context, List items) {
		super(context, items);
		try {
			placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_user_avatar);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		int w = PaiApp.userConfig.getScreenWidth();
		if(w >= 540)
		{
			maxCharsPerLine = 11;
		}
		else if(w >= 480)
		{
			maxCharsPerLine = 10;
		}
		else if(w >= 320)
		{
			maxCharsPerLine = 8;
		}
	}
	
	/**
	 * Adds tags from index i while their summed length stays within maxCharsPerLine, and returns
	 * the first index not placed. An i at or past the end returns tags.length and adds nothing.
	 */
	private int addTagRow(String[] tags,int i, LinearLayout tagRows)
	{
		if(i < tags.length)
		{
			int padding = PhoneInfoUtil.dip2px(context, 3);
			int len = 0;
			int j = i;
			int margin = PhoneInfoUtil.dip2px(context, 5);
			for(; j < tags.length; j++)
			{
				len += tags[j].length();

				// With a budget of 8 and tags "abc", "defg", "hi", the running length goes 3, 7,
				// then 9. The row takes two tags and returns 2, and the next call places "hi" and
				// returns 3.
				if(len > maxCharsPerLine)
				{
					// A lone tag longer than the budget gets a row to itself with no left margin.
					// j moves past it, so the caller's loop always advances.
					if(j==i)//at least one tag every row
					{
						View view = createTagView(tags[j], padding, 0);
						tagRows.addView(view);
						j++;
					}
					
					break;
				}
				else
				{
					View view = createTagView(tags[j], padding, margin);
					tagRows.addView(view);
				}
				
			}
			// A full-width, wrap-height row whose top margin separates it from the row above.
			LinearLayout.LayoutParams rowLy = new LinearLayout.LayoutParams(-1,-2);
			rowLy.setMargins(0, margin, 0, 0);
			tagRows.setLayoutParams(rowLy);
			
			return j;
		}
		else
		{
			return tags.length;
		}
	}
	
	/**
	 * Builds a single-line tag label; size 14 is in scaled pixels, the default unit of
	 * setTextSize.
	 */
	private View createTagView(String text,int padding, int marginLeft) {
		TextView view = new TextView(context);
		view.setBackgroundColor(context.getResources().getColor(R.color.user18));
		view.setPadding(padding, padding, padding, padding);
		view.setTextColor(context.getResources().getColor(R.color.user4));
		view.setTextSize(14);
		view.setText(text);
		LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(-2,-2);
		ly.setMargins(marginLeft, 0, 0, 0);
		view.setLayoutParams(ly);
		view.setSingleLine();
		
		return view;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		UserViewHolder holder;
		
		if (view == null) {
			view = inflater.inflate(R.layout.layout_user_item, null);
			holder = new UserViewHolder(this);
			holder.nicknameView = (TextView) view.findViewById(R.id.nickname);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.followButton = (TextView) view.findViewById(R.id.follow_button);
			holder.tagContainer = (LinearLayout) view.findViewById(R.id.tag_container);
			holder.badgeView = (ImageView)view.findViewById(R.id.badge);
		} else {
			holder = (UserViewHolder) view.getTag();
		}
		
		// Set on both paths, so a newly inflated row carries its holder for later recycling.
		view.setTag(holder);
		
		bindItem(position, holder);
		
		return view;
	}
	
	private void bindItem(int position, UserViewHolder holder) {
		UserBean userBean = (UserBean) items.get(position);
		holder.nameView.setText(userBean.getPhone());
		holder.nicknameView.setText(userBean.getEmail());
		UserHelper.loadAvatar(context, userBean.getScore(), holder.badgeView, userBean.getUserId());
		ImageLoaderUtilV2.instance.setImage(context, holder.avatarView, placeholderBitmap, userBean.getName(), 0, 0, 0, 0, false);
		// Compares getAvatar with the logged-in user's id, so the user's own row shows no chat
		// button.
		if(userBean.getAvatar().equals(PaiApp.userConfig.getUserId()))
		{
			holder.followButton.setVisibility(View.GONE);
		}
		else
		{
			holder.followButton.setVisibility(View.VISIBLE);
		}
		String tags[] = userBean.getTags();
		if(tags!=null && tags.length >0)
		{
			int tagPos = 0;
			// Old rows are cleared before rebuilding, because the container may come from a
			// recycled row.
			holder.tagContainer.removeAllViews();
			holder.tagContainer.setVisibility(View.VISIBLE);
			while(tagPos < tags.length)
			{
				LinearLayout rows = new LinearLayout(context);
				tagPos = addTagRow(tags,tagPos, rows);
				Logger.log("devuser", "tag position = "+tagPos);
				holder.tagContainer.addView(rows);
			}
		}
		else
		{
			holder.tagContainer.setVisibility(View.GONE);
		}
		
		// A new listener on each bind ties the button to the user now shown in this row.
		holder.followButton.setOnClickListener(new UserChatClickListener(this,userBean));
	}
}

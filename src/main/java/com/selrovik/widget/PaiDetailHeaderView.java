/*
 * Inflates pai_detail_header_view into a vertical layout and looks up each part once in the
 * constructor, exposing them as public final fields. The view holds no data and has no behaviour
 * of its own: callers fill the texts, images and rating through these fields and set the share
 * button's listener. Each ID must exist in the layout, because findViewById returns null for a
 * missing one and the field would stay null.
 */
package com.selrovik.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;

/**
 * Header of a photo's detail list: the photo, its author, the food and its rating, the shop, the
 * tags, the share button and the title of the replies below.
 */
public class PaiDetailHeaderView extends LinearLayout {

	public final ImageView coverImage;
	/**
	 * The layout's header_avatar must be an HDImageView, or this cast fails when the header is
	 * constructed.
	 */
	public final HDImageView avatarImage;
	public final ImageView userIconView;
	public final TextView userNameText;
	public final TextView timeText;
	public final TextView foodNameText;
	public final TextView priceText;
	public final TextView labelText;
	public final RatingBar ratingBar;
	/**
	 * Typed as plain View, so callers can only show, hide or attach listeners to it.
	 */
	public final View shopLayout;
	public final TextView shopNameText;
	public final TextView addressText;
	public final View tagLayout;
	public final TextView tagText;
	public final View shareButton;
	public final View replyTitleView;
	public final TextView replyCountText;

	public PaiDetailHeaderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflating with this as root puts the layout's children directly in the header, so the
		// lookups below search them.
		LayoutInflater.from(context).inflate(R.layout.pai_detail_header_view, this);
		coverImage = (ImageView) findViewById(R.id.header_cover);
		avatarImage = (HDImageView) findViewById(R.id.header_avatar);
		userIconView = (ImageView) findViewById(R.id.header_user_icon);
		userNameText = (TextView) findViewById(R.id.header_user_name);
		timeText = (TextView) findViewById(R.id.header_time);
		foodNameText = (TextView) findViewById(R.id.header_food_name);
		priceText = (TextView) findViewById(R.id.header_price);
		labelText = (TextView) findViewById(R.id.header_label);
		// header_rating must be a RatingBar in the layout, or the cast fails at construction.
		ratingBar = (RatingBar) findViewById(R.id.header_rating);
		shopLayout = findViewById(R.id.header_shop_layout);
		shopNameText = (TextView) findViewById(R.id.header_shop_name);
		addressText = (TextView) findViewById(R.id.header_address);
		tagLayout = findViewById(R.id.header_tag_layout);
		tagText = (TextView) findViewById(R.id.header_tags);
		shareButton = findViewById(R.id.header_share);
		replyTitleView = findViewById(R.id.header_reply_title);
		replyCountText = (TextView) findViewById(R.id.header_reply_count);
	}
}

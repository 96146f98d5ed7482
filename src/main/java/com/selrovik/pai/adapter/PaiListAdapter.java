/*
 * Adapter for a list of ShopDetail rows, each with two images, three text lines and a read-only
 * rating bar. getView reuses a row through its PaiViewHolder tag, and bindView fills it. A click
 * on the row opens the item's detail page, while a click on the photo opens the shop's home page
 * instead.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.ShopDetail;

import java.util.List;

public class PaiListAdapter extends InflatingAdapter {
	/**
	 * Passed through to the detail page on every row click.
	 */
	String fromPage;
	public  PaiListAdapter(Context context,List items,String frompage) {
		super(context, items);
		try{
			// On OutOfMemoryError either bitmap may stay null, and null is then passed to the
			// image loader as the placeholder.
			loadingBitmap = BitmapFactory.decodeResource(this.context.getResources(),R.drawable.list_loading);
	        defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(),R.drawable.head_man_photo_icon_all);
			
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}
		this.fromPage = frompage;
	}
	
	private Bitmap loadingBitmap;
	private Bitmap defaultBitmap;

	private void bindView(int position,PaiViewHolder holder){
		ShopDetail shopDetail = (ShopDetail) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, holder.avatarView, loadingBitmap, shopDetail.getIntro(),0,0,0,0,false);
		ImageLoaderUtilV2.instance.setImage(context, holder.photoView, defaultBitmap, shopDetail.getShopAddress(),0,0,0,0,false);
		
		holder.titleView.setText(shopDetail.getShopCover());
		holder.subtitleView.setText(shopDetail.getPhone());
		holder.countView.setText(shopDetail.getOpenHours());
		int count = shopDetail.getFavoriteCount();
		// Star count and rating are both set to the favorite count, so every shown star is full: 4
		// favorites give 4 of 4 stars.
		holder.ratingBar.setNumStars(count);
		holder.ratingBar.setRating(count);
		// Touches on the bar are swallowed, so the rating cannot be changed by hand.
		holder.ratingBar.setOnTouchListener(new ConsumeTouchListener(this));
		
		// The photo gets its own listener, so a tap there goes to the shop home page instead of
		// the row's detail page.
		holder.photoView.setOnClickListener(new HomeRedirectListener(this, shopDetail));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaiViewHolder holder;
		View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_pai, null);
            
            holder = new PaiViewHolder(this);
            holder. avatarView = (ImageView)view.findViewById(R.id.avatarView);
            holder.photoView = (ImageView)view.findViewById(R.id.photoView);
            holder.titleView = (TextView)view.findViewById(R.id.titleTextView);
            holder.subtitleView = (TextView)view.findViewById(R.id.subtitleTextView);
            holder.ratingBar = (RatingBar)view.findViewById(R.id.ratingbar);
            holder.countView = (TextView)view.findViewById(R.id.countTextView);
        } else {
            holder = (PaiViewHolder)view.getTag();
        }
        
        view.setTag(holder);
        bindView(position, holder);
        view.setOnClickListener(new PaiItemClickListener(this,position));
        return view;
	}
	
	
}

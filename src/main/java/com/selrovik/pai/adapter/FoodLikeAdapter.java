/*
 * Shows one FoodBean per cell in a grid of columns equal-width square images. The constructor
 * derives the cell width from the screen width, the outer margin and the spacing. getView reuses a
 * cell through its FoodViewHolder tag, resizes the cell and sets its column margin with
 * applyItemLayout, fills it with bindFood, and attaches a click listener holding the bean.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.FoodBean;

import java.util.List;

public class FoodLikeAdapter extends InflatingAdapter {
	
	/**
	 * Both constants are public because ShareAdapter uses them to size its own items.
	 */
	public static final int itemPadding = (int)(PaiApp.userConfig.getDensity()*5); 
	public static final int imageSize = (int)(PaiApp.userConfig.getDensity()*45);
	int itemWidth = 0;
    private int columns;
    private Bitmap placeholderBitmap;
    String imageBaseUrl;
    private int itemSpacing;
	public FoodLikeAdapter(Context context, List items,int columns,int margin,int spacing) {
		super(context, items);
		this.columns = columns;
		try{
			placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(),R.drawable.list_loading);
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		this.imageBaseUrl = PathConfig.haopaiDir;
		itemSpacing = spacing;
		// Example with columns 3 (as ShareAdapter passes), a 1080 px screen, margin 135 and
		// spacing 15: (1080 - 135 - 2 * 15) / 3 = 305 px.
		itemWidth = (PaiApp.userConfig.getScreenWidth()-margin-(columns-1)*spacing)/columns;
		Logger.debug("food like itemWidth = "+itemWidth);
	}
	
	/**
	 * Makes the image an itemWidth square and gives the container a left margin of itemSpacing
	 * unless position falls in the first column. The zero-margin branch is needed because a
	 * recycled cell can move from a later column to the first. Nothing changes when the container
	 * has no layout params.
	 */
	private void applyItemLayout(ImageView imageView,int position, LinearLayout container){
		android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) imageView.getLayoutParams();
		if(layoutparams == null)
		{
			layoutparams = new android.widget.RelativeLayout.LayoutParams(itemWidth,itemWidth);
		} else
		{
			layoutparams.width = itemWidth;
			layoutparams.height = itemWidth;
		}
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		if(lp != null){
		    if(position%columns!=0){
		    	Logger.debug("getview  setMarg item_padding_pix position="+position);
	            lp.setMargins(itemSpacing, 0, 0, 0);
	        }else{	
	        	   Logger.debug("getview  setMarg 0 position="+position);
	               lp.setMargins(0, 0, 0, 0);
	        }
		}
		imageView.setLayoutParams(layoutparams);
	}
	
	
	private void bindFood(FoodViewHolder holder,int position) {
		FoodBean foodBean = (FoodBean) items.get(position);		
		ImageLoaderUtilV2.instance.setImage(context, holder.imageView, placeholderBitmap, foodBean.getName(),0,0,0,0, false);
		// Calories are shown as they are, negative values included.
		holder.countView.setText(""+foodBean.getCalories());
		holder.titleView.setText(foodBean.getDescription());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodViewHolder holder;
		View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_food_one, null);
            holder = new FoodViewHolder(this);
            holder.imageView = (ImageView)view.findViewById(R.id.item_imageview);
            holder.titleView = (TextView)view.findViewById(R.id.name);
            holder.countView = (TextView)view.findViewById(R.id.likecount);
            holder.badgeView = (ImageView)view.findViewById(R.id.badge);
            holder.container = (LinearLayout)view.findViewById(R.id.container);
        } else {
            holder = (FoodViewHolder)view.getTag();
        }
        view.setTag(holder);
    	applyItemLayout(holder.imageView,position, holder.container);
		
        bindFood(holder, position);
		FoodBean food = (FoodBean) items.get(position);
        // The listener keeps the bean itself, so a click opens the item bound here even if the
        // list changes later.
        view.setOnClickListener(new FoodClickListener(this,food));
        return view;
	}
	
	
}

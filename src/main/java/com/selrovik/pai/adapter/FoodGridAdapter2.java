/*
 * Lays food items out as a grid inside a list: each list row is a horizontal LinearLayout with one
 * cell per column, and the row position times columns gives the index of the row's first item.
 * getCount rounds the item count up to whole rows. getView builds or rebinds the cells of a row
 * and hides those past the last item, and bindFood fills one cell and makes its image square. A
 * tap on a cell goes through FoodClickListener2 with the item's flat index.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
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

import java.util.ArrayList;
import java.util.List;

public class FoodGridAdapter2 extends InflatingAdapter {

	private Bitmap placeholderBitmap;
	private int columns;
	String imageDir;
	String sourceName;
	int sourceType;
	int itemWidth = 0;
	int itemSize = 0;
	/**
	 * Read once when the class loads, so PaiApp.userConfig must already hold the density by then;
	 * at density 3 this is 18 px.
	 */
	public static final int itemPadding = (int) ((PaiApp.userConfig.getDensity()* 6.0F));
	List foodItems;
	
	public FoodGridAdapter2(ArrayList itemList, Context context, int columns, String source) {
		super(context, itemList);
		foodItems = itemList;
		this.columns = columns;
		
		try{
			placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.thumb_placeholder);
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		
		this.imageDir = PathConfig.imageDir;
		this.sourceName = source;
		
		// itemWidth is the screen width minus three col_widthd4 gaps, divided into four.
		int gapTotal = (int)context.getResources().getDimensionPixelSize(R.dimen.col_widthd4) * 3;
		itemWidth = (int) ((PaiApp.userConfig.getScreenWidth() - gapTotal ) / 4);
		
		// Cells are itemSize square: the screen width minus four paddings, divided into three. At
		// 1080 px with a padding of 18 this gives (1080 - 72) / 3 = 336.
		gapTotal = itemPadding * (3+1);
		itemSize =  (int) ((PaiApp.userConfig.getScreenWidth() - gapTotal ) / 3);
	}
	
	private LinearLayout createRow(int index) {
		LinearLayout row = (LinearLayout)inflater.inflate(R.layout.item_myschedule, null);
		layoutRow(row, index);
		return row;
	}

	private void layoutRow(LinearLayout row, int index) {
		LinearLayout.LayoutParams constraints = (LinearLayout.LayoutParams) row.getLayoutParams();
		
		if (constraints == null) {
			constraints = new LinearLayout.LayoutParams(itemSize, -2);
		}
		// Every cell except the first in a row gets a left margin of itemPadding, and together
		// with the row's own left padding this spaces the cells evenly. The margin depends only on
		// the column, so it stays correct when the row is reused.
		if ((index % this.columns) != 0) {
			Logger.log("tester","getview  setMarg ");
			constraints.setMargins(itemPadding, 0, 0, 0);
		}
		
		row.setLayoutParams(constraints);
	}

	@SuppressWarnings("unchecked")
	protected void bindFood(View view, int index, FoodHolder h) {
		
		// Indexes past the last item occur only in the last row; they are skipped here and left
		// for getView to hide.
		if(index <= foodItems.size() - 1){
			FoodBean info = (FoodBean)foodItems.get(index);
			int p = (index % this.columns);
			Logger.log("tester","p = " + p);
			
			RelativeLayout.LayoutParams constraints = (RelativeLayout.LayoutParams) h.foodImageView.getLayoutParams();
			
			if (constraints == null) {
				constraints = new RelativeLayout.LayoutParams(itemSize, itemSize);
			}else{
				constraints.height = itemSize;
				constraints.width = itemSize;
			}
			
			h.foodImageView.setLayoutParams(constraints);
			
			ImageLoaderUtilV2.instance.setImage(context,h.foodImageView,placeholderBitmap,info.getName(),0,0,0,0,false);
			h.nameView.setText(info.getDescription());
			
			// Zero or negative calories hide the price view. A non-favorite hides the badge as
			// INVISIBLE, which keeps its space in the layout.
			if(info.getCalories() > 0){
				h.priceView.setVisibility(View.VISIBLE);
				h.priceView.setText(String.valueOf(info.getCalories()));
			}else{
				h.priceView.setVisibility(View.GONE);
			}
	
			if(info.isFavorite()){
				h.imageView.setVisibility(View.VISIBLE);
			}else{
				h.imageView.setVisibility(View.INVISIBLE);
			}
				
			view.setOnClickListener(new FoodClickListener2(this, index));
		}
	}
	
	public void setSource(String sourceName, int sourceType) {
		this.sourceName = sourceName;
		this.sourceType = sourceType;
	}
	
	@Override
	public int getCount() {
		// Rounds up: 7 items in 3 columns give 3 rows, and the last row holds one item.
		if(foodItems.size()%columns == 0)
			return foodItems.size()/columns;
		else
			return foodItems.size()/columns + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodHolder holder; 
		int idx = position * this.columns;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_foodgrid, null);
			LinearLayout layout = (LinearLayout)convertView;
			layout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			
			layout.setPadding(itemPadding, 0, 0, 0);
			
			for(int n = 0; n < this.columns; n++) {
				int index = idx + n;
				LinearLayout row = this.createRow(index);
				holder = new FoodHolder(this);
				holder.foodImageView = (ImageView) row.findViewById(R.id.food_grid_image);
				holder.nameView = (TextView) row.findViewById(R.id.name);
				holder.priceView = (TextView) row.findViewById(R.id.price);
				holder.imageView = (ImageView) row.findViewById(R.id.badge);
				
				this.bindFood(row, index, holder);
				
				row.setTag(holder);

				layout.addView(row);
			}
			
			// For 7 items in 3 columns the last row has idx 6, so freeColmuns is 3 - 1 = 2 and
			// cells 1 and 2 are hidden; on earlier rows it is zero or less and nothing is hidden.
			int freeColmuns = this.columns - (foodItems.size() - idx); // blank columns in last line;
			if(freeColmuns > 0) {
				for(int i = this.columns - freeColmuns; i < this.columns; i++) {
					layout.getChildAt(i).setVisibility(View.INVISIBLE);
				}
			}
		} else {
			LinearLayout layout = (LinearLayout)convertView;
			int colCount = layout.getChildCount();
			// Rows before the last are full, so every cell is rebound and made visible again,
			// since this row may earlier have been the last one with hidden cells.
			if(position < this.getCount() - 1) {
				for(int n = 0; n < colCount; n++) {
					View child = layout.getChildAt(n);
					holder = (FoodHolder)child.getTag();
					this.bindFood(child, idx + n, holder);
					child.setVisibility(View.VISIBLE);
					
					child.setTag(holder);
				}
			} else {
				int freeColmuns = this.columns - (foodItems.size() - idx); // blank columns in last line;
				for(int n = 0; n < colCount; n++) {
					// Only the first columns - freeColmuns cells hold items; the rest are hidden.
					if(n < this.columns - freeColmuns) {
						View child = layout.getChildAt(n);
						holder = (FoodHolder)child.getTag();
						this.bindFood(child, idx + n, holder);
						child.setVisibility(View.VISIBLE);
						
						child.setTag(holder);
					} else {
						layout.getChildAt(n).setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		
		return convertView;
	}
}

/*
 * Shows a flat list of FoodBean items as a grid, treating each list position as one row of up to
 * columns cells. getCount turns the item count into a row count. getView maps row r to the items
 * from r*columns onward, and builds, reuses, adds or removes cell views so the row holds exactly
 * that many. Each cell is sized and filled by bindItem, which also attaches a click listener
 * holding the item's index; FoodGridClickListener looks up foodItems through that index when the
 * cell is tapped.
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

import java.util.List;

public class FoodGridAdapter  extends InflatingAdapter {
	
	/**
	 * Gap in pixels between cells; at density 3 it is 18 px.
	 */
	public static final int itemMargin = (int)(PaiApp.userConfig.getDensity()*6); 
	int rowItemWidth = 0;
	int gridItemWidth = 0;
    /**
     * Same list handed to the superclass; FoodGridClickListener reads it by item index when a cell
     * is tapped.
     */
    List foodItems;
    private int columns;
    private Bitmap placeholderBitmap;
    String imageBaseUrl;

	/**
	 * Builds one empty cell from the cell layout; position is the item index and is used only to
	 * choose the cell's margin.
	 */
	private LinearLayout createRow(int position){
		LinearLayout rowLayout = (LinearLayout)inflater.inflate(R.layout.list_item_food_one, null);

		applyRowMargin(rowLayout, position);
		return rowLayout;
	}
	
	/**
	 * Cells that are not first in their row get itemMargin on the left, and the first cell gets
	 * none. Each row starts at a multiple of columns, so item pos+i always sits in column i. A
	 * margin set when the cell is created therefore stays correct when the cell is later rebound
	 * to another row.
	 */
	private void applyRowMargin(LinearLayout linearLayout,int position){
		android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)linearLayout.getLayoutParams();
		if(layoutparams == null)
		{
			layoutparams = new android.widget.LinearLayout.LayoutParams(gridItemWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		// 非每行首列的设置左边距
		if(position%columns!=0){
			Logger.debug("devlog","getview  setMarg "); 
            layoutparams.setMargins(itemMargin, 0, 0, 0);
        }
        linearLayout.setLayoutParams(layoutparams);
	}
	
	/**
	 * Binds one item into a cell. It forces the image to a gridItemWidth square, loads the image
	 * keyed by the item's name with the placeholder bitmap, and shows the description. A negative
	 * calorie value leaves the count text as it was.
	 */
	protected void bindItem(View view,int position,FoodGridViewHolder holder){	  
	    FoodBean foodBean = (FoodBean)foodItems.get(position);
	    Logger.debug("devlog","p = "+position%columns);
	    RelativeLayout.LayoutParams layoutparams1 = (RelativeLayout.LayoutParams)holder.imageView.getLayoutParams();
	    if(layoutparams1 == null)
	    {
	        layoutparams1 = new RelativeLayout.LayoutParams(gridItemWidth, gridItemWidth);	         
	    } else
	    {
	        layoutparams1.height = gridItemWidth;
	        layoutparams1.width = gridItemWidth;
	    }
	    holder.imageView.setLayoutParams(layoutparams1); 
	    ImageLoaderUtilV2.instance.setImage(context, holder.imageView, placeholderBitmap, foodBean.getName(),0,0,0,0, false);
	    holder.nameView.setText(foodBean.getDescription());
	    if(foodBean.getCalories() >= 0)
	    {
	    	holder.likeCountView.setText(String.valueOf(foodBean.getCalories()));
	    }
	    // A fresh listener is made on each bind and holds the item index rather than the bean.
	    view.setOnClickListener(new FoodGridClickListener(this, position));
	}	
	
    
	public FoodGridAdapter(Context context, List items,int columns,String baseUrl,boolean isDown) {
		super(context, items);
		this.foodItems = items;
		this.columns = columns;
		// If decoding runs out of memory, the placeholder stays null and null is passed to the
		// image loader.
		try{
			placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(),R.drawable.list_loading);		
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		this.imageBaseUrl = PathConfig.haopaiDir;
		int padding = context.getResources().getDimensionPixelSize(R.dimen.list_item_padding);
		rowItemWidth = (PaiApp.userConfig.getScreenWidth()-padding*3)/4;

		// Example: a 1080 px screen at density 3 gives itemMargin 18 and gridItemWidth (1080 - 72)
		// / 3 = 336.
		gridItemWidth = (PaiApp.userConfig.getScreenWidth() - itemMargin*4)/3;
	}
	

	@Override
	public int getCount() {
		// Rows are the ceiling of items / columns, e.g. 7 items in 3 columns give 2 full rows plus
		// 1 partial row = 3. columns must be above zero, or the modulo throws ArithmeticException.
		return 	foodItems.size()%columns == 0 ? foodItems.size()/columns:foodItems.size()/columns+1;
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position is a row index; pos is the index of that row's first item.
		int pos = position*columns;
		int len = columns;
		// 最后一行可能不满
		if(position == getCount()-1){
		    // Example: with 7 items and 3 columns, the last row (row 2) gets len = 7 - 2 * 3 = 1.
		    len = foodItems.size()-(getCount()-1)*columns;
		}

		LinearLayout viewLayout;
	    if(convertView == null)
	    {
	        convertView = inflater.inflate(R.layout.list_item_food, null);
	        viewLayout = (LinearLayout)convertView;
	        // A short row is packed to the left after a leading itemMargin instead of keeping the
	        // layout's own gravity.
	        if(len!=columns){
	        	viewLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	        	viewLayout.setPadding(itemMargin, 0, 0, 0);
	        }
	        for(int i = 0;i<len;i++){
	        	int count = pos+i;
	        	LinearLayout rowLayout = createRow(count);
	        	FoodGridViewHolder holder = new FoodGridViewHolder(this);
				holder.imageView = (ImageView)rowLayout.findViewById(R.id.item_imageview);
				holder.nameView = (TextView)rowLayout.findViewById(R.id.name);
				holder.likeCountView = (TextView)rowLayout.findViewById(R.id.likecount);
				holder.badgeView = (ImageView)rowLayout.findViewById(R.id.badge);				
	        	bindItem(rowLayout, count, holder);
				rowLayout.setTag(holder);
	        	viewLayout.addView(rowLayout);
	        }
	    }else{
	        viewLayout = (LinearLayout)convertView;
	        int childcount = viewLayout.getChildCount();
	        // For a recycled row, the existing cells are reused and rebound, and cells are added
	        // or removed so the count matches len.
	        if(childcount == len){
		        for(int i = 0;i<childcount;i++){
		        	View rowLayout = viewLayout.getChildAt(i);
	        		FoodGridViewHolder holder = (FoodGridViewHolder)rowLayout.getTag();
			        bindItem(rowLayout, pos+i, holder);		  
		        	rowLayout.setTag(holder);
		        }	    	
	        }else{
	        	if(childcount < len){
			        for(int j = 0;j<childcount;j++){
			        	View rowLayout = viewLayout.getChildAt(j);
		        		FoodGridViewHolder holder = (FoodGridViewHolder)rowLayout.getTag();
				        bindItem(rowLayout, pos+j, holder);		  
			        	rowLayout.setTag(holder);
			        }			        	
		        	// Cells beyond those already present are built exactly as in a fresh row.
		        	for(int k = childcount;k<len;k++){
		        		int count = pos+k;
		        		LinearLayout rowLayout = createRow(count);
		        		FoodGridViewHolder holder = new FoodGridViewHolder(this);
						holder.imageView = (ImageView)rowLayout.findViewById(R.id.item_imageview);
						holder.nameView = (TextView)rowLayout.findViewById(R.id.name);
						holder.likeCountView = (TextView)rowLayout.findViewById(R.id.likecount);
						holder.badgeView = (ImageView)rowLayout.findViewById(R.id.badge);				
		        		bindItem(rowLayout, count, holder);
						rowLayout.setTag(holder);
		        		viewLayout.addView(rowLayout);
		        	}	

	        	}else{
	        		if(len!=columns){
		        		viewLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		        		viewLayout.setPadding(itemMargin, 0, 0, 0);
		        	}
			        for(int i = 0;i<childcount;i++){
			        	if(i>=len){
			        		// Once i reaches len, every surplus child from index len to the end is
			        		// dropped in one call and the loop stops.
			        		viewLayout.removeViews(i, childcount-len);
			        		break;
			        	}
			        	View rowLayout = viewLayout.getChildAt(i);
		        		FoodGridViewHolder holder = (FoodGridViewHolder)rowLayout.getTag();
				        bindItem(rowLayout, pos+i, holder);		  
			        	rowLayout.setTag(holder);
			        }	    	
	        	
	        	}
	        } 
	    }
	    return convertView;
	}
}

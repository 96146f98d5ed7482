/*
 * Each row is a titled CategoryGroup whose FoodBeans appear in a nested three-column GridView.
 * getView sets the grid's height from the number of rows and hands the items to a new
 * FoodLikeAdapter.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter  extends InflatingAdapter {
	int padding = 0;
	int itemWidth = 0;
    private int columns;
    String imageBaseUrl;
    int headerSize;
    int gridSpacing;
    /** Three columns, as the home screens use it. */
    public ShareAdapter(Context context, List items) {
		this(context, items, 3, "", false);
	}
    public ShareAdapter(Context context, List items,int columns,String baseUrl,boolean isYellowPage) {
		super(context, items);
		this.columns  = columns;
		// The item width is always divided by three, whatever columns holds; at density 3 on a
		// 1080 px screen it is (1080 - 135 - 30) / 3 = 305.
		itemWidth = (PaiApp.userConfig.getScreenWidth()-FoodLikeAdapter.imageSize - FoodLikeAdapter.itemPadding*2)/3;
		
		headerSize = PhoneInfoUtil.dip2px(this.context, 33);
		gridSpacing = PhoneInfoUtil.dip2px(this.context, 3);
        
		this.imageBaseUrl = PathConfig.haopaiDir;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = inflater.inflate(R.layout.list_item_share, null);
		TextView titleView = (TextView)view.findViewById(R.id.title);
		GridView gv = (GridView)view.findViewById(R.id.fl_gridview);
        CategoryGroup foodList = (CategoryGroup)items.get(position);
        ArrayList foodItems = foodList.getItems();
        // A null or empty item list skips sizing and leaves the grid without an adapter; the title
        // is still set.
        if(foodItems!=null && foodItems.size()>0){
        	Logger.debug("share list size = "+foodItems.size());
        	// Rows are counted in threes, rounding up, so 7 items give 3 rows.
        	int row =foodItems.size()/3;
        	if(foodItems.size()%3>0){
        		row += 1;
        	}
        	Logger.debug("share num = "+row);
        	Logger.debug("share mItemWidth = "+itemWidth);
        	android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) gv.getLayoutParams();
            // 每行高度 = 图片宽 + 头部高度 + 行间距 + 10px
            if(lp != null){
            	// Example: itemWidth 305, headerSize 99, gridSpacing 9 and 3 rows give (305 + 99)
            	// * 3 + 27 + 30 = 1269 px.
            	lp.height = (itemWidth+headerSize)*row+gridSpacing*row+10*row;
        	    gv.setLayoutParams(lp);
        	    Logger.debug("share lp.height = "+lp.height);
            }
        	// The nested adapter's 45 dp margin and 5 dp spacing match the imageSize and
        	// itemPadding values used for itemWidth.
        	gv.setAdapter(new FoodLikeAdapter(context,foodList.getItems(),3,PhoneInfoUtil.dip2px(context, 45),PhoneInfoUtil.dip2px(context, 5)));
        }
		titleView.setText(foodList.getTitle());

		return view;
	}

}

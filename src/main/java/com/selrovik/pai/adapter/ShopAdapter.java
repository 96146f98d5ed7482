/*
 * Builds one row per shop: the shop name, which opens the shop page, and below it a three-column
 * grid of that shop's foods. The foods are looked up in foodsByShop by shop id. The caller chooses
 * the row layout through layoutRes, and it is inflated anew on each call, so grids never carry
 * over between rows.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.RoutineFoodsShopBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopAdapter extends InflatingAdapter{

	private ArrayList shops;
	private HashMap foodsByShop;
	private Integer layoutRes;
	public ShopAdapter(Context context, ArrayList items, HashMap foodsByShop, Integer layoutRes) {
		super(context,items);
		shops = items;
		this.foodsByShop = foodsByShop;
		this.layoutRes = layoutRes;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RoutineFoodsShopBean shop = (RoutineFoodsShopBean) shops.get(position);
		view = inflater.inflate(layoutRes, null);
		
		TextView shopName = (TextView) view.findViewById(R.id.shop_name);
		LinearLayout shopFoods = (LinearLayout) view.findViewById(R.id.shop_foods);
		
		
		// This grid measures with a very large AT_MOST height, so every row of foods is laid out
		// inside the list item.
		GridView grid = new ExpandedGridView(this,context);
		ArrayList foods = (ArrayList) foodsByShop.get(shop.getShopId());
		// A shop with no entry in the map shows only its name.
		if (foods != null) {
			FoodAdapter foodAdapter = new FoodAdapter(context,foods);
			grid.setAdapter(foodAdapter);
			grid.setNumColumns(3);
			shopFoods.addView(grid);
		}
		
		shopName.setText(shop.getShopName());
		shopName.setOnClickListener(new ShopClickListener3(this, shop));
		return view;
	}
	
	
	
}

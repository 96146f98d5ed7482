/*
 * Shows a filter menu whose entries are String arrays: element 0 is a selection flag, "1" or "0",
 * and element 1 is the category label. setSelected moves the flag from the old entry to the new
 * one and redraws the list. getView then shows the top and bottom lines and the highlighted icon
 * for any flag above zero.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

public class FilterAdapter extends InflatingAdapter {
	/**
	 * Assumes entry 0 starts as the selected one, because setSelected clears whichever entry this
	 * names before it flags the new one.
	 */
	private int selectedIndex = 0;

	public FilterAdapter(Context context, List itemList) {
		super(context, itemList);
		
	}
	
	/**
	 * Clearing before setting means a repeat call with the same index keeps that entry selected:
	 * setSelected(2) with selectedIndex 2 writes "0" and then "1" into entry 2.
	 */
	public void setSelected(int index) {
		((String[])(String[])items.get(selectedIndex))[0] = "0";
		((String[])(String[])items.get(index))[0] = "1";
		selectedIndex = index;
		this.notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		View menuItem = inflater.inflate(R.layout.na_dapterli_menu_item, null);
		ImageView gudingImg = (ImageView) menuItem.findViewById(R.id.mc_co_top_line);
		ImageView xiahuaxian = (ImageView) menuItem.findViewById(R.id.mc_co_bottom_line);
		ImageView icon = (ImageView) menuItem.findViewById(R.id.mc_co_left_icon);
		TextView name = (TextView) menuItem.findViewById(R.id.mc_co_text_name);
		String[] myitem = (String[])items.get(position);
		if(Integer.parseInt(myitem[0])>0){
			gudingImg.setVisibility(View.VISIBLE);
			xiahuaxian.setVisibility(View.VISIBLE);
		}
		else{
			gudingImg.setVisibility(View.GONE);
			xiahuaxian.setVisibility(View.GONE);
		}
		    
	
		
		// Only the six known labels set an icon and text; any other label leaves the layout's own
		// icon and text in place.
		if(myitem[1].equals("全部")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_quanbu_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_fenlei_quanbu);
			}
			
			name.setText("全部");
		}else if(myitem[1].equals("吃FUN来了")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_chifun_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_fenlei_chifun);
			}			
			name.setText("吃FUN来了");
		}else if(myitem[1].equals("食光旅行")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_shiguang_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_fenlei_shiguang);
			}			
			name.setText("食光旅行");
		}else if(myitem[1].equals("地主解读")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_dizhu_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_dizhu);
			}			
			name.setText("地主解读");
		}else if(myitem[1].equals("精品探店")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_jingpin_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_fenlei_jingpin);
			}
			name.setText("精品探店");
		}else if(myitem[1].equals("大话美食")){
			if(Integer.parseInt(myitem[0])>0){
				icon.setImageResource(R.drawable.main_fenlei_dahua_pre);
			}
			else{
				icon.setImageResource(R.drawable.main_fenlei_dahua);
			}			
			name.setText("大话美食");
		}

		return menuItem;
	}
}

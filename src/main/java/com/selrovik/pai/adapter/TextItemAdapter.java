/*
 * Lists one line of text per entry, taken from whichever known type the entry is: a
 * CookStyleBean's style name, a KeyValue's key, a HotAreaData's area name, or a String itself.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.R;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.data.KeyValue;

import java.util.List;

public class TextItemAdapter extends InflatingAdapter {

	public TextItemAdapter(Context context, List itemList) {
		super(context, itemList);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = this.items.get(position);
		// Entries of any other type show an empty string.
		String text = "";
		if(item instanceof CookStyleBean){
			text = ((CookStyleBean)item).getStyleName();
		}else if(item instanceof KeyValue){
			text = ((KeyValue)item).getKey();
		}else if(item instanceof HotAreaData){
			text = ((HotAreaData)item).getAreaName();
		}else if(item instanceof String){
			text = (String)item;
		}
		TextView textView;
		
		// A recycled row is reused, with its text view looked up again each time.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_textitem, null);
		}

		Logger.log("name = " + text);
		textView = (TextView) convertView.findViewById(R.id.name);
		textView.setText(text);
		
		
		
		return convertView;
	}
}

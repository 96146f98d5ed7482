/*
 * Renders GeoPoint2 items as an address row when the id is positive, and as a notice row
 * otherwise. It inflates a new view on every call.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.GeoPoint2;

import java.util.ArrayList;

public class NoticeAdapter extends InflatingAdapter{
	
	ArrayList geoPoints;
	
	public NoticeAdapter(Context context, ArrayList items) {
		super(context, items);
		geoPoints = items;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		GeoPoint2 geo = (GeoPoint2)geoPoints.get(position);
		String name = geo.getName();
		if(geo.getId() > 0)
		{
			view = inflater.inflate(R.layout.layout_address_item, null);
			TextView nameView = (TextView)view.findViewById(R.id.name);;
			
			TextView addressView = (TextView)view.findViewById(R.id.select_address_address);
			
			addressView.setText(geo.getAddress());
			nameView.setText(name);
			
		}else
		{
			view = inflater.inflate(R.layout.layout_save_address_to_shequ, null);
			TextView textView = (TextView) view.findViewById(R.id.tu_yang_yi_tu_system_notice_text);
			ImageView split = (ImageView) view.findViewById(R.id.split);
			split.setBackgroundResource(R.drawable.title_bg);
			// The name is formatted into the string resource and the result is parsed as HTML, so
			// markup in the resource or in the name shows as styled text.
			textView.setText(Html.fromHtml(context.getString(R.string.favorite_place_hei,name) ));
		}
		return view;
	}
}

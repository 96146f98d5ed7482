/*
 * Renders GeoPoint2 items, choosing a row layout from the id and from whether an address is
 * present. Ids -1, -2 and -3 with no address are marker rows: a name row, a greyed name row and a
 * fixed layout. A positive id with an address is a normal address row. Anything else falls back to
 * the address layout, with placeholder text when the address is empty. Every call inflates a new
 * view, so recycled views passed in are not reused.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.GeoPoint2;

import java.util.ArrayList;

public class AddressAdapter extends InflatingAdapter{
	
	ArrayList geoPoints;
	/**
	 * Holds -1 until getView first renders a positive-id row that has an address; from then on it
	 * holds that row's position.
	 */
	int selectedPosition = -1;
	String defaultText;
	public AddressAdapter(Context context, ArrayList items) {
		super(context, items);
		geoPoints = items;
		defaultText = context.getString(R.string.nocontent);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		GeoPoint2 geo = (GeoPoint2)geoPoints.get(position);
		int id = geo.getId();
		if(id == -1 && geo.getAddress() == null)
		{
			String name = geo.getName();
			
			view = inflater.inflate(R.layout.layout_current_address, null);
			TextView nameView = (TextView)view.findViewById(R.id.name);
			nameView.setText(name);
		}
		else if(id == -2 && geo.getAddress() == null)
		{
			String name = geo.getName();
			
			view = inflater.inflate(R.layout.layout_current_address, null);
			TextView nameView = (TextView)view.findViewById(R.id.name);
			nameView.setText(name);
			nameView.setTextColor(context.getResources().getColor(R.color.light_gray));
		}
		else if(id == -3 && geo.getAddress() == null)
		{
			view = inflater.inflate(R.layout.layout_no_backdrop_loc, null);
		}
		else if(id > 0 && geo.getAddress() != null)
		{
			// Only the first such row rendered sets this. Later renders never move it, even for
			// rows that sit earlier in the list.
			if(selectedPosition == -1)
			{
				selectedPosition = position;
			}
			view = inflater.inflate(R.layout.layout_address_item, null);
			view.setBackgroundColor(context.getResources().getColor(R.color.item_bg));
			TextView nameView = (TextView)view.findViewById(R.id.name);
			TextView addressView = (TextView)view.findViewById(R.id.select_address_address);
			
			nameView.setText(geo.getName());
			addressView.setText(geo.getAddress());
		}else
		{
			view = inflater.inflate(R.layout.layout_address_item, null);
			view.setBackgroundColor(context.getResources().getColor(R.color.item_bg));
			TextView nameView = (TextView)view.findViewById(R.id.name);
			TextView addressView = (TextView)view.findViewById(R.id.select_address_address);

			nameView.setText(geo.getName());
			if(TextUtils.isEmpty(geo.getAddress()))
			{
				addressView.setText("暂无地址");
			}
			else
			{
				addressView.setText(geo.getAddress());
			}
		}
		return view;
	}
	
}

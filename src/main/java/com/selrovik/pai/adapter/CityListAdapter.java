/*
 * Shows SearchParams items as city name rows, reusing recycled views and attaching a fresh
 * CityClickListener on each bind.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.SearchParams;

import java.util.List;

public class CityListAdapter extends InflatingAdapter{

	public CityListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SearchParams city = (SearchParams) items.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.city_list_item, null);
		}
		
		TextView nameView = (TextView) view.findViewById(R.id.city_name);
		nameView.setText(city.getKeyword());
		
		// Replaced on every bind, so a recycled row opens its current city rather than the one it
		// was first built for.
		view.setOnClickListener(new CityClickListener(this,city));
		
		return view;
	}

}

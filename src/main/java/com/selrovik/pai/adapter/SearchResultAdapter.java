/*
 * Lists search results as SearchResultBean rows with a title, address, optional distance, badge,
 * average price and tags, recycled through a SearchResultHolder2 kept in the view tag. Each bind
 * attaches a new ShopClickListener2 for that row's item, so a tap opens the shop the row now
 * shows.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends InflatingAdapter {
	private ArrayList resultItems;
	private String sortType;

	public SearchResultAdapter(ArrayList itemList, Context context, String sortType) {
		super(context, itemList);
		resultItems = itemList;
		this.sortType = sortType;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		SearchResultBean item = (SearchResultBean)resultItems.get(position);

		SearchResultHolder2 holder;
		if(convertView == null) {
			holder = new SearchResultHolder2(this);
			convertView = inflater.inflate(R.layout.item_searchresultitem2,
					null);
			holder.container = ((LinearLayout) convertView
					.findViewById(R.id.item_searchresultitem_container));
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.maincontact_username));
			holder.badgeView = ((TextView) convertView
					.findViewById(R.id.maincontact_badge));
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.area_image_title));
			holder.avgPriceView = ((TextView) convertView
					.findViewById(R.id.chath_listitem_status));
			holder.distanceView = ((TextView) convertView
					.findViewById(R.id.list_item_distance));
			holder.tagsView = ((TextView) convertView
					.findViewById(R.id.list_item_tag1));
		} else {
			holder = ((SearchResultHolder2) convertView.getTag());
		}

		convertView.setTag(holder);
		convertView.setOnClickListener(new ShopClickListener2(this, item));

		// Distance appears only when the list is sorted by "near" and getPageSize is positive, and
		// it is shown in metres: 350 becomes "350m".
		if (TextUtils.equals(this.sortType, "near")) {
			if(item.getPageSize() > 0){
				holder.distanceView.setVisibility(View.VISIBLE);

				holder.distanceView.setText(item.getPageSize()+ "m");
			}else{
				holder.distanceView.setVisibility(View.GONE);
			}
		} else {
			holder.distanceView.setVisibility(View.GONE);
		}

		// Every optional view is set visible or gone on each bind, because a recycled row may keep
		// the state of the item it showed before.
		if (item.getSortType() == 1) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		holder.titleView.setText(item.getKeyword());
		holder.nameView.setText(item.getAddress());

		// A value from getResultType of zero or less hides the average price; a positive value is
		// shown after a fixed label.
		if (item.getResultType() <= 0) {
			holder.avgPriceView.setVisibility(View.GONE);
		} else {
			holder.avgPriceView.setVisibility(View.VISIBLE);
			holder.avgPriceView.setText("人均 : " + item.getResultType());
		}

		List<String[]> tmpItems = item.getItems();
		if(tmpItems != null && tmpItems.size() > 0){
			holder.tagsView.setVisibility(View.VISIBLE);

			StringBuffer strBf = new StringBuffer();
			// Joins element 1 of each tag array with two spaces, so
			// [["a","Spicy"],["b","Noodles"]] gives "Spicy  Noodles"; a null or empty list hides
			// the view.
			for(int i = 0; i < tmpItems.size(); i++){
				if(i == 0){
					strBf.append(tmpItems.get(i)[1]);
				}else{
					strBf.append("  " + tmpItems.get(i)[1]);
				}
			}
			holder.tagsView.setText(strBf.toString());
		}else{
			holder.tagsView.setVisibility(View.GONE);
		}

		return convertView;
	}
}

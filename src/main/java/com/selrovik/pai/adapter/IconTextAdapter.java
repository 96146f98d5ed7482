/*
 * Lists ShareSite entries, each as an icon from the site's resource id next to its name.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.ShareSite;

import java.util.List;

public class IconTextAdapter extends InflatingAdapter {

	public IconTextAdapter(Context context, List itemList) {
		super(context, itemList);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareSite share = (ShareSite)this.items.get(position);
		
		// A recycled row is reused, but its two views are looked up again on every call because no
		// holder is kept.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_iconitem, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.song_cover);
		TextView name = (TextView) convertView.findViewById(R.id.song_name);
		name.setText(share.getName());
		icon.setImageResource(share.getIconResId());
		return convertView;
	}
}

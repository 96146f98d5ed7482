/*
 * Lists selectable text options, such as styles, key/value pairs, areas or plain strings, and can
 * mark one selected position. Callers set the position and the display flags before the list is
 * drawn, and getView reads them on every call. A new row is inflated each time, so nothing set for
 * an earlier row carries over.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.data.KeyValue;

import java.util.List;

public class CookStyleAdapter extends InflatingAdapter {

	/**
	 * Defaults to 0, so with showSelected or showIcon on and no call to setSelectedPosition, the
	 * first row is marked.
	 */
	private int selectedPosition;

	private boolean showSelected = false;

	private boolean showIcon = false;
	
	private boolean highlighted = false;

	public CookStyleAdapter(Context context, List list) {
		super(context, list);

	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setShowSelected(boolean showSelected) {
		this.showSelected = showSelected;
	}

	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		convertView = inflater.inflate(R.layout.listitem_cookstyle, null);

		View mask = convertView.findViewById(R.id.mask);
		TextView content = (TextView) convertView.findViewById(R.id.styleText);
		ImageView check = (ImageView) convertView.findViewById(R.id.check);

		if (showSelected) {
			if (position == selectedPosition) {
				mask.setVisibility(View.VISIBLE);
				convertView.setBackgroundColor(context.getResources()
						.getColor(R.color.light_green));
			}
		}

		if (showIcon) {
			if (position == selectedPosition) {
				check.setVisibility(View.VISIBLE);
			}
		}
		
		// Applies to every row and runs after the selection block. The background stays the same
		// light green, and the text gets a left padding of 98 pixels.
		if (highlighted) {
			convertView.setBackgroundColor(context.getResources()
					.getColor(R.color.light_green));
			content.setPadding(128-30, 0, 0, 0);
		}

		// The label comes from the item's class, and an item of any other type keeps the layout's
		// default text.
		Object o = items.get(position);
		if (o instanceof CookStyleBean) {
			content.setText(((CookStyleBean) o).getStyleName());
		} else if (o instanceof KeyValue) {
			content.setText(((KeyValue) o).getKey());
		} else if (o instanceof HotAreaData) {
			content.setText(((HotAreaData) o).getAreaName());
		} else if (o instanceof String) {
			content.setText((String) o);
		}
		return convertView;

	}

}

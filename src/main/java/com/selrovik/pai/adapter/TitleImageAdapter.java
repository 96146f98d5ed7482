/*
 * Shows rows with a title and an image view, reusing recycled rows, and gives the row's image view
 * to an ImageTouchListener set on the row.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.listener.ImageTouchListener;
import com.selrovik.pai.R;

import java.util.List;

public class TitleImageAdapter extends InflatingAdapter{
	private List items8;
	public TitleImageAdapter(List items, Context context) {
		super(context, items);
		items8 = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_title_img, null);
		}

		TextView title = (TextView) convertView.findViewById(R.id.imgTitle);
		ImageView img = (ImageView) convertView.findViewById(R.id.img);

		// Each item is an object array whose element 1 supplies the title through toString. The
		// image view's content is not set here.
		Object[] objArray = (Object[]) items8.get(position);
		title.setText(objArray[1].toString());
		convertView.setOnTouchListener(new ImageTouchListener(img));
		return convertView;
	}

}

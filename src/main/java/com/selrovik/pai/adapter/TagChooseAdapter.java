/*
 * Shows ApiResponse tags as taglistitem rows with a check mark on the chosen ones. addTags builds
 * the chosen set from a space-separated string. getView marks an entry whose message is in that
 * set by setting its success flag, then shows the check mark from that flag.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.ApiResponse;

import java.util.ArrayList;

public class TagChooseAdapter extends InflatingAdapter {
	ArrayList tagItems;
	/**
	 * Plain list of chosen tag texts; duplicates are kept, and contains only checks whether a text
	 * is present.
	 */
	ArrayList selectedTags = new ArrayList();

	public TagChooseAdapter(ArrayList items, Context context) {
		super(context, items);
		inflater = LayoutInflater.from(context);
		tagItems = items;
	}

	/**
	 * For example, "a b" adds "a" and "b". Two spaces in a row add an empty string.
	 */
	public void addTags(String s) {
		String as[] = s.split(" ");
		int i = as.length;
		for (int j = 0; j < i; j++) {
			selectedTags.add(as[j]);
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApiResponse response = (ApiResponse) tagItems
				.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.taglistitem, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.check);

		if (selectedTags.contains(response.getMessage())) {
			// The flag is written back into the item itself, so it stays set on later calls even
			// if selectedTags no longer holds the message.
			response.setSuccess(Boolean.TRUE);
		}
		if (response.getSuccess()) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
		textView.setText(response.getMessage());

		return convertView;

	}
}

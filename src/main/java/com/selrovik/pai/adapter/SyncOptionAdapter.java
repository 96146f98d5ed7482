/*
 * Shows each String[] item as a row with a label and a check box, and passes row taps, with the
 * row's position, to the listener given to setOnSyncOptionListener.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.List;

/**
 * Rows {label, "1" when chosen else "0"} with a check box; a tap on a row is reported with its
 * position.
 */
public class SyncOptionAdapter extends InflatingAdapter {

	public interface OnSyncOptionListener {
		void onClick(View v, int position);
	}

	private OnSyncOptionListener listener;

	public SyncOptionAdapter(Context context, List list) {
		super(context, list);
	}

	public void setOnSyncOptionListener(OnSyncOptionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row gets
		// fresh views and its own click listener.
		convertView = inflater.inflate(R.layout.listitem_checkbox, null);
		String[] item = (String[]) items.get(position);
		((TextView) convertView.findViewById(R.id.content)).setText(item[0]);
		((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(!item[1].equals("0"));
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Taps made before a listener is set are ignored.
				if (listener != null) {
					listener.onClick(v, position);
				}
			}
		});
		return convertView;
	}
}

package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.MessageData;

import java.util.ArrayList;

public class MessageListAdapter extends InflatingAdapter {

	private ArrayList items11;

	public MessageListAdapter(Context c, ArrayList items) {
		super(c, items);
		items11 = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			// Inflating with the parent but without attaching lets the row keep the layout params
			// from its XML.
			convertView = inflater.inflate(R.layout.listitem_message_item, parent, false);
		}

		MessageData currentData = (MessageData) items11.get(position);
		
		TextView topMessage = (TextView) convertView.findViewById(R.id.messageText);
		topMessage.setText(currentData.getContent());

		TextView bottomMessage = (TextView) convertView.findViewById(R.id.time);
		bottomMessage.setText(currentData.getText());
		
		// Flags 1 shows the message in bold. Any other value shows it in normal weight and gray,
		// with the content set again through toString().
		if (currentData.getFlags() == 1) {
			topMessage.getPaint().setFakeBoldText(true);
		} else {
			topMessage.getPaint().setFakeBoldText(false);
			topMessage.setText(currentData.getContent().toString());
			topMessage.setTextColor(Color.GRAY);
		}
		return convertView;
	}

}

/*
 * Inflates a search-style layout into itself and shows the given text in its TextView behind a
 * leading space.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.pai.R;

public class SearchStyleView extends RelativeLayout {

	private TextView textView;
	private Context context;

	public SearchStyleView(Context context) {
		super(context);
		initViews();
	}

	public SearchStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews(){
		context = getContext();
		LayoutInflater.from(context).inflate(R.layout.search_style_view, this);
		textView = (TextView) findViewById(R.id.text);
	}
	
	public void setText(String text) {
		// Clearing before appending replaces any earlier text, so "pizza" is shown as " pizza".
		textView.setText("");
		textView.append(" ");
		textView.append(text);
	}
}

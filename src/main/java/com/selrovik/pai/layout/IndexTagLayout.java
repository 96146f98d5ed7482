/*
 * LinearLayout that inflates a grid into itself and shows a list of items through an
 * IndexTagAdapter in its NoScrollGridView. setData copies the given items into a list this view
 * owns. The first call creates the adapter over that list, and later calls only notify it, so the
 * adapter keeps reading the same list object.
 */
package com.selrovik.pai.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selrovik.pai.R;
import com.selrovik.widget.NoScrollGridView;

import java.util.ArrayList;

public class IndexTagLayout extends LinearLayout {

	//data
	private ArrayList data = new ArrayList();

	//viewItem
	private NoScrollGridView gridView;

	//parent component
	private Context context;
	private LayoutInflater inflater;

	private IndexTagAdapter adapter;

	public IndexTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	public IndexTagLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init(){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated views directly to this layout.
		inflater.inflate(R.layout.view_index_tag_layout, this);
		gridView = (NoScrollGridView) findViewById(R.id.gridView);
	}

	/**
	 * set data
	 */
	public void setData(ArrayList arg){
		// Clearing and refilling, instead of replacing the list, keeps the instance the adapter
		// already holds.
		data.clear();
		data.addAll(arg);

		if(adapter == null){
			adapter = new IndexTagAdapter(this,context, data);
			gridView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}

	}
}

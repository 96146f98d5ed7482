package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

// shop grid
class ExpandedGridView extends GridView {

	final ShopAdapter adapter;

	ExpandedGridView(ShopAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	// measures with a very large AT_MOST height so all rows are laid out
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the size inside the bits MeasureSpec reserves for size. The
		// top two bits hold the mode.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}

}

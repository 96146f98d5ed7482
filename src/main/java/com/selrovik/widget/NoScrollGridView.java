/*
 * GridView measured to the full height of its content.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	  
	// let the grid take the full height of all its rows
	@Override  
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // The size field of a MeasureSpec has 30 bits, so shifting right by two gives the largest
	    // bound that fits, and AT_MOST lets every row be measured.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}

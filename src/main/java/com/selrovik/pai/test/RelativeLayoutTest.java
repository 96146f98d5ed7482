/*
 * RelativeLayout that logs each onMeasure, onLayout and onDraw pass after the default work, under
 * its own tag, which makes the order and frequency of layout passes visible. draw and
 * requestLayout only delegate to the base class. A ViewGroup skips onDraw unless it has a
 * background or is set to draw, so the onDraw log may never appear.
 */
package com.selrovik.pai.test;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selrovik.common.log.LogUtil;

public class RelativeLayoutTest extends RelativeLayout {

	public RelativeLayoutTest(Context context) {
		super(context);
	}
	
	public RelativeLayoutTest(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Logged after the base drawing, so this line marks a completed pass.
		LogUtil.log("RelativeLayoutTest","onDraw");
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtil.log("RelativeLayoutTest","onLayout");
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		LogUtil.log("RelativeLayoutTest","onMeasure");
	}
	
	@Override
	public void requestLayout() {
		super.requestLayout();
	}
}

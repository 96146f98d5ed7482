/*
 * Same as HDLargeButton, but its button area is resized to 140 by 40 dp, converted to pixels.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selrovik.common.util.PhoneInfoUtil;

/**
 * 自定义的button
 * 
 */
public class HDMiddleButton extends HDLargeButton {
	
	public HDMiddleButton(Context context) {
		super(context);
		initView();
	}
	
	public HDMiddleButton(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView();
	}
	
	private void initView() {
		// Runs after the parent constructor has inflated the layout, so buttonLayout is already
		// set. This private initView is separate from the parent's and does not override it.
		RelativeLayout.LayoutParams params = (LayoutParams) buttonLayout.getLayoutParams();
		params.width = PhoneInfoUtil.dip2px(getContext(), 140);
		params.height = PhoneInfoUtil.dip2px(getContext(), 40);
		buttonLayout.setLayoutParams(params);
	}
	
	
}

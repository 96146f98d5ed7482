/*
 * Same as HDLargeButton, with its button area resized to 60 by 30 dp, converted to pixels.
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
public class HDSmallButton extends HDLargeButton {
	
	public HDSmallButton(Context context) {
		super(context);
		initView();
	}
	
	public HDSmallButton(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView();
	}
	
	private void initView() {
		// buttonLayout is filled by the parent constructor before this runs; the cast assumes its
		// layout params are RelativeLayout params.
		RelativeLayout.LayoutParams params = (LayoutParams) buttonLayout.getLayoutParams();
		params.width = PhoneInfoUtil.dip2px(getContext(), 60);
		params.height = PhoneInfoUtil.dip2px(getContext(), 30);
		buttonLayout.setLayoutParams(params);
	}
	
	
}

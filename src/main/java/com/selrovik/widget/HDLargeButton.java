/*
 * A button made of an inflated background layout and a text label; HDMiddleButton and
 * HDSmallButton extend it and resize buttonLayout. setButtonType switches between an enabled
 * colored style and a disabled gray style.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.pai.R;

/**
 * 自定义的button
 * 
 */
public class HDLargeButton extends RelativeLayout {
	
	private TextView textView;
	protected RelativeLayout buttonLayout;
	
	public HDLargeButton(Context context) {
		super(context);
		initView();
	}
	
	public HDLargeButton(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView();
	}
	
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.large_button, this);
		textView = (TextView)this.findViewById(R.id.buttonText);
		buttonLayout = (RelativeLayout)this.findViewById(R.id.buttonLayout);
	}
	/*设置按钮样式*/
	public void setButtonType(int type){
		// 0 正常1 灰色按钮
		if (type == 0) {
			// Type 0 is the colored, clickable style; every other value falls to the gray branch
			// and turns clicking off.
			buttonLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.color_btn_bg));
			textView.setTextColor(getContext().getResources().getColor(R.color.whiteColor));
			setClickable(true);
		}else{
			buttonLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.color_btn_gray_bg));
			textView.setTextColor(getContext().getResources().getColor(R.color.bgBorderColor));
			setClickable(false);
		}
	}
	/**
	 * 设置左边的图片
	 * @param id
	 */
	public void setLeftDrawable(int id){
		if(id>0){
			Drawable drawable = getContext().getResources().getDrawable(id);
			// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
			// drawable's minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
			// Two leading spaces separate the text from the icon, and each call prepends two more.
			String temp = "  "+(String)textView.getText();
			textView.setText( temp);
		}
	}
	/**
	 * 设置文字
	 * @param text
	 */
	public void setText(String text){
		textView.setText(text);
	}
}

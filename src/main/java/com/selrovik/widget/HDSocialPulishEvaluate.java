/*
 * An evaluation panel with three choice labels, an anonymous toggle and a text field for the
 * comment body. Clicks on the labels and the toggle go to listener objects that hold this view.
 * setEvaluateStata records the chosen type in evaluateState and restyles the labels so that only
 * the chosen one is highlighted. A PublishListener can also be stored.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.pai.R;

/**
 * 菜谱评论
 * 
 */
public class HDSocialPulishEvaluate extends LinearLayout {
	
	private TextView titleGoodText;
	private TextView titleMediumText;
	private TextView titleBadText;
	private TextView anonymousButton;
	EditText contentEdit;
	

	
	PublishListener publishListener;
	private Context context;
	
	public HDSocialPulishEvaluate(Context ctx) {
		super(ctx);
		context = ctx;
		initView();
	}
	
	public HDSocialPulishEvaluate(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.social_publish_evaluate, this);
		
		titleGoodText = (TextView) this.findViewById(R.id.titleGoodText);
		titleMediumText = (TextView) this.findViewById(R.id.titleMediumText);
		titleBadText = (TextView) this.findViewById(R.id.titleBadText);
		anonymousButton = (TextView) this.findViewById(R.id.anonymousButton);
		// contentEdit is package-visible, unlike the labels, so classes in this package can read
		// the typed text.
		contentEdit = (EditText) this.findViewById(R.id.contentEdit);
		
		bindListeners();
	}
	
	/**
	 * Stays 0 until setEvaluateStata is called; 1, 2 and 3 select the good, medium and bad labels.
	 */
	int evaluateState = 0;
	
	/**
	 * Called from initView once the views exist; each listener is given this view so it can call
	 * back into it.
	 */
	private void bindListeners() {
		this.titleGoodText.setOnClickListener(new TitleGoodClickListener(this));
		this.titleMediumText.setOnClickListener(new TitleMediumClickListener(this));
		this.titleBadText.setOnClickListener(new TitleBadClickListener(this));
		this.anonymousButton.setOnClickListener(new AnonymousClickListener(this));
	}
	
	/**
	 * 设置菜谱评分好中差
	 * 
	 * @param type
	 */
	final void setEvaluateStata(int type) {
		this.evaluateState = type;
		// Every choice also resets the anonymous button to its active look.
		setAnonymous(true);
		// Each case paints the chosen label with a titleColor background and white text, and the
		// other two with a white background and color9 text. Any other type is still stored above
		// but changes no colors.
		switch (type) {
		case 1:
			this.titleGoodText.setBackgroundColor(context.getResources().getColor(R.color.titleColor));
			this.titleGoodText.setTextColor(context.getResources().getColor(R.color.white));
			this.titleMediumText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleMediumText.setTextColor(context.getResources().getColor(R.color.color9));
			this.titleBadText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleBadText.setTextColor(context.getResources().getColor(R.color.color9));
			break;

		case 2:
			this.titleGoodText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleGoodText.setTextColor(context.getResources().getColor(R.color.color9));
			this.titleMediumText.setBackgroundColor(context.getResources().getColor(R.color.titleColor));
			this.titleMediumText.setTextColor(context.getResources().getColor(R.color.white));
			this.titleBadText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleBadText.setTextColor(context.getResources().getColor(R.color.color9));
			break;

		case 3:
			this.titleGoodText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleGoodText.setTextColor(context.getResources().getColor(R.color.color9));
			this.titleMediumText.setBackgroundColor(context.getResources().getColor(R.color.whiteBackground));
			this.titleMediumText.setTextColor(context.getResources().getColor(R.color.color9));
			this.titleBadText.setBackgroundColor(context.getResources().getColor(R.color.titleColor));
			this.titleBadText.setTextColor(context.getResources().getColor(R.color.white));
			break;
		}
	}
	
	public void setAnonymous(boolean flag){
		// true shows the colored background with titleColor text; false shows the gray background
		// with bgColor text.
		if(flag){
			anonymousButton.setBackgroundResource(R.drawable.color_btn_bg);
			anonymousButton.setTextColor(context.getResources().getColor(R.color.titleColor));
		}else{
			anonymousButton.setBackgroundResource(R.drawable.color_btn_gray_bg);
			anonymousButton.setTextColor(context.getResources().getColor(R.color.bgColor));
		}
	}
	/**
	 * 设置发布监听
	 */
	public void setPublishListener(PublishListener l){
		// Only stored here; nothing in this class calls it.
		this.publishListener = l;
	}
	
}

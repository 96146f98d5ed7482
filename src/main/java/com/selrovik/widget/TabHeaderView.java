/*
 * Two-tab header. It inflates its layout, then lets callers label each tab, attach click listeners
 * to the whole tab area, mark one side as selected and show a numeric badge per side. Selection
 * and badges change only through these calls; clicking a tab runs the caller's listener and does
 * not switch the selection by itself.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.pai.R;

public class TabHeaderView extends LinearLayout {

	private Context context;
	private RelativeLayout leftTab;
	private ImageView leftIndicator;
	private TextView leftText;
	private RelativeLayout rightTab;
	private ImageView rightIndicator;
	private TextView rightText;
	private Button leftNotifyButton;
	private Button rightNotifyButton;
	
	public TabHeaderView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}
	public TabHeaderView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		this.init();
	}
	
	private void init(){
    	((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tab_header_view, this);
    	    	
    	leftText = (TextView)this.findViewById(R.id.tvLeftTab);
    	rightText = (TextView)this.findViewById(R.id.tvRightTab);
    	
    	leftIndicator = (ImageView)this.findViewById(R.id.ivIndicatorMyshop);
    	rightIndicator = (ImageView)this.findViewById(R.id.ivIndicatorMyPay);
    	
    	leftTab = (RelativeLayout)this.findViewById(R.id.rlLeftTab);
        rightTab = (RelativeLayout)this.findViewById(R.id.rlRightTab);
        
        // Both badges start hidden until a positive count arrives.
        leftNotifyButton = (Button)this.findViewById(R.id.btLeftNotifyNum);
        leftNotifyButton.setVisibility(View.INVISIBLE);
        
        rightNotifyButton = (Button)this.findViewById(R.id.btRightNotifyNum);
        rightNotifyButton.setVisibility(View.INVISIBLE);
    }
	
	/**
	 * The selected side shows its indicator and words_red text, while the other side gets a hidden
	 * indicator and black text; selectRight mirrors this.
	 */
	public void selectLeft() {
		leftIndicator.setVisibility(View.VISIBLE);
		rightIndicator.setVisibility(View.INVISIBLE);
		
		leftText.setTextColor(context.getResources().getColor(R.color.words_red));
		rightText.setTextColor(Color.BLACK);
	}
	
	public void selectRight() {
		leftIndicator.setVisibility(View.INVISIBLE);
		rightIndicator.setVisibility(View.VISIBLE);
		
		rightText.setTextColor(context.getResources().getColor(R.color.words_red));
		leftText.setTextColor(Color.BLACK);
	}
	
	public void setLeftText(String text){
		leftText.setText(text);
	}
	
	/**
	 * The listener goes on the tab's RelativeLayout, so a tap anywhere in that area triggers it.
	 */
	public void setLeftOnclickLinster(View.OnClickListener l){
		leftTab.setOnClickListener(l);
	}
	
	public void setRightText(String text){
		rightText.setText(text);
	}
	
	public void setRightOnclickLinster(View.OnClickListener l){
		rightTab.setOnClickListener(l);
	}
		
	public void setLeftNotifyNum(int num){
		// Counts of zero or less hide the badge, and larger counts are capped at two digits. For
		// example, 150 shows as 99 and 7 shows as 7.
		if(num<=0){
			leftNotifyButton.setVisibility(View.INVISIBLE);
		} else {
			if(num>99){
				num = 99;
			}
			leftNotifyButton.setVisibility(View.VISIBLE);
			leftNotifyButton.setText(num+"");
		}
	}
	public void setRightNotifyNum(int num){
		// Same rule as setLeftNotifyNum, applied to the right badge.
		if(num<=0){
			rightNotifyButton.setVisibility(View.INVISIBLE);
		} else {
			if(num>99){
				num = 99;
			}
			rightNotifyButton.setVisibility(View.VISIBLE);
			rightNotifyButton.setText(num+"");
		}
	}	
}

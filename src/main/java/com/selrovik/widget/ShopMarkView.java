/*
 * Five-level rating control. It inflates its layout into itself and gathers the five radio buttons
 * into an ordered list. Every click goes through one handler, which checks only the tapped button
 * and records its 1-based position as the score. setScore drives the same buttons from code, and
 * getScore returns whichever value was stored last.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.ArrayList;

public class ShopMarkView extends LinearLayout {
	
	private Context context;
	/**
	 * Buttons in rating order, filled by init. A button's list index plus one is the score it
	 * stands for, so the add order in init defines the scale.
	 */
	private ArrayList scoreButtons;
	/**
	 * Holds 0 until a button is clicked or setScore runs.
	 */
	private int score;
	private TextView titleText;
	private RadioButton scoreButton1;
	private RadioButton scoreButton2;
	private RadioButton scoreButton3;
	private RadioButton scoreButton4;
	private RadioButton scoreButton5;
	
	public ShopMarkView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}
	
	public ShopMarkView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		this.init();
	}
	
	private void init(){
    	((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shopmark_view, this);
    	
    	this.scoreButtons = new ArrayList();
    	
    	titleText = (TextView)this.findViewById(R.id.title);
    	
    	scoreButton1 = (RadioButton)this.findViewById(R.id.rbShopFeedback1);
    	scoreButton2 = (RadioButton)this.findViewById(R.id.rbShopFeedback2);
    	scoreButton3 = (RadioButton)this.findViewById(R.id.rbShopFeedback3);
    	scoreButton4 = (RadioButton)this.findViewById(R.id.rbShopFeedback4);
    	scoreButton5 = (RadioButton)this.findViewById(R.id.rbShopFeedback5);
    	
    	scoreButtons.add(scoreButton1);
    	scoreButtons.add(scoreButton2);
    	scoreButtons.add(scoreButton3);
    	scoreButtons.add(scoreButton4);
    	scoreButtons.add(scoreButton5);
    	
    	// Each listener forwards to onScoreClick, so all five buttons share one selection rule.
    	scoreButton1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onScoreClick(v);
			}
		});
    	   	
    	scoreButton2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onScoreClick(v);
			}
		});
    	
    	scoreButton3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onScoreClick(v);
			}
		});
    	
    	scoreButton4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onScoreClick(v);
			}
		});
    	
    	scoreButton5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onScoreClick(v);
			}
		});
    }
	
	final void onScoreClick(View v) {
		// Identity comparison finds the tapped button. For example, tapping the third button
		// checks it, unchecks the other four and sets score to 3.
		for (int i = 0; i < scoreButtons.size(); i++) {
			if( v == scoreButtons.get(i)){
				((RadioButton)scoreButtons.get(i)).setChecked(true);
				score = i+1;
			} else {
				((RadioButton)scoreButtons.get(i)).setChecked(false);
			}
		}
	}
	
	public int getScore(){
		return score;
	}
	
	public void setScore(int score){
		// A score outside 1..5 unchecks every button but is still stored. For example, setScore(0)
		// clears the view and getScore then returns 0.
		for (int i = 0; i < scoreButtons.size(); i++) {
			if(score==(i+1)){
				((RadioButton)scoreButtons.get(i)).setChecked(true);
			} else {
				((RadioButton)scoreButtons.get(i)).setChecked(false);
			}
			this.score = score;
		}
	}
	
	public void setTitle(String title){
		titleText.setText(title);
	}
}

/*
 * Feedback screen: a title bar with back and submit buttons above a text area, with submitting
 * handled by a FeedbackClickListener constructed with this activity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;

public class FeedBackActivity extends BaseActivity {

	
	//titlebar
	ImageView backIcon;
	TextView titleText;
	Button submitButton;
	//content
	EditText contentInput;
	
	/**
	 * Must run after setContentView, since every view here is looked up in that layout.
	 */
	private void initViews(){
		backIcon = (ImageView)findViewById(R.id.back);
		submitButton = (Button)findViewById(R.id.btn_publish);
		titleText = (TextView)findViewById(R.id.title_bar_text);		
		contentInput = (EditText)findViewById(R.id.edit_area);
		
		titleText.setText(R.string.feedback);
		// The title bar's btn_publish button is reused as the submit button by relabelling it
		// "提交".
		submitButton.setText("提交");
		
		backIcon.setOnClickListener(new BackClickListener(this));
		submitButton.setOnClickListener(new FeedbackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses a layout named for a title bar with a text area, and initViews fills in the title
		// and button text.
		setContentView(R.layout.view_bar_common_text_hint_edittext);
	
		initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

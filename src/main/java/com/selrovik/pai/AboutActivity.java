/*
 * Shows the about screen. onCreate sets about_layout and then wires the shared title bar: the left
 * image acts as a back button, the title shows the version string, and the right button is hidden.
 * The website row opens a fixed address through UrlOpenClickListener, and the feedback row uses a
 * FeedBackClickListener built once per activity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;

public class AboutActivity extends BaseActivity
{
	private Button actionButton;
	private ImageView logoImage;
	private TextView versionText;
	private RelativeLayout websiteLayout;
	private RelativeLayout feedbackLayout;

	/**
	 * Built during field initialisation with this activity as its argument, before onCreate runs.
	 */
	private View.OnClickListener clickListener = new FeedBackClickListener(this);
	
	private void initViews(){
		logoImage = (ImageView)findViewById(R.id.leftButton);
		versionText = (TextView)findViewById(R.id.title);
		logoImage.setOnClickListener(new BackClickListener(this));
		versionText.setText(R.string.current_version);
		
		actionButton = (Button)findViewById(R.id.rightButton);
		actionButton.setVisibility(View.GONE);
		
		websiteLayout = (RelativeLayout)findViewById(R.id.websiteLayout);
		websiteLayout.setOnClickListener(new UrlOpenClickListener(this,"http://www.foodguide.example"));
		
		feedbackLayout = (RelativeLayout)findViewById(R.id.feedbackLayout);
		feedbackLayout.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every lookup there reads views from it.
		this.setContentView(R.layout.about_layout);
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

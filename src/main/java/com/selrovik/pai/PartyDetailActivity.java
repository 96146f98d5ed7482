/*
 * Shows one party's detail. readArguments takes the id from a link or from extras and builds the
 * request URL, initViews binds the views, and onCreate then creates statusHelper on the share tab
 * and starts loadPartyDetail. The apply button opens PartyApplyActivity with request code 10, and
 * an OK reply marks the party as applied. share sends the cover, id and title fields through
 * ShareUtil with type 11.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.util.ShareUtil;
import com.selrovik.widget.RoundAngleImageView;

import java.util.HashMap;

public class PartyDetailActivity extends BaseActivity {

	Bitmap placeholderBitmap;
	
	private LinearLayout shareLayout;
	private LinearLayout mapLayout;
	
	String partyTitle;
	String partyCover;
	String partyTime;
	/**
	 * Boxed so that null can mean no id was found; a link id takes precedence over the extras.
	 */
	Integer partyId;

	ImageView backButton;
	Button bottomButton;
	TextView titleText;

	ScrollView scrollView;
	RoundAngleImageView coverImage;
	TextView priceText;
	Button applyButton;
	TextView addressText;
	TextView ownerText;
	TextView countText;
	TextView timeText;
	TextView tipText;
	TextView descText;
	GridView attendeeGrid;
	
	LoadingStateView statusHelper;
	private ShareUtil shareHelper = new ShareUtil();
	static String detailUrl;
	
	private void readArguments(){
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if(uri != null) {
			String paramId = uri.toString();
			Logger.log("partyDetail uri =" + paramId);
			// The link's id parameter must be numeric, because a missing or non-numeric value
			// makes parseInt throw.
			partyId = Integer.parseInt(uri.getQueryParameter("id"));
		}
		
		// The extras are read only when no link id was set.
		if(partyId == null){
			Bundle bundle = intent.getExtras();
			if(bundle != null){
				partyId = bundle.getInt("id");
			}
		}
		// Static, and set again each time readArguments runs.
		detailUrl = PaiApp.buildApiUrl("Event.getEatPartyDetail");
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_photo_default);
	}
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.backButton);
		bottomButton = (Button) findViewById(R.id.bottomButton);
		titleText= (TextView) findViewById(R.id.titleText);
		scrollView = (ScrollView) findViewById(R.id.contentScrollView);
		priceText = (TextView) findViewById(R.id.partyPriceText);
		coverImage = (RoundAngleImageView) findViewById(R.id.coverImage);
		applyButton=(Button) findViewById(R.id.applyButton);
		addressText = (TextView) findViewById(R.id.addressText);
		ownerText= (TextView) findViewById(R.id.ownerText);
		countText= (TextView) findViewById(R.id.countText);

		timeText= (TextView) findViewById(R.id.timeText);
		tipText = (TextView) findViewById(R.id.tipText);
		attendeeGrid = (GridView) findViewById(R.id.attendeeGrid);
		descText = (TextView) findViewById(R.id.descText);

		backButton.setOnClickListener(new BackClickListener(this));
		bottomButton.setBackgroundResource(R.drawable.qa_back_button_selector);
		bottomButton.setText(getString(R.string.refresh));
		bottomButton.setOnClickListener(new PartyDetailSecondaryClick(this));
		titleText.setText(R.string.party_detail_title);
		applyButton.setOnClickListener(applyListener);
		

		int vPadding = PhoneInfoUtil.dip2px(this, 17);
		int hPadding = PhoneInfoUtil.dip2px(this, 19);
		
		attendeeGrid.setOnScrollListener(new ImageScrollListener());
		attendeeGrid.setVerticalSpacing(vPadding);
		attendeeGrid.setHorizontalSpacing(hPadding);
		// Attendees are laid out four per row, with 17dp between rows and 19dp between columns.
		attendeeGrid.setNumColumns(4);

		shareLayout = (LinearLayout) findViewById(R.id.shareTab);
		mapLayout = (LinearLayout) findViewById(R.id.mapLayout);
	}

	/**
	 * partyTitle and partyCover are read as they stand at call time, and are null if never set.
	 */
	final void share() {
		Bundle param = new Bundle();
		param.putString("cover", partyCover);
		param.putString("id", "" + partyId);
		param.putString("title", partyTitle);
		shareHelper.show2(this, param, 11);
	}
	
	/**
	 * partyId must be non-null here, since Integer.toString unboxes it; the uid is sent but no
	 * session id.
	 */
	final void loadPartyDetail() {
		statusHelper.showLoading();
		HashMap params = new HashMap();
		params.put("id", Integer.toString(partyId));
		params.put("uid", "" + PaiApp.userConfig.getUid());
		TaskUtil.startTask(new PartyDetailLoadCallback(this), detailUrl,
				params);
	}
	
	/**
	 * Built during construction, so it exists by the time initViews attaches it to applyButton.
	 */
	private View.OnClickListener applyListener = new PartyDetailActionClick(this);
	/**
	 * Becomes 1 once an application returns with an OK result.
	 */
	int applied = 0;
	
	final void openApply() {
		Bundle bundle = new Bundle();
		bundle.putInt("id", partyId);
		Intent intent = new Intent();
		intent.setClass(this, PartyApplyActivity.class);
		intent.putExtras(bundle);
		// Request code 10 is the value onActivityResult checks for.
		startActivityForResult(intent, 10);
	}
	
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Logger.log("party onActivityResult " + requestCode + "--" + resultCode);
		// Only an OK result for request 10 changes the button text; cancels and other requests
		// leave it as it was.
		if (resultCode == RESULT_OK && requestCode == 10) {
			applyButton.setText(getString(R.string.party_applied));
			applied = 1; 
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.party_detail_main);
		readArguments();
		initViews();
		
		// Created after initViews because it needs shareLayout, and before loadPartyDetail, which
		// calls showLoading on it.
		statusHelper = new LoadingStateView(this, shareLayout, new Handler());
		shareLayout.setOnClickListener(new PartyDetailPrimaryClick(this));

		loadPartyDetail();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
}

/*
 * Shows one coupon's details, fetched from the server by id, and lets a logged-in user claim it by
 * entering a phone number. onCreate reads the extras, binds the views, builds the LoadingStateView
 * on the footer bar and only then calls loadDetail, which needs both couponId and listStateHelper
 * to be set. Filling the views from the reply and acting on button taps happen in separate
 * callback and listener classes, each constructed with this activity.
 */
package com.selrovik.pai;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.widget.ListDialog;

import java.util.HashMap;

public class CouponDetailActivity extends BaseActivity {
	LoadingStateView listStateHelper;
	//view
	private LinearLayout footerBar;
	//titlebar
	ImageView  backIcon;
	Button rightButton;
	TextView titleText;
	//item contents
	ScrollView contentScroll;
	TextView shopNameText;
	TextView addressText;
	TextView timeText;
	TextView ruleText;
	LinearLayout detailContainer;
	TextView priceText;
	TextView expireText;
	TextView hintText;
	
	Button actionButton;

	//variables
	int unusedCount;
	/**
	 * Static, so these are shared across instances and rebuilt every time readIntentExtras runs.
	 */
	static String detailUrl;
	static String submitUrl;

	String couponTitle;
	String couponPicUrl;
	
	/**
	 * Filled from Bundle.getInt, which yields 0 when the "id" extra is absent.
	 */
	Integer couponId;
		
	LayoutInflater inflater;
	
	/**
	 * Requires the starting intent to carry extras, since getExtras returns null otherwise and the
	 * next line would throw.
	 */
	private void readIntentExtras() {

		Bundle bundle = this.getIntent().getExtras();
		couponId = bundle.getInt("id");
		couponTitle = bundle.getString("title");
		
		detailUrl = PaiApp.buildApiUrl("Coupon.getDetail");
		submitUrl = PaiApp.buildApiUrl("Coupon.getCoupon");
		
		inflater = LayoutInflater.from(this);
	}
	
	private void initViews() {
		backIcon = (ImageView)findViewById(R.id.back);
		rightButton = (Button)findViewById(R.id.btn_download);
		titleText = (TextView)findViewById(R.id.title_bar_text);
		contentScroll = (ScrollView)findViewById(R.id.fullscreen_error);
		shopNameText = (TextView)findViewById(R.id.shop_name);
		addressText = (TextView)findViewById(R.id.address);
		timeText = (TextView)findViewById(R.id.active_time);
		ruleText = (TextView)findViewById(R.id.active_rule);
		priceText = (TextView)findViewById(R.id.price_text);
		expireText = (TextView)findViewById(R.id.expire_text);
		detailContainer = (LinearLayout)findViewById(R.id.detail_container);
		actionButton = (Button)findViewById(R.id.btn_right);
		
		backIcon.setOnClickListener(new BackClickListener(this));
		titleText.setText(couponTitle);
		
		// The right button is hidden but still gets an icon and the same click listener as
		// actionButton; its bounds work out to 68 by 55 pixels, since (int)(27.5 * 2) is 55, with
		// no density scaling.
		rightButton.setVisibility(View.GONE);
		rightButton.setBackgroundColor(Color.TRANSPARENT);
		Drawable d = getResources().getDrawable(R.drawable.btn_topbar_rule);
		d.setBounds(0,0,(int)(34 * 2),(int)(27.5 * 2));
		rightButton.setCompoundDrawables(null, null, d, null);
		rightButton.setText("");
		rightButton.setOnClickListener(actionClickListener);

		actionButton.setOnClickListener(actionClickListener);
		
		hintText = (TextView)findViewById(R.id.indicator);
		footerBar = (LinearLayout)findViewById(R.id.listfoot_layout);
	}

	//button event
	private View.OnClickListener actionClickListener = new CouponDetailActionListener(this);

	
	/**
	 * Shows the loading state first, then requests the detail with the coupon id as a string.
	 */
	final void loadDetail(){		
		HashMap params = new HashMap();
		params.put("id", Integer.toString(couponId));
		
		listStateHelper.showLoading();
		TaskUtil.startTask(new CouponDetailCallback(this), detailUrl,params);
	}

	
	/**
	 * Sends the coupon id, the stored uid and ssid, and the phone number as given.
	 */
	final void submitCoupon(String phone){		
		HashMap params = new HashMap();
		params.put("id", Integer.toString(couponId));
		params.put("uid",PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("mobile", phone);
		
		TaskUtil.startTask(new CouponRedeemCallback(this), submitUrl,params);
	}
	
	/**
	 * A user without an ssid is sent to the login screen and no dialog appears; otherwise a
	 * two-button dialog is shown and its body is filled in afterwards.
	 */
	final void showPhoneDialog(){
		if (TextUtils.isEmpty(PaiApp.userConfig.getSsid())) {
			IntentUtil.redirect(this, LoginActivity.class, false, null);
		} else {
		ListDialog listDialog = new ListDialog(this, getString(R.string.app_name), 2);
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();

		Button btnDialogSure = listDialog.getSureButton();
		Button btnDialogCancel = listDialog.getCancelButton();
		TextView textViewDialogTitle = listDialog.getTitleText();
		textViewDialogTitle.setText("输入电话号码");
		
		LinearLayout llayoutDialogBody = listDialog.getBodyLayout();
		EditText editText = new EditText(this);
		// The phone field is 50dp tall with 10dp margins on the left, right and bottom, converted
		// to pixels for this device.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, PhoneInfoUtil.dip2px(this, 50));
		lp.setMargins(PhoneInfoUtil.dip2px(this, 10), 0, PhoneInfoUtil.dip2px(this, 10), PhoneInfoUtil.dip2px(this, 10));
		editText.setLayoutParams(lp);
		editText.setBackgroundResource(R.drawable.frame_edittext);
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.requestFocus();
		
		// Inserted at index 1, so it sits after the body layout's first child.
		llayoutDialogBody.addView(editText, 1);
		

		// getString takes these numbers as string resource ids.
		btnDialogSure.setText(this.getString(2131165528));
		btnDialogCancel.setText(this.getString(2131165529));
		// The confirm listener is handed the EditText and the dialog; the cancel listener gets
		// only the dialog.
		btnDialogSure.setOnClickListener(new PhoneDialogConfirmListener(this, editText, listDialog));
		btnDialogCancel.setOnClickListener(new PhoneDialogCancelListener(this, listDialog));
		

		
		}
	}

	/**
	 * The keys "title" and "url" match the ones CouponPicActivity reads in its readIntentExtras.
	 */
	final void openCouponPic(){
		Bundle bundle = new Bundle();
		bundle.putString("title", couponTitle);
		bundle.putString("url", couponPicUrl);
		IntentUtil.redirect(CouponDetailActivity.this, CouponPicActivity.class, false, bundle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_detail);
		readIntentExtras();
		initViews();
		
		// Built after initViews because footerBar is assigned there; the footer also gets its own
		// click listener.
		listStateHelper = new LoadingStateView(this, footerBar, new Handler());
		footerBar.setOnClickListener(new CouponDetailButtonListener(this));
		
		loadDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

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

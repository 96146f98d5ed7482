/*
 * Shows a form for publishing a social meetup, collecting a title, start date and time, a shop, an
 * optional coin sort value and, unless phoneHidden is set, a phone number with a verification
 * code. The shop comes either from the launching bundle or from a chooser screen whose result
 * arrives in onActivityResult. Publishing runs through checkAndSubmit, which validates the fields
 * in a fixed order and then opens a charge or submit confirmation sheet; submit builds the
 * parameter map and sends it through RequestManager behind a progress dialog. The back key goes
 * through confirmExit. Package-private fields are reachable by the listener and callback objects
 * constructed with this activity, since they share the package.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;
import com.selrovik.common.util.FormValidationUtil.ValidateMsg;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.ShopInfo;
import com.selrovik.pai.netdata.UserInfoRequestData;
import com.selrovik.pai.session.UserSession;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.HDDateDialog;

import java.util.HashMap;

public class PublishSocialActivity extends BaseActivity {
	private EditText titleEdit;
	TextView dateText;
	private TextView shopNameText;
	private TextView coinCountText;

	private LinearLayout timeLayout;
	private LinearLayout genderLayout;
	private LinearLayout shopPickLayout;
	LinearLayout shopInfoLayout;
	private LinearLayout friendLayout;
	private LinearLayout costLayout;
	private LinearLayout shopLayout;
	EditText coinSortEdit;
	private LinearLayout codeLayout;
	private EditText phoneEdit;
	private EditText codeEdit;

	ImageView genderArrow;
	ImageView timeArrow;
	ImageView friendArrow;
	ImageView costArrow;
	ImageView shopPickArrow;
	ImageView shopInfoArrow;
	ImageView coinArrow;

	Button submitButton;

	/**
	 * Filled in elsewhere; submit joins them as startDate + startTime + ":00", but checkAndSubmit
	 * checks only that startTime is non-empty.
	 */
	String startDate;
	String startTime;

	HDDateDialog dateDialog;
	ProgressDialog progressDialog;

	/**
	 * While false, checkAndSubmit validates the phone and code fields and submit sends them.
	 */
	boolean phoneHidden = false;
	/**
	 * When false, confirmExit skips the dialog and finishes at once.
	 */
	boolean confirmOnExit = true;
	/**
	 * A negative value means no count is known; updateCoinCount hides the count text until it is
	 * zero or more.
	 */
	int coinCount = -1;
	/**
	 * Read together with chargeConfirmed in checkAndSubmit to pick the charge sheet or the submit
	 * sheet.
	 */
	boolean paid = true;

	/**
	 * Only showChargeConfirm writes this, and it sets true as soon as the sheet opens; it is never
	 * reset. Any later checkAndSubmit therefore goes straight to the submit confirmation,
	 * whichever charge button was pressed.
	 */
	private boolean chargeConfirmed = false;

	/**
	 * These defaults are sent as strings in submit, e.g. gender 2 becomes "2", unless changed
	 * first.
	 */
	int addFriend = 0;
	int gender = 2;
	int costType = 1;

	private ShopInfo shopInfo = null;

	/**
	 * The bundle is built only for a non-null shop, so readShopInfo may find no extras and leave
	 * shopInfo null; both use the key "shopInfo".
	 */
	public static void start(Context context, ShopInfo shopInfo) {
		Bundle bundle = null;
		if (shopInfo != null) {
			bundle = new Bundle();
			bundle.putSerializable("shopInfo", shopInfo);
		}
		IntentUtil.redirect(context, PublishSocialActivity.class, false, bundle);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentLayout(R.layout.publish_social);

		// readShopInfo must run before initViews, because initViews calls showShopName to prefill
		// the shop text.
		readShopInfo();
		initViews();
		loadUserInfo();
	}

	private void readShopInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		shopInfo = (ShopInfo) bundle.getSerializable("shopInfo");
	}

	private void loadUserInfo() {
		UserInfoRequestData request = new UserInfoRequestData();
		RequestManager.getInstance().getUserInfo(request, new UserInfoCallback2(this));
	}

	private void initViews() {
		titleEdit = (EditText) findViewById(R.id.titleEdit);
		titleEdit.addTextChangedListener(new TitleTextWatcher(this));

		dateDialog = (HDDateDialog) findViewById(R.id.dateDialog);
		dateDialog.setHDDateDialogOKListener(new DateDialogOkListener(this));
		dateDialog.setBlackViewClick(new DateDialogBlackClickListener(this));
		dateText = (TextView) findViewById(R.id.dateText);
		dateText.setOnClickListener(new DateClickListener(this));

		shopNameText = (TextView) findViewById(R.id.shopNameText);
		showShopName();
		shopNameText.setOnClickListener(new ShopClickListener2(this));

		coinCountText = (TextView) findViewById(R.id.coinCountText);
		
		timeLayout = (LinearLayout) findViewById(R.id.time_layout);
		timeLayout.setOnClickListener(new ShopLayoutClickListener(this));

		genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
		genderLayout.setOnClickListener(new TimeLayoutClickListener(this));

		shopPickLayout = (LinearLayout) findViewById(R.id.shop_pick_layout);
		shopPickLayout.setOnClickListener(new GenderLayoutClickListener(this));

		shopInfoLayout = (LinearLayout) findViewById(R.id.shop_info_layout);
		shopInfoLayout.setOnClickListener(new FriendLayoutClickListener(this));

		friendLayout = (LinearLayout) findViewById(R.id.friend_layout);
		friendLayout.setOnClickListener(new CostLayoutClickListener(this));

		costLayout = (LinearLayout) findViewById(R.id.cost_layout);
		costLayout.setOnClickListener(new ShopPickClickListener2(this));

		shopLayout = (LinearLayout) findViewById(R.id.shop_layout);
		shopLayout.setOnClickListener(new ShopInfoClickListener2(this));

		genderArrow = (ImageView) findViewById(R.id.gender_arrow);
		timeArrow = (ImageView) findViewById(R.id.time_arrow);
		friendArrow = (ImageView) findViewById(R.id.friend_arrow);
		costArrow = (ImageView) findViewById(R.id.cost_arrow);
		shopPickArrow = (ImageView) findViewById(R.id.shop_pick_arrow);
		shopInfoArrow = (ImageView) findViewById(R.id.shop_info_arrow);
		coinArrow = (ImageView) findViewById(R.id.coin_arrow);

		coinSortEdit = (EditText) findViewById(R.id.coinSortEdit);
		coinSortEdit.addTextChangedListener(new CoinTextWatcher(this));

		codeLayout = (LinearLayout) findViewById(R.id.code_layout);
		submitButton = (Button) findViewById(R.id.btnRegister);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		codeEdit = (EditText) findViewById(R.id.codeEdit);

		setTitleText(getString(R.string.phone_verify));

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(getString(R.string.pai_hunt_publish));
		rightButton.setOnClickListener(new RightButtonClickListener(this));

		leftButton.setOnClickListener(new CancelClickListener(this));

		// Publish starts disabled: setRightButtonEnabled greys the text and turns off
		// clickability.
		setRightButtonEnabled(false);
		// With coinCount still -1, this hides the coin count text.
		updateCoinCount();
	}

	/**
	 * Toggles only codeLayout; phoneEdit stays where it is.
	 */
	void setPhoneVisible(boolean show) {
		if (show) {
			codeLayout.setVisibility(View.VISIBLE);
		} else {
			codeLayout.setVisibility(View.GONE);
		}
	}

	final void setRightButtonEnabled(boolean enabled) {
		if (enabled) {
			rightButton.setTextColor(getResources().getColor(R.color.pai_title_bar_text));
			rightButton.setClickable(true);
		} else {
			rightButton.setTextColor(getResources().getColor(R.color.pai_title_bar_text_disabled));
			rightButton.setClickable(false);
		}
	}

	final void updateCoinCount() {
		if (coinCount >= 0) {
			coinCountText.setVisibility(View.VISIBLE);
			// For coinCount 0 the formatted string gets 0 and is rendered through Html.fromHtml,
			// so markup in the resource is styled.
			coinCountText.setText(Html.fromHtml(getString(R.string.social_publish_coin_count, coinCount)));
		} else {
			coinCountText.setVisibility(View.GONE);
		}
	}
	final void chooseShop() {
		// Request code 100 is the value onActivityResult checks.
		SocialChooseShopActivity.start(this, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 100 replaces the shop; the new value is read under the key
		// "shopinfo".
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			shopInfo = (ShopInfo) data.getExtras().getSerializable("shopinfo");
			showShopName();
		}
	}

	private void showShopName() {
		// A null shop leaves the current text unchanged.
		if (shopInfo != null) {
			shopNameText.setText(shopInfo.name);
		}
	}

	Handler handler = new PublishHandler(this, null);

	/**
	 * Uses a two-button action sheet; each button listener receives this activity and the sheet.
	 */
	final void confirmExit() {
		if (!confirmOnExit) {
			// The keyboard is closed before finishing when no confirmation is needed.
			SoftInputUtil.closeSoftInput(this);
			finish();
			return;
		}

		final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, getString(R.string.soft_input_modify_ok), 2);
		actionSheetDialog.setCanceledOnTouchOutside(true);
		actionSheetDialog.show();
		Button okButton = actionSheetDialog.getFirstButton();
		Button cancelButton = actionSheetDialog.getSecondButton();
		actionSheetDialog.getMessageView().setText(getString(R.string.social_exit_confirm));
		okButton.setText(getString(R.string.pai_information_button_OK));
		cancelButton.setText(getString(R.string.soft_input_modify_cancel));

		okButton.setOnClickListener(new ExitConfirmPositiveListener(this, actionSheetDialog));
		cancelButton.setOnClickListener(new ExitConfirmNegativeListener(this, actionSheetDialog));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			confirmExit();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Final confirmation before submit; the button labels and listeners are wired as written
	 * below.
	 */
	final void showSubmitConfirm() {
		final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, getString(R.string.soft_input_modify_ok), 2);
		actionSheetDialog.setCanceledOnTouchOutside(true);
		actionSheetDialog.show();
		Button okButton = actionSheetDialog.getFirstButton();
		Button cancelButton = actionSheetDialog.getSecondButton();
		actionSheetDialog.getMessageView().setText(getString(R.string.social_submit_confirm));
		okButton.setText(getString(R.string.soft_input_modify_cancel));
		cancelButton.setText(getString(R.string.pai_information_button_OK));

		okButton.setOnClickListener(new SubmitConfirmPositiveListener(this, actionSheetDialog));
		cancelButton.setOnClickListener(new SubmitConfirmNegativeListener(this, actionSheetDialog));
	}

	/**
	 * Requires a non-null shopInfo, because shopInfo.id is read directly; checkAndSubmit
	 * guarantees this before any confirmation sheet appears.
	 */
	final void submit() {
		// Makes the publish button unclickable so it cannot send a second request while this one
		// is pending.
		rightButton.setClickable(false);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("cityid", UserSession.getInstance().getCityId());
		map.put("title", titleEdit.getText().toString().trim());
		// Numeric fields are sent as strings by concatenating with "".
		map.put("gender", "" + gender);
		map.put("addfriend", "" + addFriend);
		map.put("costtype", "" + costType);
		map.put("starttime", startDate + startTime + ":00");
		map.put("shopid", "" + shopInfo.id);

		String sortString = coinSortEdit.getText().toString().trim();
		// coinsort is included only when the trimmed field is non-empty.
		if (!TextUtils.isEmpty(sortString)) {
			map.put("coinsort", sortString);
		}
		if (!phoneHidden) {
			map.put("phone", phoneEdit.getText().toString().trim());
			map.put("code", codeEdit.getText().toString().trim());
		}

		// This local dialog shadows the progressDialog field and is handed to the callback. The
		// last argument makes it cancelable.
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.uplaoding_data), true, true);
		RequestManager.getInstance().publishSocial(map, new PublishResponseCallback(this, progressDialog));
	}

	/**
	 * chargeConfirmed is set before the sheet is built, so the flag holds even if the sheet is
	 * dismissed by touching outside.
	 */
	private void showChargeConfirm() {
		chargeConfirmed = true;

		final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, getString(R.string.soft_input_modify_ok), 2);
		actionSheetDialog.setCanceledOnTouchOutside(true);
		actionSheetDialog.show();
		Button okButton = actionSheetDialog.getFirstButton();
		Button cancelButton = actionSheetDialog.getSecondButton();
		actionSheetDialog.getMessageView().setText(getString(R.string.social_charge_confirm));
		okButton.setText(getString(R.string.social_charge_confirm_ok));
		cancelButton.setText(getString(R.string.social_charge_confirm_cancel));

		okButton.setOnClickListener(new ChargeConfirmPositiveListener(this, actionSheetDialog));
		cancelButton.setOnClickListener(new ChargeConfirmNegativeListener(this, actionSheetDialog));
	}

	/**
	 * Checks run in this order: title, start time, shop, then phone, phone format and code when
	 * the phone is shown. The first failure shows a toast and returns, so only one error shows at
	 * a time.
	 */
	final void checkAndSubmit() {
		if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
			Toast.makeText(this, R.string.social_publish_title_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// check time
		if (TextUtils.isEmpty(startTime)) {
			Toast.makeText(this, R.string.social_publish_time_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// check shop
		if (shopInfo == null) {
			Toast.makeText(this, R.string.social_publish_shop_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!phoneHidden) {
			// check phone number
			String mobile = phoneEdit.getText().toString().trim();
			if (mobile.equals("")) {
				Toast.makeText(this, R.string.empty_mobile_number, Toast.LENGTH_SHORT).show();
				return;
			}
			if (FormValidationUtil.vPhone(mobile) == ValidateMsg.PHONE_NUM_ERROR) {
				Toast.makeText(this, R.string.error_mobile_number, Toast.LENGTH_SHORT).show();
				return;
			}

			if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.empty_verification_code, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// A charge sheet is shown at most once per activity instance, when paid is false; after
		// that, or when paid, the submit sheet opens.
		if (paid || chargeConfirmed) {
			showSubmitConfirm();
		} else {
			showChargeConfirm();
		}
	}

	// 获取短信验证码
	final void requestSmsCode() {
		// Validates the phone the same way checkAndSubmit does and stops on the first failure.
		String mobile = phoneEdit.getText().toString().trim();
		if (mobile.equals("")) {
			Toast.makeText(this, R.string.empty_mobile_number, Toast.LENGTH_SHORT).show();
			return;
		}
		if (FormValidationUtil.vPhone(mobile) == ValidateMsg.PHONE_NUM_ERROR) {
			Toast.makeText(this, R.string.error_mobile_number, Toast.LENGTH_SHORT).show();
			return;
		}

		// Stored in the field, unlike submit's dialog, so other objects can reach it.
		progressDialog = ProgressDialog.show(this, "", getString(R.string.valid_progress_message), true, true);
		// new Handler() binds to the current thread's looper; the runnable fires after 2 * 1000 =
		// 2000 ms.
		new Handler().postDelayed(new DelayedCodeRunnable(this), 2 * 1000);

		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only the phone is sent; the response goes to the callback built with this activity.
		map.put("phone", mobile);
		RequestManager.getInstance().getPublishVerifyCode(map, new SmsCodeResponseCallback(this));
	}
}

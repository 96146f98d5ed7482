/*
 * Settings screen that shows the signed-in user's profile and account rows, the third-party
 * bindings, the sync switch and interval, and rows for feedback, about, help, version check, cache
 * and sign-out. onCreateActivity builds the views from stored config, reads the user passed in the
 * intent extras and fetches it again from the server, then wires the remaining listeners. onResume
 * refreshes the binding states and the user name each time the screen comes back. Sync changes go
 * to PaiApp.userConfig and then to the server through submitSyncType, which sends the shared
 * syncType field. Each sign-out path here only sends the BROADCAST_ACTION_SIGNOUT broadcast, and
 * the title's right button also finishes the screen.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.pai.adapter.SyncOptionAdapter;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.CheckUpdateData;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.pai.netdata.UserInfoRequestData;
import com.selrovik.pai.util.ImagePicker;
import com.selrovik.pai.util.ImagePicker.OnBindListener;
import com.selrovik.pai.util.ImagePicker.OnImagePickListener;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingActivity extends BaseActivity{
	PaiApp app;
	
	private LinearLayout userInfoLayout;
	private LinearLayout accountLayout;
	ImageView avatarImage;
	ImageView genderIcon;
	ImageView levelIcon;
	private RelativeLayout accountRow;
	private RelativeLayout passwordRow;
	private RelativeLayout phoneRow;
	private LinearLayout buttonContainer;
	private Button logoutButton;
	
	private RelativeLayout weiboRow;
	private RelativeLayout qqRow;

	private CheckBox weiboCheck;
	private CheckBox qqCheck;
	
	private RelativeLayout syncRow;
	RelativeLayout syncIntervalRow;
	CheckBox syncCheck;
	TextView syncIntervalText;
	
	/**
	 * weiboBound and qqBound record whether a non-empty access token exists for types 3 and 2.
	 * onResume resets them, and the row listener starts binding only while they are false.
	 * syncEnabled follows syncCheck and is written back to PaiApp.userConfig on each toggle.
	 */
	boolean weiboBound = false;
	boolean qqBound = false;
	boolean syncEnabled = false;
	
	private RelativeLayout feedbackLayout;
	private TextView userNameText;
	
	private RelativeLayout aboutLayout;
	private RelativeLayout helpLayout;
	private RelativeLayout versionLayout;
	private RelativeLayout logoutLayout;
	RelativeLayout cacheLayout;
	private ImageView newVersionIcon;
	private TextView versionText;
	
	com.sina.weibo.sdk.auth.sso.SsoHandler shareHandler;
	
	/**
	 * Shared by loadUserInfo and submitSyncType. Each call replaces it with a new dialog, and
	 * their callbacks cancel whichever dialog the field holds at that moment.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Labels for the three supported intervals. Both the summary text and the picker dialog use
	 * them, so their 5, 10, 30 minute order must match the picker positions 0, 1 and 2.
	 */
	String labelFiveMinutes;
	String labelTenMinutes;
	String labelThirtyMinutes;
	
	Bundle savedState;
	
	ActionSheetDialog listDialog;

	private static final String userSyncInfoApi = PaiApp.buildApiUrl("Account.getUserSyncInfo");

	Bitmap defaultAvatar;
	
	/**
	 * Value sent as the "type" parameter by submitSyncType: 2 when sync is switched on or an
	 * interval is chosen, 0 when sync is switched off.
	 */
	int syncType;
	
	ImagePicker imagePicker;
	
	/**
	 * Starts as the parcel from the intent extras and is replaced by the server copy once
	 * loadUserInfo succeeds. The account row passes whichever copy is current.
	 */
	UserInfoData userInfo = null;
	
	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		
		setContentLayout(R.layout.setting_layout);
		
		app = (PaiApp) getApplication();
		// readUserInfo can start the user request, whose callback uses imagePicker and
		// defaultAvatar. Both are assigned only after readUserInfo returns, so keep this order in
		// mind when moving these calls.
		initViews();
		readUserInfo();
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
		imagePicker = new ImagePicker(this);
		bindClickListeners();
	}
	
	private void readUserInfo(){
		// With extras, the account views are shown and the user is fetched again from the server.
		// Without extras, the user layout, account layout, button container and the title's right
		// button are hidden and no request is made.
		Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	userInfo = (UserInfoData) bundle.getParcelable("userInfo");
        	setAccountViewsVisible(true);
        	loadUserInfo();
        	
        } else {
        	setAccountViewsVisible(false);
            
        }
	}
	
	private void initViews(){
		titleText.setText(R.string.setting);
		leftButton.setOnClickListener(new BackClickListener(this));
		
		rightButton.setText(R.string.exit);
		
		userInfoLayout = (LinearLayout) findViewById(R.id.user_info_layout);
		accountLayout = (LinearLayout) findViewById(R.id.account_info_layout);
		avatarImage = (ImageView) findViewById(R.id.avatar_image);
		genderIcon = (ImageView) findViewById(R.id.gender_icon);
		levelIcon = (ImageView) findViewById(R.id.level_icon);
		accountRow = (RelativeLayout) findViewById(R.id.account_row);
		passwordRow = (RelativeLayout) findViewById(R.id.password_row);
		phoneRow = (RelativeLayout) findViewById(R.id.phone_row);
		logoutButton = (Button) findViewById(R.id.logout_button);
		buttonContainer = (LinearLayout) findViewById(R.id.button_container);
		
		logoutButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaiApp.BROADCAST_ACTION_SIGNOUT);
				sendBroadcast(intent);
			}
		});
		
		weiboCheck = (CheckBox) findViewById(R.id.weibo_check);
		qqCheck = (CheckBox) findViewById(R.id.qq_check);

		
		weiboRow = (RelativeLayout) findViewById(R.id.weibo_row);
		qqRow = (RelativeLayout) findViewById(R.id.qq_row);
		weiboRow.setOnClickListener(rowClickListener);
		qqRow.setOnClickListener(rowClickListener);
		
		syncRow = (RelativeLayout) findViewById(R.id.sync_row);
		syncIntervalRow = (RelativeLayout) findViewById(R.id.sync_interval_row);
		syncCheck = (CheckBox) findViewById(R.id.sync_check);
		syncIntervalText = (TextView) findViewById(R.id.sync_interval_text);
		
		// The check box, the interval row's clickability and syncEnabled are seeded from stored
		// config, so the first tap on the sync row flips from the stored state.
		if(PaiApp.userConfig.isSyncEnabled()){
			LogUtil.log("check true");
			syncCheck.setChecked(true);
			syncIntervalRow.setClickable(true);
			syncEnabled = true;
		}else{
			LogUtil.log("check false");
			syncCheck.setChecked(false);
			syncIntervalRow.setClickable(false);
			syncEnabled = false;
		}
		
		labelFiveMinutes = getString(R.string.label_five_minutes);
		labelTenMinutes = getString(R.string.label_ten_minutes);
		labelThirtyMinutes = getString(R.string.label_thirty_minutes);
		// The stored interval is in milliseconds, and the cast applies before the division, so
		// 600000 becomes 10 and shows the ten-minute label. Any value other than 5, 10 or 30
		// minutes also shows the ten-minute label.
		switch((int)PaiApp.userConfig.getSyncInterval()/(60*1000)){
			case 5:
				syncIntervalText.setText(labelFiveMinutes);
				break;
			case 10:
				syncIntervalText.setText(labelTenMinutes);
				break;
			case 30:
				syncIntervalText.setText(labelThirtyMinutes);
				break;
			default:
				syncIntervalText.setText(labelTenMinutes);
				break;
		}
		
		syncRow.setOnClickListener(rowClickListener);
		syncIntervalRow.setOnClickListener(rowClickListener);
		
		
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_row);
		feedbackLayout.setOnClickListener(feedbackClickListener);
		userNameText = (TextView) findViewById(R.id.user_name_text);
		
		aboutLayout = (RelativeLayout) findViewById(R.id.about_row);
		aboutLayout.setOnClickListener(aboutClickListener);
		
		helpLayout = (RelativeLayout) findViewById(R.id.help_row);
		helpLayout.setOnClickListener(helpClickListener);
		
		versionLayout = (RelativeLayout) findViewById(R.id.version_row);
		versionLayout.setOnClickListener(versionClickListener);
		
		cacheLayout = (RelativeLayout) findViewById(R.id.cache_row);
		cacheLayout.setOnClickListener(cacheClickListener);
		
		newVersionIcon = (ImageView) findViewById(R.id.new_version_icon);
		versionText = (TextView) findViewById(R.id.version_text);
		// The version info string is split on "@@" and its fourth field is parsed. A status of 1
		// shows the new-version icon instead of the version name. Any exception, such as fewer
		// than four fields, leaves status at 0, so the version name is shown.
		int status = 0;
		try {
			status = NotificationUtil.toInt(UserSession.getInstance().getVersionInfo().split("@@")[3]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(status == 1){
			newVersionIcon.setVisibility(View.VISIBLE);
			versionText.setVisibility(View.GONE);
		}else{
			newVersionIcon.setVisibility(View.GONE);
			versionText.setVisibility(View.VISIBLE);
			versionText.setText(getString(R.string.version, ManifestMetaDataUtil.getVersionName(this)));
		}
		
		logoutLayout = (RelativeLayout) findViewById(R.id.logout_row);
		logoutLayout.setOnClickListener(logoutListener);
	}
	
	private void bindClickListeners(){
		// The title's right button both sends the sign-out broadcast and finishes this screen,
		// whereas the logout button and the confirm dialog only broadcast.
		rightButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaiApp.BROADCAST_ACTION_SIGNOUT);
				sendBroadcast(intent);
				finish();
			}
		});
		
		phoneRow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, AccountBoundActionActivity.class);
				startActivity(intent);
			}
		});
		
		passwordRow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, AccountChangePasswordActivity.class);
				startActivity(intent);
			}
		});
		
		accountRow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The current userInfo goes to the profile screen under the key "userinfo". It may
				// still be the intent's parcel if the fetch has not returned yet.
				Intent intent = new Intent(SettingActivity.this, MyUserInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("userinfo", userInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	private void loadUserInfo(){
		// The dialog is indeterminate and cancelable. It is cancelled at the end of the callback
		// whatever the response is.
		progressDialog = ProgressDialog.show(SettingActivity.this, "", this.getString(R.string.loading), true, true);
		RequestManager.getInstance().request(new UserInfoRequestData(), new BaseCallback1<UserInfoData>() {
			@Override
			public void onReceived(UserInfoData data, Object key, String digest) {
				// A null response or an id of 0 or less leaves the current user and views
				// untouched; only the dialog is closed.
				if (data != null && data.getId() > 0) {
					userInfo = data;
					imagePicker.loadImage(userInfo.getAvatar(), avatarImage, defaultAvatar, true);
					genderIcon.setImageResource(userInfo.getGender() == UserInfoData.FEMALE ? R.drawable.gender_female_big : R.drawable.gender_male_big);
					NumberUtil.setLevelImage(levelIcon, userInfo.getLevel());
					
					// The password row is shown only when isCheckPassword is true.
					passwordRow.setVisibility(userInfo.isCheckPassword() ? View.VISIBLE : View.GONE);
					
					Intent serviceIntent = new Intent(getApplicationContext(), AccountService.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("userInfo", userInfo);
					serviceIntent.putExtras(bundle);
					// With kefustate 0, the account service starts with the fetched user. Any
					// other value sends the kefu and sign-out broadcasts and shows a toast, and
					// the sign-in broadcast below is skipped.
					if(userInfo.getKefustate() == 0){
						startService(serviceIntent);
					}else{
						Intent intent = new Intent(PaiApp.BROADCAST_ACTION_KEFU);
						sendBroadcast(intent);
						
						Intent intentSigout = new Intent(PaiApp.BROADCAST_ACTION_SIGNOUT);
						sendBroadcast(intentSigout);
						showToastMessage("此账号异常，请登录另外一个账号");
					}
					
					// The sign-in broadcast carries the fetched user and is sent only when
					// kefustate is 0.
					if(userInfo.getKefustate() == 0){
						Intent intent = new Intent(PaiApp.BROADCAST_ACTION_SIGNIN);
						bundle = new Bundle();
						bundle.putParcelable("userInfo", userInfo);
						intent.putExtras(bundle);
						sendBroadcast(intent);
					}
					
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to both handlers, and shareHandler is skipped while it is null. The
		// image picker sets the avatar only on a successful pick and leaves it unchanged on
		// failure.
		if (shareHandler != null) {
			shareHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		if(imagePicker != null){
			imagePicker.handleActivityResult(requestCode, resultCode, data, true, new OnImagePickListener() {
				@Override
				public void onSuccess(Bitmap bmp) {
					avatarImage.setImageBitmap(bmp);
				}
				@Override
				public void onFailure() {
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Tokens are re-read on every resume so that a binding made on another screen shows here.
		// An empty token for type 3 or type 2 counts as unbound.
		String bound = UserSession.getInstance().getAccessToken(Integer.valueOf(3));
		if (!bound.equals("")) {
			weiboBound = true;
			weiboCheck.setChecked(true);
		}else{
			weiboBound = false;
			weiboCheck.setChecked(false);
		}
		
		bound = UserSession.getInstance().getAccessToken(Integer.valueOf(2));
		if (!bound.equals("")) {
			qqBound = true;
			qqCheck.setChecked(true);
		}else{
			qqBound = false;
			qqCheck.setChecked(false);
		}
		
		String userName = UserSession.getInstance().getUserName();
		userNameText.setText(userName);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void showToastMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private void showLongToast(String text) {
		Toast.makeText(getBaseContext(), text, Toast.LENGTH_LONG).show();
	}

	private void showShortToast(String text) {
		Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show();
	}

	private void setAccountViewsVisible(boolean visible){
		if(visible){
			userInfoLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
		}else{
			userInfoLayout.setVisibility(View.GONE);
			accountLayout.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Maps account types to check boxes: 2 is qqCheck and 3 is weiboCheck, the same types used by
	 * onResume and rowClickListener. The type passed in must be 2 or 3.
	 */
	private void setCheckBoxChecked(int type, boolean checked) {
		CheckBox check = null;
		switch (type) {
		case 2:
			check = qqCheck;
			break;
		case 3:
			check = weiboCheck;
			break;
		default:
			break;
		}
		check.setChecked(checked);
	}

	private View.OnClickListener logoutListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showConfirmDialog();
		}
	};
	
	private View.OnClickListener settingsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
	
	private View.OnClickListener cacheClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Toast.makeText(SettingActivity.this, "清除缓存", Toast.LENGTH_SHORT).show();
		}
	};
	
	private View.OnClickListener versionClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			checkForUpdate(true);
		}
	};
	
	private View.OnClickListener feedbackClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SettingActivity.this, FeedBackActivity.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener aboutClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener helpClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SettingActivity.this, HelpActivity.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener rowClickListener =  new OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			
		switch(viewId){
		case R.id.weibo_row:
			// A row for an already bound account does nothing. An unbound one starts binding with
			// the stored token for that type.
			if(!weiboBound){
				bindAccount(3, UserSession.getInstance().getAccessToken(Integer.valueOf(3)));
			}
			break;
		case R.id.qq_row:
			if(!qqBound){
				bindAccount(2, UserSession.getInstance().getAccessToken(Integer.valueOf(2)));
			}
			break;
		case R.id.sync_row:
			// Tapping the sync row flips the check box, the interval row's clickability and
			// syncEnabled together, stores it, then reports to the server: type 2 on, 0 off.
			if(syncEnabled == false){
				syncCheck.setChecked(true);
				syncIntervalRow.setClickable(true);
				syncEnabled = true;
				syncType = 2;
				submitSyncType();
			}else{
				syncCheck.setChecked(false);
				syncIntervalRow.setClickable(false);
				syncEnabled = false;
				syncType = 0;
				submitSyncType();
			}
			PaiApp.userConfig.setSyncEnabled(syncEnabled);
			break;
		case R.id.sync_interval_row:
			showSyncIntervalDialog();
			break;
		default:
			break;
		}
	}
};

	private void checkForUpdate(boolean isUserAction) {
		// A local dialog, separate from the progressDialog field, shows a spinner while the update
		// check runs and is cancelled on every response.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在检查更新......");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		RequestManager.getInstance().request(new CheckUpdateData(), new BaseCallback1<CheckUpdateData>() {
			@Override
			public void onReceived(CheckUpdateData data, Object key,
					String digest) {
				progressDialog.cancel();
				// Only eid 0 is acted on: if canUpdate is true the update dialog opens, otherwise
				// a toast is shown. Any other response just closes the spinner.
				if(data != null && data.getEid() == 0){
					if(data.canUpdate()){
						CheckUpdateUtil.generateDialog(SettingActivity.this, data, false);
					}else{
						showToastMessage("已经是最新版本");
					}
				}
			}
		});
	}
	
	final void showSyncIntervalDialog() {
		listDialog = new ActionSheetDialog(this, "提示", 1);
		listDialog.show();
		
		ListView listView = listDialog.getListView();
		listView.setDivider(null);
		listView.setDividerHeight(0);

		// Each row is a label plus "1" for the current interval or "0" for the others. For a
		// stored 10 minutes the rows are five "0", ten "1", thirty "0".
		int intervalValue = (int) PaiApp.userConfig.getSyncInterval()/(60*1000);
		ArrayList<String[]> lists = new ArrayList<String[]>();
		switch(intervalValue){
		case 5:
			String[] intervalFiveMinutes = new String[]{labelFiveMinutes, "1"};
			String[] intervalTenMinutes = new String[]{labelTenMinutes, "0"};
			String[] intervalThirtyMinutes = new String[]{labelThirtyMinutes, "0"};
			lists.add(intervalFiveMinutes);
			lists.add(intervalTenMinutes);
			lists.add(intervalThirtyMinutes);
			break;
		case 10:
			intervalFiveMinutes = new String[]{labelFiveMinutes, "0"};
			intervalTenMinutes = new String[]{labelTenMinutes, "1"};
			intervalThirtyMinutes = new String[]{labelThirtyMinutes, "0"};
			lists.add(intervalFiveMinutes);
			lists.add(intervalTenMinutes);
			lists.add(intervalThirtyMinutes);
			break;
		case 30:
			intervalFiveMinutes = new String[]{labelFiveMinutes, "0"};
			intervalTenMinutes = new String[]{labelTenMinutes, "0"};
			intervalThirtyMinutes = new String[]{labelThirtyMinutes, "1"};
			lists.add(intervalFiveMinutes);
			lists.add(intervalTenMinutes);
			lists.add(intervalThirtyMinutes);
			break;
		default:
			break;
		}
		
		SyncOptionAdapter adapter = new SyncOptionAdapter(this, lists);
		listView.setAdapter(adapter);
		adapter.setOnSyncOptionListener(new SyncOptionAdapter.OnSyncOptionListener() {
			@Override
			public void onClick(View v, int position) {
				// Positions follow the row order above: 0 is 5 minutes, 1 is 10 and 2 is 30. The
				// choice is stored in milliseconds (for example 10*60*1000 = 600000) and shown in
				// the summary text.
				switch(position){
				case 0:
					PaiApp.userConfig.setSyncInterval(5*60*1000);
					syncIntervalText.setText(labelFiveMinutes);
					break;
				case 1:
					PaiApp.userConfig.setSyncInterval(10*60*1000);
					syncIntervalText.setText(labelTenMinutes);
					break;
				case 2:
					PaiApp.userConfig.setSyncInterval(30*60*1000);
					syncIntervalText.setText(labelThirtyMinutes);
					break;
				default:
					break;
				}
				// After any choice the sync type is reported as 2 and the dialog closes.
				syncType = 2;
				submitSyncType();
				listDialog.dismiss();
			}
		});
	}
	
	/**
	 * The left button confirms: it closes the dialog and sends the sign-out broadcast without
	 * finishing this screen. The right button only closes the dialog.
	 */
	final void showConfirmDialog() {
		final ActionSheetDialog dialog = new ActionSheetDialog(this, getString(R.string.signout), 2);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		Button leftBtn = dialog.getLeftButton();
		Button rightBtn = dialog.getRightButton();
		TextView contentView = dialog.getContentView();
		
		contentView.setText(getString(R.string.signout_tip));
		leftBtn.setText(getString(R.string.yes));
		rightBtn.setText(getString(R.string.no));
		
		leftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(PaiApp.BROADCAST_ACTION_SIGNOUT);
				sendBroadcast(intent);
			}
		});
		
		rightBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	private void bindAccount(final int type, String sessionKey) {
		// the result updates the check box of the account type that was bound
		imagePicker.request(type, new OnBindListener() {
			@Override
			public void onBindResult(boolean bound) {
				setCheckBoxChecked(type, bound);
			}
		});
	}
	
	final void submitSyncType() {
		// The dialog is stored in the shared progressDialog field and cancelled in the callback
		// before the result toast. eid 0 counts as success; anything else, including a null
		// response, counts as failure.
		progressDialog = ProgressDialog.show(this, "", this.getString(R.string.success_modifying), true, true);
		HashMap<String, String> params = new HashMap<String, String>();
		// syncType is read here when the request is built, so callers must set it before calling.
		params.put("type", syncType+"");
		RequestManager.getInstance().updateSyncType(params, new BaseCallback() {
			@Override
			public void onReceived(BaseData data, Object key, String digest) {
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.cancel();
				}
				
				if(data != null && data.getEid() == 0){
					showToastMessage("同步设置成功");
				}else{
					showToastMessage("同步设置失败");
				}
			}
		});
		
	}
	
	private void setNotificationEnabled(boolean value){
		if(value){
			NotificationUtil.enable();
		}else{
			NotificationUtil.disable();
		}
	}
}

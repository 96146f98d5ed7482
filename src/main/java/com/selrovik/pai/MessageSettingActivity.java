/*
 * A settings screen that shows the user's name and avatar, two binding checkboxes, a toggle and
 * interval for the message-pull service, and rows for city, about, feedback, intro, invites, cache
 * and updates. onCreate looks up the views and wires the row listeners. loadSettings then either
 * shows the account section and fetches notice settings and sync info, or hides that section when
 * the intent carries no extras. After that it creates AccountBindHelper, binds the header
 * listeners, shows the version and starts a silent update check. onResume re-reads the bind state
 * for types 3 and 2 into the checkboxes and shows the city name, so changes made elsewhere appear
 * when the screen returns.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.CheckBoxListAdapter;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.services.PullMessageService;
import com.selrovik.pai.util.AccountBindHelper;
import com.selrovik.widget.ListDialog;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageSettingActivity extends BaseActivity {
	ProgressDialog progressDialog;
	ImageView logoImage;
	Bundle savedState;
	SsoHandler activityResultHandler;
	ImageView avatarView;
	TextView nameText;
	PaiApp app;
	Bitmap avatarBitmap;
	AccountBindHelper noticeSettingManager;
	private RelativeLayout layoutK;
	private RelativeLayout layoutL;
	private RelativeLayout layoutM;
	private RelativeLayout layoutN;
	private RelativeLayout layoutO;
	private RelativeLayout layoutP;
	private RelativeLayout settingsPanel;
	private Button saveButton;
	private TextView mTextView;
	private ImageView userAvatar;
	private TextView intervalText;
	private CheckBox pushCheckBox;
	private CheckBox msgCheckBox;
	private Button logoutButton;
	private LinearLayout layoutV;
	private LinearLayout layoutW;
	RelativeLayout layoutF;
	private RelativeLayout layoutT;
	private RelativeLayout layoutU;
	private RelativeLayout layoutV2;
	RelativeLayout intervalLayout;
	ImageView arrowG;
	ImageView arrowH;
	ImageView arrowI;
	private RelativeLayout layoutJ;
	private RelativeLayout layoutKRel;
	private RelativeLayout layoutLRel;
	/**
	 * Built when the class is initialized, so PaiApp.buildApiUrl must be usable before the first
	 * instance exists.
	 */
	private static final String syncInfoUrl = PaiApp.buildApiUrl("Account.getUserSyncInfo");
	CheckBox serviceCheckBox;
	String interval5Label;
	String interval10Label;
	String interval30Label;
	ListDialog optionDialog;
	TextView intervalLabel;
	/**
	 * Sent as the "msg" parameter by updateNoticeSetting.
	 */
	int noticeMsgFlag;
	/**
	 * pushEnabled and msgEnabled mirror bind types 3 and 2 in onResume, and serviceEnabled mirrors
	 * the pull-service setting read in initViews.
	 */
	boolean pushEnabled;
	boolean msgEnabled;
	boolean serviceEnabled;
	UserBean userInfo;
	private View.OnClickListener clickX;
	private View.OnClickListener clickY;
	private View.OnClickListener clickZ;
	private View.OnClickListener clickAa;
	private View.OnClickListener clickAb;
	private View.OnClickListener clickAc;
	private View.OnClickListener clickAd;
	private View.OnClickListener clickAe;
	
	public MessageSettingActivity()
	{
		pushEnabled = false;
		msgEnabled = false;
		serviceEnabled = false;
		userInfo = null;
		clickX = new ShowConfirmDialogClickListener(this);
		clickY = new InviteClickListener(this);
		clickZ = new UpdateClickListener(this);
		clickAa = new FunIntroClickListener(this);
		clickAb = new ChangeCityClickListener(this);
		clickAc = new AboutClickListener(this);
		clickAd = new FeedBackClickListener(this);
		clickAe = new MessageSettingClickListener(this);
	}
	
	/**
	 * Any extras bundle counts as a logged-in view. userInfo is read from the "userInfo" key, and
	 * both server fetches start only in that branch.
	 */
	private void loadSettings()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			userInfo = (UserBean)bundle.getParcelable("userInfo");
			setSettingsVisible(true);
			loadNoticeSettings();
			loadUserInfo();
		} else
		{
			setSettingsVisible(false);
		}
	}

	/**
	 * Asks AccountBindHelper to delete the sync info for the given binding type, and passes the
	 * same type to the callback.
	 */
	void updateSetting(final int type, String value)
	{
		SiteDisableCallBack callback = new SiteDisableCallBack(this, type);
		noticeSettingManager.deleteSiteSyncInfo(type, callback);
	}

	/**
	 * Type 3 selects the push checkbox and type 2 the message checkbox, matching the bind types
	 * checked in onResume.
	 */
	void setCheckBox(int type, boolean checked)
	{
		CheckBox checkBox = null;
		switch(type)
		{
		case 3:
			checkBox = pushCheckBox;
			break;
		case 2:
			checkBox = msgCheckBox;
			break;
		}
		checkBox.setChecked(checked);
	}
	
	/**
	 * The views must already be looked up by initViews.
	 */
	private void setSettingsVisible(boolean visible)
	{
	    // Shows or hides the account panel, header, footer, logout button and save button
	    // together, so they never disagree.
	    if (visible)
	    {
		settingsPanel.setVisibility(View.VISIBLE);
		layoutV.setVisibility(View.VISIBLE);
		layoutW.setVisibility(View.VISIBLE);
		logoutButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		return;
	    }
	    settingsPanel.setVisibility(View.GONE);
	    layoutV.setVisibility(View.GONE);
	    layoutW.setVisibility(View.GONE);
	    logoutButton.setVisibility(View.GONE);
	    saveButton.setVisibility(View.GONE);
	}

	/**
	 * The push, message, service and interval rows all share clickAe, so that one listener
	 * receives all four rows.
	 */
	private void initViews()
	{
		layoutV = (LinearLayout)findViewById(R.id.layout_headview);
		layoutW = (LinearLayout)findViewById(R.id.layout_bottomview);
		avatarView = (ImageView)findViewById(R.id.title_back_iv);
		nameText = (TextView)findViewById(R.id.title_back_product_bt);
		arrowG = (ImageView)findViewById(R.id.user_image_arrow);
		arrowH = (ImageView)findViewById(R.id.font_size_arrow);
		arrowI = (ImageView)findViewById(R.id.check_version_arrow);
		layoutJ = (RelativeLayout)findViewById(R.id.my_avatar_layout);
		layoutKRel = (RelativeLayout)findViewById(R.id.my_info_layout);
		layoutLRel = (RelativeLayout)findViewById(R.id.user_info_layout);
		logoutButton = (Button)findViewById(R.id.quit_bt);
		logoutButton.setOnClickListener(new LogoutConfirmClickListener(this));
		settingsPanel = (RelativeLayout)findViewById(R.id.user_info_linearlayout);
		mTextView = (TextView)findViewById(R.id.tv_total_select_number);
		mTextView.setText(PaiApp.userConfig.getUserName());
		userAvatar = (ImageView)findViewById(R.id.gridviewButton);
		String url = PaiApp.userConfig.getAvatarUrl();
		// A null or empty avatar URL skips the image loader and leaves the image set in the
		// layout.
		if (url != null && !url.equals(""))
		{
			ImageLoaderUtilV2.instance.setImage(this, userAvatar, avatarBitmap, url, 0, 0, 0, 0, false);
		}
		settingsPanel.setOnClickListener(new UserInfoClickListener2(this));
			nameText.setText(R.string.mimeng_title_setting);
		avatarView.setOnClickListener(new BackClickListener(this));
		saveButton = (Button)findViewById(R.id.right_btn);
		saveButton.setText(R.string.title_msg_setting);
		pushCheckBox = (CheckBox)findViewById(R.id.push_checkbox);
		msgCheckBox = (CheckBox)findViewById(R.id.msg_checkbox);
		layoutT = (RelativeLayout)findViewById(R.id.push_set_layout);
		layoutU = (RelativeLayout)findViewById(R.id.message_set_layout);
		layoutT.setOnClickListener(clickAe);
		layoutU.setOnClickListener(clickAe);
		layoutV2 = (RelativeLayout)findViewById(R.id.service_set_layout);
		intervalLayout = (RelativeLayout)findViewById(R.id.service_intrerval_set_layout);
		serviceCheckBox = (CheckBox)findViewById(R.id.service_set_checkbox);
		intervalLabel = (TextView)findViewById(R.id.sevice_interval_set_text);
		// The interval row is clickable only while the pull service is enabled.
		if (PaiApp.userConfig.isPullServiceEnabled())
		{
			Logger.log("check true");
			serviceCheckBox.setChecked(true);
			intervalLayout.setClickable(true);
			serviceEnabled = true;
		} else
		{
			Logger.log("check false");
			serviceCheckBox.setChecked(false);
			intervalLayout.setClickable(false);
			serviceEnabled = false;
		}
		interval5Label = getString(0x7f0701ff);
		interval10Label = getString(0x7f070200);
		interval30Label = getString(0x7f070201);
		// pull interval converted from milliseconds to minutes
		switch((int)PaiApp.userConfig.getPullInterval() / 60000)
		{
		// The (int) cast applies to the millisecond value before the division, so 600000 becomes
		// 10 and shows the ten-minute label.
		case 5: // '\005'
			intervalLabel.setText(interval5Label);
			break;
		case 10: // '\n'
			intervalLabel.setText(interval10Label);
			break;
		case 30: // '\036'
			intervalLabel.setText(interval30Label);
			break;
		// Any interval other than 5, 10 or 30 minutes is shown with the five-minute label.
		default:
			intervalLabel.setText(interval5Label);
			break;
		}
		layoutV2.setOnClickListener(clickAe);
		intervalLayout.setOnClickListener(clickAe);
		layoutK = (RelativeLayout)findViewById(R.id.city_set_layout);
		layoutK.setOnClickListener(clickAb);
		intervalText = (TextView)findViewById(R.id.city_set_text);
		layoutL = (RelativeLayout)findViewById(R.id.about_selrovik_pai_layout);
		layoutL.setOnClickListener(clickAc);
		layoutF = (RelativeLayout)findViewById(R.id.logo);
		layoutF.setOnClickListener(clickZ);
		layoutO = (RelativeLayout)findViewById(R.id.feedback_layout);
		layoutO.setOnClickListener(clickAd);
		layoutN = (RelativeLayout)findViewById(R.id.fun_intro_layout);
		layoutN.setOnClickListener(clickAa);
		logoImage = (ImageView)findViewById(R.id.logo_image);
		layoutP = (RelativeLayout)findViewById(R.id.invite_friends_layout);
		layoutP.setOnClickListener(clickY);
		layoutM = (RelativeLayout)findViewById(R.id.cache_layout);
		layoutM.setOnClickListener(clickX);
	}
	
	/**
	 * A progress dialog is always created and passed to the callback, but it is shown only when
	 * silent is false; onCreate runs the check silently.
	 */
	final void checkUpdate(boolean silent)
	{
		String updateUrl = PaiApp.buildApiUrl("Update.version");
		int currentVersion = PaiApp.versionCode;
		ProgressDialog dialog = new ProgressDialog(this);
		if(!silent)
		{
			dialog.setMessage("\u6B63\u5728\u68C0\u67E5\u66F4\u65B0......");
			dialog.setProgressStyle(0);
			dialog.show();
		}
		VersionCheckCallback callback = new VersionCheckCallback(this, silent, dialog, currentVersion);
		TaskUtil.startTask(callback, updateUrl);
	}
	
	private void showVersion()
	{
		String version = ManifestMetaDataUtil.getVersionName(this);
		((TextView)findViewById(R.id.version_number)).setText(getString(0x7f0700de, new Object[] {
			version
		}));
	}
	
	/**
	 * Starts PullMessageService when flag is true and stops it otherwise.
	 */
	final void toggleMessageService(boolean flag)
	{
		if(flag)
		{
			Intent myIntent = new Intent(this, PullMessageService.class);
			startService(myIntent);
			return;
		} else
		{
			Intent intent2 = new Intent(this, PullMessageService.class);
			stopService(intent2);
			return;
		}
	}
	
	/**
	 * Must run after initViews, since it uses buttons and layouts looked up there.
	 */
	private void bindListeners()
	{
		saveButton.setOnClickListener(new SettingsPrimaryClickListener(this));
		layoutLRel.setOnClickListener(new SettingsSecondaryClickListener(this));
		layoutKRel.setOnClickListener(new MessageModeOffClickListener(this));
		layoutJ.setOnClickListener(new MessageModeFirstClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded only when an SSO handler has been stored in activityResultHandler.
		if (activityResultHandler != null)
			activityResultHandler.authorizeCallBack(requestCode, resultCode, data);
	}
	
	private void loadNoticeSettings()
	{
		// The dialog is cancelable and is kept in progressDialog while the settings request runs.
		progressDialog = ProgressDialog.show(this, "", getString(R.string.mimeng_msg_tip_setting), true, true);
		String url = PaiApp.buildApiUrl("Paiset.getNotice");
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		TaskUtil.startTask(new MessageModeSaveCallback(this), url, params);
	}

	private void loadUserInfo()
	{
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		TaskUtil.startTask(new SiteSettingsCallback(this), syncInfoUrl, params);
	}

	/**
	 * Builds one row per interval as a pair of label and "1" or "0", where "1" marks the current
	 * setting; at 10 minutes the rows are five "0", ten "1" and thirty "0". An interval other than
	 * 5, 10 or 30 adds no rows, so the list stays empty.
	 */
	final void showIntervalDialog()
	{
		optionDialog = new ListDialog(this, "\u63D0\u793A", 1);
		optionDialog.show();
		ListView listView = optionDialog.getListView();
		listView.setDivider(null);
		listView.setDividerHeight(0);
		CheckBoxListAdapter checkBoxListAdatapter;
		int type = (int)PaiApp.userConfig.getPullInterval() / 60000;
		ArrayList list = new ArrayList();
		switch (type)
		{
		case 5: // '\005'
			String s15[] = new String[2];
			s15[0] = interval5Label;
			s15[1] = "1";
			String s16[] = new String[2];
			s16[0] = interval10Label;
			s16[1] = "0";
			String s17[] = new String[2];
			s17[0] = interval30Label;
			s17[1] = "0";
			list.add(s15);
			list.add(s16);
			list.add(s17);
			break;
		case 10: // '\n'
			String s12[] = new String[2];
			s12[0] = interval5Label;
			s12[1] = "0";
			String s13[] = new String[2];
			s13[0] = interval10Label;
			s13[1] = "1";
			String s14[] = new String[2];
			s14[0] = interval30Label;
			s14[1] = "0";
			list.add(s12);
			list.add(s13);
			list.add(s14);
			break;
		case 30: // '\036'
			String s9[] = new String[2];
			s9[0] = interval5Label;
			s9[1] = "0";
			String s10[] = new String[2];
			s10[0] = interval10Label;
			s10[1] = "0";
			String s11[] = new String[2];
			s11[0] = interval30Label;
			s11[1] = "1";
			list.add(s9);
			list.add(s10);
			list.add(s11);
			break;
		}

		checkBoxListAdatapter = new CheckBoxListAdapter(this, list);
		listView.setAdapter(checkBoxListAdatapter);
		checkBoxListAdatapter.setListener(new RefreshIntervalSelectedListener(this));
	}

	/**
	 * Clears the cache only through ClearCacheClickListener on the confirm button; cancel and
	 * touches outside the dialog just close it.
	 */
	final void showConfirmDialog()
	{
		ListDialog listDialog = new ListDialog(this, getString(R.string.more_cache), 2);	
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		Button confirmButton = listDialog.getConfirmButton();
		Button cancelButton = listDialog.getCancelButton();
		TextView titleTextView = listDialog.getMessageText();
		String message = getString(R.string.cache_confirm);
		titleTextView.setText(message);
		confirmButton.setText(getString(R.string.clear_cache));
		cancelButton.setText(getString(R.string.mimeng_cancel));
	    	confirmButton.setOnClickListener(new ClearCacheClickListener(this, listDialog));
	    	cancelButton.setOnClickListener(new DismissDialogClickListener(this, listDialog));
	}
	
	/**
	 * Sends an empty "notice" value and the current noticeMsgFlag as "msg", and shows a cancelable
	 * progress dialog stored in progressDialog.
	 */
	final void updateNoticeSetting()
	{
		progressDialog = ProgressDialog.show(this, "", getString(R.string.mimeng_msg_tip_save), true, true);
		String url = PaiApp.buildApiUrl("Paiset.updateNotice");
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("notice", "");
		params.put("msg", Integer.toString(noticeMsgFlag));
		TaskUtil.startTask(new SaveSettingsCallback(this), url, params);
	}

	/**
	 * initViews must run before loadSettings, because setSettingsVisible uses the views it looks
	 * up.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.onCreate(this);
		setContentView(R.layout.message_setting);		
        app = (PaiApp)getApplication();
		initViews();
		loadSettings();
		avatarBitmap = BitmapFactory.decodeResource(getResources(), 0x7f02018a);
		noticeSettingManager = new AccountBindHelper(this);
		bindListeners();
		showVersion();
		checkUpdate(true);
	}
	protected void onPause()
	{
		super.onPause();
	}
	
	protected void onResume()
	{
		super.onResume();
		// Any non-empty bind string for a type counts as bound and checks its box.
		if(!PaiApp.userConfig.getBindInfo(Integer.valueOf(3)).equals(""))
		{
			pushEnabled = true;
			pushCheckBox.setChecked(true);
		} else
		{
			pushEnabled = false;
			pushCheckBox.setChecked(false);
		}
		if(!PaiApp.userConfig.getBindInfo(Integer.valueOf(2)).equals(""))
		{
			msgEnabled = true;
			msgCheckBox.setChecked(true);
		} else
		{
			msgEnabled = false;
			msgCheckBox.setChecked(false);
		}
		String cityName = PaiApp.userConfig.getCityName();
		// intervalText is the view looked up from city_set_text, so it shows the city name.
		intervalText.setText(cityName);
	}

}

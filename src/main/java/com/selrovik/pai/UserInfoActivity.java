/*
 * Shows a user's profile from a UserBean passed under "userinfo". When that user is the logged-in
 * one, it also lets them edit their introduction in an overlay panel. readUser reads the bean,
 * decides isSelf and finishes the activity when no bean is present. onCreate then binds the views
 * and values, and attaches the editor only for the user's own profile. saveIntro sends the new
 * text to the "Account.changeIntro" API while a progress dialog shows, with UserInfoSaveCallback
 * handling the reply. The back key closes an open editor panel before it leaves the screen.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.UserHelper;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity{

	ImageView backButton;
	TextView titleView;
	Button editButton;
	ImageView avatarView;
	TextView levelView;
	TextView locationView;
	TextView signView;
	TextView ageView;
	TextView fansCountView;
	RelativeLayout introRow;
	TextView introView;
	ImageView introArrow;
	LinearLayout introSection;
	TextView signatureView;
	LinearLayout editPanel;
	View editBackground;
	TextView editTitleView;
	LinearLayout genderRow;
	LinearLayout saveLayout;
	EditText introInput;
	ImageView clearIntroButton;
	/**
	 * Created in onCreate before readUser, so it exists even when onCreate returns early.
	 */
	ProgressDialog progressDialog;
	
	UserBean user;
	private Bitmap defaultAvatar;
	/**
	 * Set only when the bean's getAvatar value passes UserHelper.isCurrentUser; it controls the
	 * title, the intro source and whether the intro row opens the editor.
	 */
	private boolean isSelf = false;
	
	
	/**
	 * Only the owner of the profile gets a click handler on the intro row; for others the row does
	 * nothing.
	 */
	private void bindIntroClick() {
		if(isSelf){
			introRow.setOnClickListener(new UserInfoEditClickListener(this));
		}
	}

	/**
	 * The uid entry is the bean's getAvatar value, the same value readUser uses to decide isSelf.
	 * The save control is disabled while the request is out, and newIntro is handed to the
	 * callback along with the activity.
	 */
	final void saveIntro(String newIntro) {
		HashMap params = new HashMap();
		params.put("uid", user.getAvatar());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("sign", PaiApp.userConfig.getSign());
		params.put("content", newIntro);
		progressDialog.show();
		saveLayout.setEnabled(false);
		String url = PaiApp.buildApiUrl("Account.changeIntro");
		TaskUtil.startTask(new UserInfoSaveCallback(this, newIntro), url, params);
	}

	/**
	 * The signature section appears only for verified users. For the user's own profile, the intro
	 * comes from the stored user config; for others it comes from the bean's getProvince value,
	 * with a fixed placeholder when that is empty.
	 */
	private void bindProfile() {
		if (user.isVerified()) {
			
			signatureView.setText(Html.fromHtml(getString(R.string.userinfo_signature, user.getEmail())));
			introSection.setVisibility(View.VISIBLE);
		} else {
			introSection.setVisibility(View.GONE);
		}
		
		if(isSelf){
			titleView.setText("我的资料");
			introArrow.setVisibility(View.VISIBLE);
			Logger.log("user info intro = " + PaiApp.userConfig.getIntro().length());
			if (TextUtils.isEmpty(PaiApp.userConfig.getIntro())) {
				introView.setText(Html.fromHtml(getString(R.string.userinfo_intro_empty)));
				Logger.log("user info intro is empty");
			} else {
				Logger.log("user info intro is not empty ");
				introView.setText(getString(R.string.userinfo_intro, PaiApp.userConfig.getIntro() + ""));
			}
		}else{
			titleView.setText("TA的资料");
			introArrow.setVisibility(View.GONE);
			if (TextUtils.isEmpty(user.getProvince())) {
				introView.setText(getString(R.string.userinfo_intro, "无"));
			} else {
				introView.setText(getString(R.string.userinfo_intro, user.getProvince() + ""));
			}
		}

		
		// The location row shows the bean's getBirthday value, or the same placeholder as the
		// intro when that value is empty.
		if (!TextUtils.isEmpty(user.getBirthday())) {
			locationView.setText(user.getBirthday() +"");
		} else {
			locationView.setText("无");
		}
		
		fansCountView.setText(user.getGender()+ "");
		ageView.setText(user.getSignature());
		signView.setText(user.getCity());
		levelView.setText(user.getPhone());
		// Uses defaultAvatar as the placeholder image, so onCreate must decode it before calling
		// bindProfile.
		ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatar, user.getName(), 0, 0, 0, 0, false);

	}

	/**
	 * Wires the editor overlay: a text watcher on the input, a close handler on the dimmed
	 * background, a cancel handler on the gender row and a submit handler on the save control.
	 */
	private void initEditViews() {
		editPanel = (LinearLayout)findViewById(R.id.editor_panel);
		editBackground = findViewById(R.id.editor_bg);
		genderRow = (LinearLayout)findViewById(R.id.gender_row);
		saveLayout = (LinearLayout)findViewById(R.id.editor_save);
		editTitleView = (TextView)findViewById(R.id.edit_text_title_view);
		introInput = (EditText)findViewById(R.id.intro_editer);
		clearIntroButton = (ImageView)findViewById(R.id.custom_image);
		editTitleView.setText(getString(R.string.userinfo_intro_title));
		introInput.setHint(R.string.userinfo_intro_hint);
		introInput.addTextChangedListener(new AvatarTextWatcher(this));
		editBackground.setOnClickListener(new EditPanelCloseClickListener(this));
		genderRow.setOnClickListener(new EditPanelCancelClickListener(this));
		saveLayout.setOnClickListener(new UserInfoSubmitClickListener(this));
	}

	private void readUser() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			user = bundle.getParcelable("userinfo");
			// The bean is only read when extras exist; without them, user stays null and the
			// activity finishes.
			if(user != null && UserHelper.isCurrentUser(((UserBean)user).getAvatar()))
			{
				isSelf = true;
			}
		}
		if(user == null)
		{
			finish();
		}
	}

	private void initViews() {
		backButton = (ImageView)findViewById(R.id.topbar_left_btn);
		titleView = (TextView)findViewById(R.id.topbar_title_view);
		editButton = (Button)findViewById(R.id.topbar_right_btn);
		// The top-bar right button is hidden on this screen.
		editButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new BackClickListener(this));
		avatarView = (ImageView)findViewById(R.id.avatar_image);
		introArrow = (ImageView)findViewById(R.id.initntro_image);
		levelView = (TextView)findViewById(R.id.Record_Record_view);
		locationView = (TextView)findViewById(R.id.location_view);
		signView = (TextView)findViewById(R.id.sex_view);
		ageView = (TextView)findViewById(R.id.age_view);
		fansCountView = (TextView)findViewById(R.id.sign_view);
		introView = (TextView)findViewById(R.id.intro_view);
		signatureView = (TextView)findViewById(R.id.signature_view);
		introRow = (RelativeLayout)findViewById(R.id.intro_row);
		introSection = (LinearLayout)findViewById(R.id.intro_section);
		initEditViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_userinfo);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.operation_saving));
		readUser();
		// Nothing to show without a user; the activity is already finishing
		if(user == null)
		{
			return;
		}
		initViews();
		// Decoded before bindProfile, which passes it to the image loader.
		defaultAvatar = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_default_user);
		bindProfile();
		bindIntroClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// While the editor panel is visible, back hides the panel and consumes the key instead of
		// closing the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK && editPanel.getVisibility() == View.VISIBLE)
		{
			editPanel.setVisibility(View.GONE);
			return true;
		}else
		{
			return super.onKeyUp(keyCode, event);
		}
	}
}

/*
 * Profile home page with user details, menu entries and a one-time publish guide overlay. In
 * onResume the UserSession user key is compared with lastUserKey to decide between clearing the
 * views, fetching user info over the network, or rebinding from the session after an edit. The
 * fetched data lands in userInfo, which bindUserInfo and several open actions read. Every menu
 * view shares one click listener, and most actions send a logged-out user to LoginActivity
 * instead. onCreate calls onWindowFocusChanged once by hand so the guide gets scheduled, and
 * onDestroy removes the guide windows if they are still attached.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.netdata.HomeConfigRequest;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.AvatarLoader;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.widget.HDFlyView;

import java.util.HashMap;

public class HomeV5Activity extends BasePageActivity {

    private Context appContext;
    private Handler handler;
    private TextView titleView;
    private TextView stateTextView;
    private HDImageView avatarView;
    private HDImageView bgImageView;
    private TextView nicknameView;
    private TextView signatureView;
    private TextView scoreView;
    private TextView followCountView;
    private TextView fansCountView;
    private TextView emptyHint;
    private LinearLayout menuLayoutA;
    private LinearLayout menuLayoutB;
    private LinearLayout menuLayoutC;
    private LinearLayout statsLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout settingsLayout;
    private RelativeLayout followLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout otherLayout;
    private ImageView rankIcon;
    private ImageView tabIcon;
    private Bitmap defaultAvatar;
    View backgroundOverlay;
    View publishTabView;
    /**
     * User key seen at the first resume that had one; later resumes compare against it to detect a
     * changed login.
     */
    private String lastUserKey = null;
    /**
     * Latest user details. It is null when logged out or not yet fetched, which makes editing and
     * the rank page do nothing.
     */
    UserInfoData userInfo = null;
    /**
     * Set when a fetch starts. Together with the session's changed flag, it decides whether
     * onResume fetches again.
     */
    boolean userInfoRequested = false;
    /**
     * Set when the edit page opens, so the next resume rebinds from the session copy.
     */
    private boolean userInfoEdited = false;
    /**
     * Makes the guide check in onWindowFocusChanged run only once per activity instance.
     */
    private boolean focusHandled = false;
    HDFlyView flyView;
    /**
     * A single listener instance receives clicks from all the menu and header views wired in
     * initViews.
     */
    private android.view.View.OnClickListener menuClickListener = new MenuClickListener(HomeV5Activity.this);
    WindowManager windowManager;

    /**
     * Adds two application windows: a full-screen translucent overlay, then the publish_tab image
     * placed at the tab icon. FLAG_NOT_TOUCHABLE on the image sends touches to the overlay beneath
     * it, whose touch handler removes both windows and nulls the fields. tabIcon must already be
     * laid out, or its screen location and size read as 0.
     */
    final void showPublishTab(){
    	windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    	NotificationUtil.update(appContext);
		android.view.WindowManager.LayoutParams param = new android.view.WindowManager.LayoutParams(
				android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.TYPE_APPLICATION, android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// 调整悬浮窗口至左上角；
		// 以屏幕左上角为原点，设置x、y初始值
		backgroundOverlay = new View(appContext);
		backgroundOverlay.setBackgroundColor(appContext.getResources().getColor(R.color.black_trans_all));
		param.gravity = Gravity.LEFT | Gravity.TOP;
		param.x = 0;
		param.y = 0;
		
		// 设置悬浮窗口长宽数据
		param.width = PhoneInfoUtil.getScreenPix(appContext).widthPixels;
		param.height = PhoneInfoUtil.getScreenPix(appContext).heightPixels;

		// 显示在屏幕上
		windowManager.addView(backgroundOverlay, param);
    	
		
		// Screen position of the tab icon; only its y value is used to place the image.
		int[] location=new int[2];
    	tabIcon.getLocationOnScreen(location);
    	
    	int startX = location[0];
    	int startY = location[1];
    	int width = tabIcon.getWidth();
    	int height = tabIcon.getHeight();
		
		android.view.WindowManager.LayoutParams tparam = new android.view.WindowManager.LayoutParams(
				android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.TYPE_APPLICATION,
				android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
    	
    	// Decoded only to read the drawable's pixel size for the image window.
    	Bitmap bitmap_publish = BitmapFactory.decodeResource(appContext.getResources(),
    			R.drawable.publish_tab);
    	
		int w = bitmap_publish.getWidth();
		int h = bitmap_publish.getHeight();
		
		publishTabView = new View(appContext);
		publishTabView.setBackgroundResource(R.drawable.publish_tab);
		// 调整悬浮窗口至左上角；
		// 以屏幕左上角为原点，设置x、y初始值
		tparam.gravity = Gravity.LEFT | Gravity.TOP;
		tparam.x = PhoneInfoUtil.dip2px(appContext, 1);
		// Puts the image's bottom just below the icon's top. For example, with the icon at y 1800,
		// an image 120 px high and 3.5dp converting to 10 px, y is 1690 and the bottom lands at
		// 1810.
		tparam.y = startY - h + PhoneInfoUtil.dip2px(appContext, 3.5f);

		// 设置悬浮窗口长宽数据
		tparam.width = w;
		tparam.height = h;

		// 显示在屏幕上
		windowManager.addView(publishTabView, tparam);
		
		LogUtil.debug("createTabPublish", "x "+location[0]+" y "+location[1]);
		
		backgroundOverlay.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				windowManager.removeViewImmediate(backgroundOverlay);
				windowManager.removeViewImmediate(publishTabView);
				backgroundOverlay = null;
				publishTabView = null;
				return true;
			}
		});
    }

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

    /**
     * Shows the fly animation and sends an empty params map; HomeV5UserInfoCallback receives the
     * result.
     */
    final void loadUserInfo(){
    	flyView.setVisibility(View.VISIBLE);
		flyView.startAnim();
		userInfoRequested = true;
		HashMap params = new HashMap();
		RequestManager.getInstance().requestUserInfo(params, new UserInfoData(), new HomeV5UserInfoCallback(this));
    }

    final void refreshHomeStats(){
    	AvatarLoader.reset();
    }

    /**
     * Fills the header from values stored in UserSession, shown at startup before fresh data
     * arrives. Unlike bindUserInfo, it leaves stateTextView's text unchanged.
     */
    private void bindLoggedInUser(){
		ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatar, UserSession.getInstance().getAvatarUrl(), 0, 0, 0, 0, false, 2, 0);
		AvatarLoader.load(this, UserSession.getInstance().getBadgeUrl(), bgImageView, UserSession.getInstance().getBadgeType());
		infoLayout.setVisibility(View.VISIBLE);
		rankIcon.setVisibility(View.VISIBLE);
		statsLayout.setVisibility(View.VISIBLE);
		nicknameView.setText(UserSession.getInstance().getNickname());
		signatureView.setText(UserSession.getInstance().getSignature());
		scoreView.setText(UserSession.getInstance().getScore() + "");
		followCountView.setText(UserSession.getInstance().getFollowCount() + "");
		fansCountView.setText(UserSession.getInstance().getFansCount() + "");
		stateTextView.setVisibility(View.VISIBLE);
		emptyHint.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Requires userInfo to be non-null. It fills the same views as bindLoggedInUser but from
     * fetched data, and also sets the state label.
     */
    final void bindUserInfo(){
		ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatar, userInfo.avatar, 0, 0, 0, 0, false, 2, 0);
		AvatarLoader.load(this, userInfo.badgeUrl, bgImageView, userInfo.badgeType);
		infoLayout.setVisibility(View.VISIBLE);
		rankIcon.setVisibility(View.VISIBLE);
		statsLayout.setVisibility(View.VISIBLE);
		nicknameView.setText(userInfo.nickname);
		signatureView.setText(userInfo.signature);
		scoreView.setText(userInfo.score + "");
		followCountView.setText(userInfo.followCount + "");
		fansCountView.setText(userInfo.fansCount + "");
		stateTextView.setVisibility(View.VISIBLE);
		bindBeansLabel();
		emptyHint.setVisibility(View.INVISIBLE);
    }
    
	/**
	 * needFillInfo only selects the label text; both cases use the same color.
	 */
	final void bindBeansLabel(){
		if(userInfo.needFillInfo){
			stateTextView.setText(R.string.please_fill_user_info);
			stateTextView.setTextColor(getResources().getColor(R.color.red_d2));
		} else {
			stateTextView.setText(R.string.beans_in_my_account);
			stateTextView.setTextColor(getResources().getColor(R.color.red_d2));
		}	
	}

	private void initViews() {
		flyView = (HDFlyView) findViewById(R.id.fly_view);
		titleView = (TextView) findViewById(R.id.v5_index_title);
		stateTextView = (TextView) findViewById(R.id.v5_index_state);
		nicknameView = (TextView) findViewById(R.id.v5_index_nickname);
		signatureView = (TextView) findViewById(R.id.v5_index_signature);
		scoreView = (TextView) findViewById(R.id.v5_index_score);
		followCountView = (TextView) findViewById(R.id.v5_index_follow_size);
		fansCountView = (TextView) findViewById(R.id.v5_index_fans_size);
		avatarView = (HDImageView) findViewById(R.id.v5_index_avatar);
		bgImageView = (HDImageView) findViewById(R.id.v5_index_bg);
		menuLayoutA = (LinearLayout) findViewById(R.id.v5_index_layout_menu_a);
		menuLayoutB = (LinearLayout) findViewById(R.id.v5_index_layout_menu_b);
		menuLayoutC = (LinearLayout) findViewById(R.id.v5_index_layout_menu_c);
		statsLayout = (LinearLayout) findViewById(R.id.v5_index_stats);
		infoLayout = (RelativeLayout) findViewById(R.id.v5_index_info);
		rankIcon = (ImageView) findViewById(R.id.v5_index_rank_icon);
		shareLayout = (RelativeLayout) findViewById(R.id.v5_index_share);
		tabIcon = (ImageView) findViewById(R.id.v5_index_tab_icon);
		settingsLayout = (RelativeLayout) findViewById(R.id.v5_index_settings);
		followLayout = (RelativeLayout) findViewById(R.id.v5_index_follow);
		emptyHint = (TextView) findViewById(R.id.v5_index_hint);
		infoLayout.setOnClickListener(menuClickListener);
		titleView.setOnClickListener(menuClickListener);
		stateTextView.setOnClickListener(menuClickListener);
		menuLayoutA.setOnClickListener(menuClickListener);
		menuLayoutB.setOnClickListener(menuClickListener);
		menuLayoutC.setOnClickListener(menuClickListener);
		shareLayout.setOnClickListener(menuClickListener);
		settingsLayout.setOnClickListener(menuClickListener);
		followLayout.setOnClickListener(menuClickListener);
		feedbackLayout = (RelativeLayout) findViewById(R.id.v5_index_feedback);
		feedbackLayout.setOnClickListener(menuClickListener);
		otherLayout = (RelativeLayout) findViewById(R.id.v5_index_other);
		otherLayout.setOnClickListener(menuClickListener);
		// A stored user key means a logged-in user, so the session's details are shown at once.
		if(!TextUtils.isEmpty(UserSession.getInstance().getUserKey())){
			bindLoggedInUser();
		}
	}

    /**
     * This and the similar entry points below check the user key first and open LoginActivity when
     * it is empty.
     */
    final void openSocialPage(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else IntentUtil.redirect(this, HomeSocialActivity.class, false, null);
    }
    
    final void openFeedback(){
    	IntentUtil.redirect(this, FeedBackActivity.class, false, null);
    }
    
    final void loadHomeConfig(){
		RequestManager.getInstance().requestHomeConfig(new HomeConfigRequest(), new HomeConfigCallback(this));
    }
    
    final void openDrafts(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else IntentUtil.redirect(this, HomeDrfatBoxActivity.class, false, null);
    }
    
    final void openShopList(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else IntentUtil.redirect(this, HomeShopListActivity.class, false, null);
    }
    
    final void openShare(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else IntentUtil.redirect(this, HomeShareActivity.class, false, null);
    }
    
    /**
     * Opens the rank web page only when logged in and userInfo has been fetched; otherwise a
     * logged-in tap does nothing. Of the bundle, only the type value 13 reaches
     * WebViewActivity.start.
     */
    final void openBeanRank(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else if(userInfo != null){
    		String url = "http://m.site.example/user/rank.php?uid=" + UserSession.getInstance().getUserId();
			Bundle bundle = new Bundle();
			bundle.putInt("type", 13);
			bundle.putString("url", url);
			bundle.putString("name", "豆币PK");
			bundle.putString("desc", getString(R.string.share_rank));
			WebViewActivity.start(this, null, url, "豆币PK", null, null, bundle.getInt("type"), true);
    	}
    }
    
    final void openFollowList(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else UserFollowActivity.start(this, 0, UserSession.getInstance().getUserId());
    		
    }
    
    final void openFansList(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else UserFollowActivity.start(this, 1, UserSession.getInstance().getUserId());
    }
    
    final void openUserProfile(){
    	if(TextUtils.isEmpty(UserSession.getInstance().getUserKey())) openLogin(); else openUserInfoEdit();
    }
    
	/**
	 * Does nothing until userInfo is loaded. It sets userInfoEdited so that onResume picks up the
	 * changes.
	 */
	private void openUserInfoEdit() {
		if (userInfo != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("userinfo", userInfo);
			IntentUtil.redirect(this, MyUserInfoActivity.class, false, bundle);
			userInfoEdited = true;
		}
	}
	
	/**
	 * Opens settings even when logged out, passing userInfo under the key "userInfo" only when it
	 * is present.
	 */
	final void openSettings(){
		Bundle bundle = null;
		if(userInfo != null){
			bundle = new Bundle();
			bundle.putParcelable("userInfo", userInfo);
		}
		IntentUtil.redirect(this, SettingActivity.class, false, bundle);
	}
    
    private void openLogin() {
		IntentUtil.redirect(this, LoginActivity.class, false, null);
	}

    /**
     * Returns the header to the logged-out look and drops userInfo.
     */
    private void resetUserViews(){
    	flyView.stopAnim();
    	flyView.setVisibility(View.GONE);
    	stateTextView.setVisibility(View.GONE);
		avatarView.setImageResource(R.drawable.default_avatar);
		bgImageView.setVisibility(View.GONE);
		statsLayout.setVisibility(View.GONE);
		rankIcon.setVisibility(View.GONE);
		followCountView.setText("");
		scoreView.setText("");
		fansCountView.setText("");
		emptyHint.setVisibility(View.VISIBLE);
		userInfo = null;
    }

	/**
	 * Each tab click logs a HOME statistics event after the base handling.
	 */
	@Override
	protected void onSecondTabClick() {
		super.onSecondTabClick();
		StatisticsUtil.onEvent(StatPage.HOME, "E2");
	}

	@Override
	protected void onThirdTabClick() {
		super.onThirdTabClick();
		StatisticsUtil.onEvent(StatPage.HOME, "E3");
	}

	@Override
	protected void onFirstTabClick() {
		super.onFirstTabClick();
		StatisticsUtil.onEvent(StatPage.HOME, "E1");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews and initViews must run before initTabBar.
		// appContext and defaultAvatar are set first because later code reads them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_new);
		appContext = this;
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		initViews();
		initTabBar(false);
		// Invoked by hand so the guide check does not wait for the real focus event; focusHandled
		// keeps the real call from repeating it.
		onWindowFocusChanged(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// All three are non-null only while the guide is still shown. The overlay's touch handler
		// nulls them after removing the windows, so nothing is removed twice.
		if(windowManager != null && backgroundOverlay != null && publishTabView != null){
			windowManager.removeViewImmediate(backgroundOverlay);
			windowManager.removeViewImmediate(publishTabView);
			backgroundOverlay = null;
			publishTabView = null;
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// First resume: with a key, remember it and fetch; without one, clear the views and check
		// again on the next resume.
		if(TextUtils.isEmpty(lastUserKey)){
			String userKey = UserSession.getInstance().getUserKey();
			if(TextUtils.isEmpty(userKey)){
				resetUserViews();
			} else {
				lastUserKey = userKey;
				loadUserInfo();			
			}
			return;
		}
		
		String userKey = UserSession.getInstance().getUserKey();
		// Later resumes: a different key means a logout or a new login. With the same key, the
		// code fetches when userInfo is missing, fetches when the session reports a change and no
		// fetch has run, or rebinds from the session after an edit. For example, returning from
		// MyUserInfoActivity with userInfoEdited true takes the last branch.
		if(!userKey.equals(lastUserKey)){
			if(TextUtils.isEmpty(userKey)){
				resetUserViews();
			} else {
				loadUserInfo();
			}
		} else if(userInfo == null){
			loadUserInfo();
		} else if(!userInfoRequested && UserSession.getInstance().isUserInfoChanged()){
			loadUserInfo();
		} else if(userInfoEdited && userInfo != null){
			// Builds a new UserInfoData from the session's info before binding.
			userInfo = new UserInfoData(UserSession.getInstance().getUserInfo());
			bindUserInfo();
			userInfoEdited = false;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtil.debug("createTabPublish", "onWindowFocusChanged");
		
		LogUtil.debug("WelcomeActivity", "onWindowFocusChanged  IndexActivityV4 "+hasFocus);
		if(!focusHandled){
			focusHandled = true;
			// The session flag is set as soon as FocusDelayedTask is scheduled 200 ms ahead, so
			// later checks skip scheduling it.
			if(!UserSession.getInstance().isPublishGuideShown()){
				if(handler == null){
					handler = new Handler();
				}
				handler.postDelayed(new FocusDelayedTask(this), 200);
				UserSession.getInstance().setPublishGuideShown(true);
			}
		}
		
	}
}

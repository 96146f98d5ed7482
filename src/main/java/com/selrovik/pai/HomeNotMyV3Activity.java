/*
 * Shows one user's profile as a single pull-to-refresh list: a header with the avatar, counts and
 * a three-tab bar (code 2 shares, 3 likes, 4 albums), plus a sticky copy of the tab bar that
 * appears once the header's tab bar reaches the top of the list. onCreate reads the target user
 * id, binds views, builds a LoadingHelper on the footer, requests the profile, creates one list
 * and adapter per tab and loads the share tab. Each tab has its own list, offset and loading flag.
 * switchTab swaps the one ListView's adapter and sets the footer state and pull mode from those
 * fields. Requests go through TaskUtil with callback objects that receive this activity.
 */
package com.selrovik.pai;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.FoodGridAdapter;
import com.selrovik.pai.adapter.ShareAdapter;
import com.selrovik.pai.adapter.SpecialAdapter;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

//用户信息页面v3版，双滚版本
public class HomeNotMyV3Activity extends BaseActivity {
	/**
	 * Filled by readUserIdFromIntent. It is sent as "userid" in each list and profile request and
	 * as "fid" in follow requests.
	 */
	String userId = null;
	private Bitmap defaultAvatar;
	/**
	 * While null, avatar taps are ignored and loadUserData requests the profile instead of binding
	 * it.
	 */
	UserBean user = null;
	/**
	 * Sent as "limit" in each tab's page request, so one request asks for up to 5 items.
	 */
	private int pageSize = 5;
	
	//标签页的条目数量
	int shareCount, albumCount, followCount, followingCount, likeCount, favoriteCount;
	/**
	 * Picks the follow button background in bindUserInfo and the endpoint in toggleFollow. Its
	 * negation is returned as "isFollow" when leaving with the back key.
	 */
	boolean following;
	
	//分页加载的偏移量
	int albumOffset, shareOffset, likeOffset;
	
	//头部的用户信息
	private ImageView avatarBadge;
	/**
	 * Shows defaultAvatar from bindHeader until bindUserInfo passes it to ImageLoaderUtilV2.
	 */
	private ImageView avatarImage;
	private TextView nameView, albumCountView, followingCountView;
	//标签栏的指示符
	private ImageView shareTabIndicator, likeTabIndicator, albumTabIndicator;
	private ImageView shareStickyIndicator, likeStickyIndicator, albumStickyIndicator;
	private LinearLayout shareTab, likeTab, albumTab;
	private LinearLayout albumTabHeader, shareTabHeader, likeTabHeader;
	private ImageView editIcon;
	private TextView levelView, signatureView;  
	private TextView shareTabCount, likeTabCount, albumTabCount;
	private TextView albumStickyCount, shareStickyCount;
	private TextView stickyLikeCount;
	
	//标签栏的加载状态
	boolean albumLoading, shareLoading, likeLoading;
	boolean albumRefreshing = false, shareRefreshing = false, likeRefreshing = false;
	
	PullToRefreshListView refreshListView;
	ListView contentListView;
	private LinearLayout headerLayout;
	LinearLayout tabBar, stickyBar;
	LoadingHelper loadingHelper;
	LinearLayout footerLayout;

	/**
	 * First visible row and its top pixel, recorded on every scroll. switchTab reapplies them
	 * after changing adapters; for example, position 1 with offset -40 keeps the list scrolled
	 * past the header.
	 */
	public int scrollPosition;
	public int scrollOffset;
	/**
	 * Reused by every onScroll call, so no array is allocated per scroll event. Index 1 holds the
	 * screen y coordinate.
	 */
	int[] headerLocation = new int[2];
	int[] anchorLocation = new int[2];

	ShareAdapter shareAdapter;
	ArrayList shareList;

	SpecialAdapter albumAdapter;
	ArrayList albumList;

	FoodGridAdapter likeAdapter;
	ArrayList likeList;
	
	//当前的标签，默认为晒过选项卡
	int defaultTab = 2;
	
	//标题栏
	ImageView backButton;
	TextView titleView;
	Button followButton;
	
	//是否为当前用户
	private boolean isOwnProfile = false;

	/**
	 * Takes "uid" from the data URI's query first and falls back to the "uid" extra. One of the
	 * two must supply an id, because userId.equals runs without a null check.
	 */
	private void readUserIdFromIntent() {
		Uri uri = getIntent().getData();
		if (uri != null) {
			userId = uri.getQueryParameter("uid");
		}
		if (userId == null) {
			userId = getIntent().getExtras().getString("uid");
			Logger.log("userId = " + userId);
		}
		
		// A match with the logged-in id makes applyOwnerState hide the follow button and the edit
		// icon.
		if (userId.equals(PaiApp.userConfig.getUserId())) { 
			//如果是本人信息
			isOwnProfile = true;
		}else {
			isOwnProfile = false;
		}
	}
	
	/**
	 * Shows only the sticky-bar indicator for codes 2, 3 or 4. Any other code changes nothing.
	 */
	void selectStickyTab(int id) {
		switch (id) {
		case 2:
			albumStickyIndicator.setVisibility(View.INVISIBLE);
			shareStickyIndicator.setVisibility(View.VISIBLE);
			likeStickyIndicator.setVisibility(View.INVISIBLE);
			break;
		case 3:
			albumStickyIndicator.setVisibility(View.INVISIBLE);
			shareStickyIndicator.setVisibility(View.INVISIBLE);
			likeStickyIndicator.setVisibility(View.VISIBLE);
			break;
		case 4:
			albumStickyIndicator.setVisibility(View.VISIBLE);
			shareStickyIndicator.setVisibility(View.INVISIBLE);
			likeStickyIndicator.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	/**
	 * With scroll false, installs the tab's adapter. If the tab's list is empty and no request is
	 * running, it starts one and leaves the display to that request. Otherwise it sets the footer
	 * state, pull mode and scroll position from data already loaded. With scroll true, only the
	 * header indicators change.
	 */
	final void switchTab(int id, boolean scroll) {
		switch (id) {
		case 2:
			if (!scroll) { //只更新指示符时不切换列表
				contentListView.setAdapter(shareAdapter); //切换到晒过列表
				
				//加载列表数据，如果没有数据则先请求数据
				if (shareList.size() == 0 && !shareLoading) {
					loadShareList();
				}else {
					int count = shareAdapter.getCount();
					if (count > 0) { //如果已经有数据
						loadingHelper.showContent(); //隐藏状态视图
					}else if (shareLoading) { 
						loadingHelper.showLoading(); //显示加载指示
					}else {
						loadingHelper.showEmpty(""); //显示无数据提示
						// An empty result leaves the footer unclickable, so tapping it does not
						// retry.
						footerLayout.setClickable(false);
					}
					
					//根据是否获取全部数据决定是否显示上拉加载View
					if (shareCount > count) { 
						if (count == 0) { //如果没有数据
							//显示下拉刷新
							refreshListView.setMode(Mode.PULL_FROM_START);
						}else {
							//否则显示上拉加载
							refreshListView.setMode(Mode.PULL_FROM_END);
						}
					}else {
						refreshListView.setMode(Mode.DISABLED);
					}
					shareAdapter.notifyDataSetChanged();
					
					//如果吸附栏是显示状态，则在列表中也设置为保持滚动位置
					if (stickyBar.getVisibility() == View.VISIBLE) {
						contentListView.setSelectionFromTop(scrollPosition, scrollOffset);
					}
				}
			}
			//标签指示符高亮
			albumTabIndicator.setVisibility(View.INVISIBLE);
			shareTabIndicator.setVisibility(View.VISIBLE);
			likeTabIndicator.setVisibility(View.INVISIBLE);
			break;
		case 3:
			if (!scroll) {
				contentListView.setAdapter(likeAdapter);
				if (likeList.size() == 0 && !likeLoading) {
					loadLikeList();
				}else {
					// Counts items in likeList rather than adapter rows, and compares them with
					// likeCount.
					int count = likeList.size();
					if (count > 0) {
						loadingHelper.showContent();
					}else if (likeLoading) {
						loadingHelper.showLoading();
					}else {
						loadingHelper.showEmpty("");
						footerLayout.setClickable(false);
					}
					
					if (likeCount > count) { 
						if (count == 0) {
							refreshListView.setMode(Mode.PULL_FROM_START);
						}else {
							refreshListView.setMode(Mode.PULL_FROM_END);
						}
					}else {
						refreshListView.setMode(Mode.DISABLED);
					}
					likeAdapter.notifyDataSetChanged();
					
					if (stickyBar.getVisibility() == View.VISIBLE) {
						contentListView.setSelectionFromTop(scrollPosition, scrollOffset);
					}
				}
			}
			albumTabIndicator.setVisibility(View.INVISIBLE);
			shareTabIndicator.setVisibility(View.INVISIBLE);
			likeTabIndicator.setVisibility(View.VISIBLE);
			break;
		case 4:
			if (!scroll) {
				contentListView.setAdapter(albumAdapter);
				if (albumList.size() == 0 && !albumLoading) {
					loadAlbumList();
				}else {
					int count = albumAdapter.getCount();
					if (count > 0) {
						loadingHelper.showContent();
					}else if (albumLoading) {
						loadingHelper.showLoading();
					}else {
						loadingHelper.showEmpty("");
						footerLayout.setClickable(false);
					}
					
					// Album totals are not compared here. Pull-down is offered only while the
					// album list is empty, and otherwise pulling is disabled.
					if (count == 0) { 
						refreshListView.setMode(Mode.PULL_FROM_START);
					}else {
						refreshListView.setMode(Mode.DISABLED);
					}
					albumAdapter.notifyDataSetChanged();
					
					if (stickyBar.getVisibility() == View.VISIBLE) {
						contentListView.setSelectionFromTop(scrollPosition, scrollOffset);
					}
				}
			}
			albumTabIndicator.setVisibility(View.VISIBLE);
			shareTabIndicator.setVisibility(View.INVISIBLE);
			likeTabIndicator.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	//标签点击，切换到对应的列表
	private class TabClickListener implements View.OnClickListener {
		private final int tab;
		
		TabClickListener(int tab) {
			this.tab = tab;
		}
		
		@Override
		public void onClick(View v) {
			defaultTab = tab;
			selectStickyTab(tab);
			switchTab(tab, false);
		}
	}
	
	/**
	 * Looks up views inside the inflated header layout. It must run before bindUserInfo or
	 * applyOwnerState touch these fields.
	 */
	private void bindHeader(LinearLayout hLayout) {
		RelativeLayout userInfoLayout = (RelativeLayout)hLayout.findViewById(R.id.HomeNotMyV3MainLayout);
		
		userInfoLayout.setOnTouchListener(new View.OnTouchListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Alpha press feedback needs API 11 or later. Returning false leaves the touch
				// unconsumed, so other handlers still receive it.
				if (Build.VERSION.SDK_INT < 11) { //透明度从API 11开始支持
					return false;
				}
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						v.setAlpha(0.5F); //按下时修改透明度
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						v.setAlpha(1F);
						break;
				}
				return false;
			}
		});
		
		editIcon = (ImageView) hLayout.findViewById(R.id.notMyEditIconBtn);
		editIcon.setOnClickListener(new View.OnClickListener() {
			//设置信息
			@Override
			public void onClick(View v) {
				
			}
		});
		
		avatarBadge = (ImageView) hLayout.findViewById(R.id.UserAvatarLevelBadge);
		avatarImage = (ImageView) hLayout.findViewById(R.id.notMyUserAvatarImage);
		avatarImage.setImageBitmap(defaultAvatar);
		// Opens UserInfoActivity with the loaded UserBean passed as the "userinfo" parcelable.
		avatarImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putParcelable("userinfo", user);
				IntentUtil.redirect(HomeNotMyV3Activity.this, UserInfoActivity.class, false, bundle);
			}
		});
		
		nameView = (TextView) hLayout.findViewById(R.id.notMyUserNickName);
		
		albumCountView = (TextView) hLayout.findViewById(R.id.notMyUserNumAlbum);
		followingCountView = (TextView) hLayout.findViewById(R.id.notMyUserNumFollow);
		signatureView = (TextView) hLayout.findViewById(R.id.notMyUserSignature);
		levelView = (TextView) hLayout.findViewById(R.id.notMyUserLevel);
		
		// Passes the shown user's id under "userId", which HomeUserAlbumActivity reads, falling
		// back to the logged-in user when the key is absent.
		albumCountView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("userId", userId);
				IntentUtil.redirect(HomeNotMyV3Activity.this, HomeUserAlbumActivity.class, false, bundle);
			}
		});
		
		followingCountView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("userId", userId);
				IntentUtil.redirect(HomeNotMyV3Activity.this, UserFollowActivity.class, false, bundle);
			}
		});
		
		shareTabCount = (TextView) hLayout.findViewById(R.id.notMyShareTabText);
		likeTabCount = (TextView) hLayout.findViewById(R.id.notMyLikeTabText);
		albumTabCount = (TextView) hLayout.findViewById(R.id.notMyAlbumSpecialTabText);
		
		shareTab = (LinearLayout) hLayout.findViewById(R.id.notMyShareTab);
		likeTab = (LinearLayout) hLayout.findViewById(R.id.notMyLikeTab);
		albumTab = (LinearLayout) hLayout.findViewById(R.id.notMyAlbumSpecialTab);
		
		// Uses the same codes as the sticky bar's listeners in bindViews and the cases in
		// switchTab.
		shareTab.setOnClickListener(new TabClickListener(2));
		likeTab.setOnClickListener(new TabClickListener(3));
		albumTab.setOnClickListener(new TabClickListener(4));
		
		albumTabIndicator = (ImageView) hLayout.findViewById(R.id.notMyAlbumSpecialTabArrow);
		shareTabIndicator = (ImageView) hLayout.findViewById(R.id.notMyShareTabArrow);
		likeTabIndicator = (ImageView) hLayout.findViewById(R.id.notMyLikeTabArrow);
		
		albumTabIndicator.setImageResource(R.color.white);
		shareTabIndicator.setImageResource(R.color.white);
		likeTabIndicator.setImageResource(R.color.white);
		
		// The header's tab row. Its screen position decides whether the sticky bar is shown.
		tabBar = (LinearLayout) hLayout.findViewById(R.id.HomeNotMyV3HeadLayout);
	}
	
	/**
	 * At onCreate user is still null, so this path requests the profile.
	 */
	private void loadUserData() {
		if (user == null) {
			loadUserInfo();
		}else {
			bindUserInfo();
		}
	}
	
	private void initViews() {
		bindViews();
	}

	/**
	 * The header is inflated and bound before addHeaderView. The sticky bar inflates a separate
	 * layout that reuses the same view ids, so its views are looked up in that layout's own root
	 * to get distinct objects.
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.left1BackImageView);
		titleView = (TextView) findViewById(R.id.middleTextView);
		followButton = (Button) findViewById(R.id.right1Button);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		followButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleFollow();
			}
		});
		
		refreshListView = (PullToRefreshListView)findViewById(R.id.FoodRefreshEasyList);
		contentListView = refreshListView.getRefreshableView();
		// Uses the album_line drawable as the divider between rows.
		contentListView.setDivider(getResources().getDrawable(R.drawable.album_line));
		
		footerLayout = (LinearLayout)findViewById(R.id.footerContainerLayout);
		
		headerLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.home_not_my_v3_headlayout, null);
		bindHeader(headerLayout);
		contentListView.addHeaderView(headerLayout);
		
		stickyBar = (LinearLayout)findViewById(R.id.CustomTitleLayout);
		LinearLayout stickyBarLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.home_tab_item_v3, null);
		stickyBar.addView(stickyBarLayout);
		
		albumTabHeader = (LinearLayout)stickyBarLayout.findViewById(R.id.notMyAlbumSpecialTab);
		shareTabHeader = (LinearLayout)stickyBarLayout.findViewById(R.id.notMyShareTab);
		likeTabHeader = (LinearLayout)stickyBarLayout.findViewById(R.id.notMyLikeTab);
		
		albumStickyCount = (TextView)stickyBarLayout.findViewById(R.id.notMyAlbumSpecialTabText);
		shareStickyCount = (TextView)stickyBarLayout.findViewById(R.id.notMyShareTabText);
		stickyLikeCount = (TextView)stickyBarLayout.findViewById(R.id.notMyLikeTabText);
		
		albumStickyIndicator = (ImageView)stickyBarLayout.findViewById(R.id.notMyAlbumSpecialTabArrow);
		shareStickyIndicator = (ImageView)stickyBarLayout.findViewById(R.id.notMyShareTabArrow);
		likeStickyIndicator = (ImageView)stickyBarLayout.findViewById(R.id.notMyLikeTabArrow);
		
		albumStickyIndicator.setImageResource(R.color.white);
		shareStickyIndicator.setImageResource(R.color.white);
		likeStickyIndicator.setImageResource(R.color.white);
		
		albumTabHeader.setOnClickListener(new TabClickListener(4));
		shareTabHeader.setOnClickListener(new TabClickListener(2));
		likeTabHeader.setOnClickListener(new TabClickListener(3));
		
		contentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				//记录滚动位置，切换列表时保持
				scrollPosition = firstVisibleItem;
				View child = view.getChildAt(0);
				scrollOffset = (child == null ? 0 : child.getTop());
				
				//标签栏滚出列表顶部时显示吸附栏
				tabBar.getLocationOnScreen(headerLocation);
				refreshListView.getLocationOnScreen(anchorLocation);
				// Example: with tabBar at screen y 180 and the list at y 200, 180 <= 200, so the
				// sticky bar shows. With tabBar at y 260 it is hidden.
				if (headerLocation[1] <= anchorLocation[1]) {
					stickyBar.setVisibility(View.VISIBLE);
				}else{
					stickyBar.setVisibility(View.GONE);
				}
			}
		});
		
		// Both pull directions request the current tab again. The tab's offset field decides which
		// page is requested.
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				loadTabOnRefresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				//上拉加载
				loadTabOnRefresh();
			}
			
			// Tab codes outside 2–4 start no request.
			private void loadTabOnRefresh() {
				switch (defaultTab) {
				case 2:
					loadShareList();
					break;
				case 3:
					loadLikeList();
					break;
				case 4:
					loadAlbumList();
					break;
				}
			}
		});
	}
	
	/**
	 * Shows the loading state, marks the album tab busy, then requests a page with the session
	 * credentials, the target user, albumOffset and pageSize. HomeNotMyV3AlbumCallback receives
	 * the result.
	 */
	final void loadAlbumList() {
		loadingHelper.showLoading();
		albumLoading = true;
		
		String url = PaiApp.buildApiUrl("Wo.getUserAlbumList");
		HashMap params = new HashMap();
		
		params.put("uid", PaiApp.userConfig.getUserId());
		params.put("ssid", PaiApp.userConfig.getSessionId());
		params.put("sign", PaiApp.userConfig.getSign());
		params.put("userid", userId);
		params.put("offset",  String.valueOf(albumOffset));
		params.put("limit", String.valueOf(pageSize));
		
		TaskUtil.startTask(new HomeNotMyV3AlbumCallback(this), url, params);
	}
	
	/**
	 * Same request pattern as loadAlbumList, using likeOffset and the like-list endpoint, with its
	 * result going to HomeNotMyV3LikeCallback.
	 */
	final void loadLikeList() {
		Logger.log("getHomeFoodShareLikeData");
		
		likeLoading = true;
		loadingHelper.showLoading();
		
		String url = PaiApp.buildApiUrl("Wo.getUserLikeShareList");
		HashMap param = new HashMap();
		
		param.put("uid", PaiApp.userConfig.getUserId());
		param.put("ssid", PaiApp.userConfig.getSessionId());
		param.put("sign", PaiApp.userConfig.getSign());
		param.put("userid", userId);
		param.put("offset", String.valueOf(likeOffset));
		param.put("limit", String.valueOf(pageSize));
		
		TaskUtil.startTask(new HomeNotMyV3LikeCallback(this), url, param);
	}
	
	/**
	 * Same request pattern for shares, using shareOffset. onCreate calls it first because the
	 * share tab is the default.
	 */
	final void loadShareList() {
		shareLoading = true;
		loadingHelper.showLoading();
		String url = PaiApp.buildApiUrl("Wo.getUserShareList");
		HashMap params = new HashMap();
		
		params.put("uid", PaiApp.userConfig.getUserId());
		params.put("ssid", PaiApp.userConfig.getSessionId());
		params.put("sign", PaiApp.userConfig.getSign());
		params.put("userid", userId);
		params.put("offset", String.valueOf(shareOffset));
		params.put("limit", String.valueOf(pageSize));
		
		TaskUtil.startTask(new HomeNotMyV3ShareCallback(this), url, params);
	}
	
	/**
	 * Sends no offset or limit and shows no loading state. UserInfoCallback receives the result.
	 */
	final void loadUserInfo() {
		HashMap params = new HashMap();
		
		params.put("uid", PaiApp.userConfig.getUserId());
		params.put("ssid", PaiApp.userConfig.getSessionId());
		params.put("sign", PaiApp.userConfig.getSign());
		params.put("userid", userId);
		
		TaskUtil.startTask(new UserInfoCallback(this), PaiApp.buildApiUrl("Wo.getOtherInfo"), params);
	}
	
	final void toggleFollow() {
        // An empty session id opens the login screen instead of sending a request.
        if (PaiApp.userConfig.getSessionId().equals("")) {
            IntentUtil.redirect(this, LoginActivity.class, false, null);
            followButton.setClickable(true);
        }else{
        	String url;
        	// The endpoint is picked from the current following flag. The flag itself is not
        	// changed here.
        	if (following) {
        		url = PaiApp.buildApiUrl("Follow.follow");
        	}else {
        		url = PaiApp.buildApiUrl("Follow.unfollow");
        	}
        	
        	HashMap params = new HashMap();
        	params.put("uid", PaiApp.userConfig.getUserId());
        	params.put("ssid", PaiApp.userConfig.getSessionId());
        	params.put("sign", PaiApp.userConfig.getSign());
        	params.put("fid", userId);
        	
        	TaskUtil.startTask(new FollowToggleCallback(this), url, params);
        }
	}
	
	//根据是否为当前用户调整标题栏和编辑按钮
	private void applyOwnerState() {
		// Must run after initViews, because followButton, titleView and editIcon are assigned
		// there.
		if (isOwnProfile) {
			followButton.setVisibility(View.GONE);
			titleView.setText(getString(R.string.profile_title_own));
			editIcon.setVisibility(View.GONE);
		}else{
			titleView.setText(getString(R.string.profile_title_theother));
		}		
	}
	
	/**
	 * Safe to call with user still null: only the follow button background and the count labels
	 * are written then.
	 */
	final void bindUserInfo() {
		if (following) {
			followButton.setBackgroundResource(R.drawable.common_button_x);
		}else {
			followButton.setBackgroundResource(R.drawable.common_button);
		}
		
		if (user != null) {
			// The string from user.getName() is passed to ImageLoaderUtilV2 as the image source,
			// with defaultAvatar shown meanwhile.
			ImageLoaderUtilV2.instance.setImage(this, avatarImage, defaultAvatar, user.getName(), 0, 0, 0, 0, false);
			
			nameView.setText(user.getPhone());
			
			//加载等级图片
			UserHelper.loadAvatar(this, user.getScore(), avatarBadge, user.getUserId());
			
			String signatureStr = user.getBirthday();
			// Every occurrence of the character "无" is removed. If nothing remains, for example
			// from "无", the right padding goes to 0; otherwise it gets 20dp.
			if(!TextUtils.isEmpty(signatureStr)) { //如果个性签名不为空
				signatureStr = signatureStr.replace("无", "");
				if (TextUtils.isEmpty(signatureStr)) 
					signatureView.setPadding(0, 0, 0, 0);
				else 
					signatureView.setPadding(0, 0, PhoneInfoUtil.dip2px(this, 20), 0);
				signatureView.setText(signatureStr);
			}else
				signatureView.setText("");
			
			levelView.setText(getString(R.string.profile_userlevel, user.getGender()));
		}
		
		// The album count in the header and both album tab labels all show favoriteCount.
		albumCountView.setText(getString(R.string.food_special_count, favoriteCount));
		followingCountView.setText(getString(R.string.food_user_follow_count, followingCount));
		shareTabCount.setText(getString(R.string.food_share_count, shareCount));
		// Each tab count is written to both the header row and the sticky-bar copy.
		shareStickyCount.setText(getString(R.string.food_share_count, shareCount));
		likeTabCount.setText(getString(R.string.food_share_like_count, likeCount));
		stickyLikeCount.setText(getString(R.string.food_share_like_count, likeCount));
		albumTabCount.setText(getString(R.string.special_selected_count, favoriteCount));
		albumStickyCount.setText(getString(R.string.special_selected_count, favoriteCount));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.home_not_my_v3_layout);
		
		// Decoded before initViews, because bindHeader puts it into avatarImage.
		defaultAvatar = BitmapFactory.decodeResource(this.getResources(), R.drawable.avatar_default);
		// Must run before applyOwnerState, which reads isOwnProfile.
		readUserIdFromIntent();
		
		initViews();
		
		applyOwnerState();
		
		// Created after initViews, because footerLayout is found in bindViews. It must exist
		// before loadShareList calls showLoading.
		loadingHelper = new LoadingHelper(this, footerLayout, new Handler());
		// Both the loading and the empty views are pushed down 170dp, converted to pixels for this
		// screen.
		final int pixels = PhoneInfoUtil.dip2px(this, 170);
		loadingHelper.setLoadingPaddingTop(pixels);
		loadingHelper.setEmptyPaddingTop(pixels);
		
		// Tapping the footer retries the current tab. It stays unclickable after an empty result,
		// as set in switchTab.
		footerLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				switch(defaultTab) {
				case 2:
					loadShareList();
					break;
				case 3:
					loadLikeList();
					break;
				case 4:
					loadAlbumList();
					break;
				default:
					break;
				}
			}
		});

		loadUserData();
		
		// The share adapter is installed now because defaultTab starts at 2. The other two
		// adapters wait for switchTab.
		shareList = new ArrayList();
		shareAdapter = new ShareAdapter(this, shareList, 3, "", false);
		contentListView.setAdapter(shareAdapter);
		
		albumList = new ArrayList();
		albumAdapter = new SpecialAdapter(this, albumList);
		
		likeList = new ArrayList();
		likeAdapter = new FoodGridAdapter(this, likeList, 3, "", false);
		
		loadShareList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		// Back returns RESULT_OK with "isFollow" set to the negation of following, and the shown
		// user's id as "mUserId".
		case KeyEvent.KEYCODE_BACK:
			Bundle bundle = new Bundle();
			bundle.putBoolean("isFollow", !following);
			bundle.putString("mUserId", userId);
			
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			
			return true;
		default: 
			return super.onKeyDown(keyCode, event);
		}
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
    }
}

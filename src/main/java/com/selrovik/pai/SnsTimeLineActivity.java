/*
 * Shows one of three timelines, chosen by the "type" intent extra (1, 2 or any other value),
 * requesting 20 items per page through RequestManager into the items list behind TimelineAdapter.
 * At startup the page cached under the type's key in CacheManager is shown first and then
 * refreshed. For types 1 and 2, if the session's aid or cid differs from the value stored with the
 * cache, the cache is dropped and loaded fresh instead. A topic-change broadcast clears the cache
 * and reloads. The activity also handles like toggles and the comment box, and shows a one-time
 * guide overlay in its own windows after the first window focus.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.TimelineActionListener;
import com.selrovik.pai.adapter.TimelineAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.TimelineItem;
import com.selrovik.pai.netdata.TimelineListData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.CommonDialogEditView;
import com.selrovik.widget.CommonDialogListener;
import com.selrovik.widget.HDFlyView;

import java.util.ArrayList;
import java.util.HashMap;

public class SnsTimeLineActivity extends BaseActivity {
	Context context; 
	int timelineType;
	
	HashMap params;
	int count;
	
	/**
	 * Start index of the next page: reset to 0 on a reload and moved forward by limit after each
	 * successful response.
	 */
	int offset;
	/**
	 * Page size, set to 20 in onInit; clearCache compares against the same number.
	 */
	private int limit;
	
	private ListView listView;
	ArrayList items;
	TimelineAdapter timelineAdapter;

	HDFlyView flyView;
	CommonDialogEditView commentBox;
	LoadingHelper loadingHelper;
	private LinearLayout loadingLayout;
	PullToRefreshListView pullListView;

  
    
	private TimelineActionListener timelineListener = new TimelineActionListener() {
		@Override
		public void onLikeChanged(TimelineItem item, boolean newLike) {
			changeLikeState(item, newLike);
		}

		@Override
		public void onCommentClick(String title, String hint, CommentTarget target) {
			showCommentBox(title, hint, target);
		}
	};

	/**
	 * liked is always flipped, whatever newLike says, while likeCount follows newLike. Example:
	 * liked=false, count 5, newLike=true gives liked=true, count 6. The loop compares by identity
	 * and refreshes the adapter only if this exact item is in items.
	 */
	private void changeLikeState(TimelineItem item, boolean newLike) {
		item.liked = !item.liked;
		LogUtil.debug("changeDataAndUI", "newlike " + newLike);
		if (newLike) {
			item.likeCount++;
		} else {
			item.likeCount--;
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == item) {
				timelineAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * With no user id the user is sent to the login screen. Otherwise the comment box opens,
	 * focused, with the target's id stored as its tag.
	 */
	private void showCommentBox(String title, String hintString, CommentTarget timeLineItem) {
		if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
			IntentUtil.redirect(SnsTimeLineActivity.this, LoginActivity.class, false, null);
		} else {
			commentBox.setVisibility(View.VISIBLE);
			commentBox.setTitle(title);
			commentBox.requestEditFocus();
			commentBox.setHint(hintString);
			commentBox.setTag(timeLineItem.getId()); 
			SoftInputUtil.openSoftInput(SnsTimeLineActivity.this);
		}
	}
	
	/**
	 * showLoading or noReload resets offset to 0 and makes a success replace items instead of
	 * appending. showLoading also shows the fly view when items exist, and the full loading view
	 * otherwise. Only noReload writes the result to the cache. With both false, offset is kept and
	 * the page is appended.
	 */
	private  void loadTimeline(final boolean showLoading, final boolean isLoadmore, final boolean noReload) {
		if(showLoading || noReload){
			offset = 0;	
		}
		if(showLoading){
			if(items.size() > 0){
				flyView.setVisibility(View.VISIBLE);
				flyView.start();
			}else{
				loadingHelper.showLoading();
			}
			
		}

		HashMap params = new HashMap();
		params.put("type", timelineType);
		// The category timeline (type 2) also sends the session's city id.
		if (timelineType == 2) {
			params.put("cid", UserSession.getInstance().getCityId());
		}

		params.put("offset", offset);
		params.put("limit", limit);
		
		RequestManager.getInstance().requestTimeline(params, new TimelineListData(), new RequestManager.Callback() {

			@Override
			public void onSuccess(NetData data) {
				TimelineListData timelineData = (TimelineListData) data;
				if(showLoading || noReload){
					items.clear();
					// Runs before the new items are added, so the cached page is dropped only when
					// the fresh page is a reload.
					clearCache(timelineData.items.size());
					
				}
				loadingHelper.hide();
				flyView.stop();
				flyView.setVisibility(View.GONE);
				pullListView.onRefreshComplete();
				items.addAll(timelineData.items);
				timelineAdapter.notifyDataSetChanged();
				// offset moves by limit, not by the number of items returned. Example: a reply of
				// 7 items still moves offset from 0 to 20.
				offset += limit;
				
				// Only the topic-change reload stores its page. A pull-to-refresh leaves the cache
				// as it was, or removed by clearCache.
				if(noReload){
					CacheManager.getInstance().put(getCacheKey(), timelineData);
				}

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// The fly view is stopped, but the loading view is not hidden first; showMessage
				// is left to replace it.
				pullListView.onRefreshComplete();
				flyView.stop();
				flyView.setVisibility(View.GONE);
				loadingHelper.showMessage(errorMsg);

			}
		});
	
	}
	
	WindowManager windowManager;
	View maskView;
	View arrowView;
	
	/**
	 * Removes the cached page when the fresh result has at most 20 items. Example: 20 items
	 * removes it, 21 keeps it. With limit 20, a full page also removes it.
	 */
	final void clearCache(int listsize) {
		if (listsize <= 20) {
			int key = getCacheKey();
			CacheManager.getInstance().remove(key);
		}
	}
	
	/**
	 * Adds two windows. The first is a full-screen half-transparent mask that is touchable, only
	 * not focusable, so it catches taps. The second is a non-touchable arrow image at the right
	 * edge, level with the title bar. The first ACTION_DOWN on the mask hides both, but they stay
	 * attached until onDestroy removes them.
	 */
	final void addTransparentOverlay(){
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		int notficationHeight = NotificationUtil.getStatusBarHeight(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		this.maskView = new View(this);
		maskView.setBackgroundColor(getResources().getColor(R.color.half_transparent));
		params.gravity = (Gravity.LEFT | Gravity.TOP);
		params.width = PhoneInfoUtil.getScreenPix(this).widthPixels;
		params.height = PhoneInfoUtil.getScreenPix(this).heightPixels;
		params.x = 0;
		params.y = 0;
		windowManager.addView(maskView, params);
		
		final int[] location = new int[2];
		int locationX, locationY;
		getTitleBar().getLocationOnScreen(location);
		locationX = location[0];
		locationY = location[1];
		WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		// The bitmap is decoded only to read its size; the arrow view draws the same drawable as
		// its background.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.new_at_arrow);
		int arrowWidth = mBitmap.getWidth();
		int arrowHeight = mBitmap.getHeight();
		this.arrowView = new View(this);
		arrowView.setBackgroundResource(R.drawable.new_at_arrow);
		params2.gravity = (Gravity.LEFT | Gravity.TOP);
		// Right-aligns the arrow. y is the title bar's on-screen top minus the status bar height.
		// Example: title bar at 75 with a 75 px status bar gives y=0.
		params2.x = PhoneInfoUtil.getScreenPix(context).widthPixels - arrowWidth;
		params2.y = locationY-notficationHeight;
		params2.width = arrowWidth;
		params2.height = arrowHeight;
		windowManager.addView(arrowView, params2);
		
		maskView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					arrowView.setVisibility(View.GONE);
					maskView.setVisibility(View.GONE);
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Cached items are shown at once, and then a reload always runs. Because items is now
	 * non-empty, the reload shows the fly view rather than the full loading view, and on success
	 * it replaces the cached items.
	 */
	private void loadCachedData() {
		loadingHelper.reset();
		int key = getCacheKey();
		TimelineListData data = (TimelineListData) CacheManager.getInstance().get(key);
		if (data != null) {
			items.addAll(data.items);
			if (items.size() > 0) {
				timelineAdapter.notifyDataSetChanged();
			}
		}
		loadTimeline(true, false, false);
	}
	
	/**
	 * Type 1 maps to 1, type 2 maps to 2, and every other type shares key 3.
	 */
	final int getCacheKey(){
		return timelineType==1?1:timelineType == 2 ? 2 : 3;
	}
	
	private void initViews(){
		flyView = (HDFlyView) findViewById(R.id.fly_progress_bar);
		pullListView = (PullToRefreshListView) findViewById(R.id.timeline_pull_list);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingview);
		loadingLayout.setBackgroundColor(getResources().getColor(R.color.gray));
		loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadTimeline(true, false, false);
			}
		});

		listView = pullListView.getRefreshableView();
		listView.setDivider(null);
		// Only pull-down is enabled; the pull-up handler below does nothing.
		pullListView.setMode(Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadTimeline(true, false, false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		
		rightButton.setText(getString(R.string.timeline_sendnew));
		commentBox = (CommonDialogEditView) findViewById(R.id.commentBox);
		// The callback only hides the dialog when a comment is submitted.
		commentBox.setCommonDialogEditViewInterface(new CommonDialogListener() {

			@Override
			public void onSetCallBack(final String comment) {
				commentBox.hideDialog();
			}
		});
	}
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.sns_timeline_layout);

		this.context = this;
		initViews();

		
		offset = 0;
		limit = 20;

		// A missing "type" extra means the main timeline (1).
		timelineType = this.getIntent().getIntExtra("type", 1);
		
		items = new ArrayList();
		timelineAdapter = new TimelineAdapter(SnsTimeLineActivity.this, items);
		timelineAdapter.setActionListener(timelineListener);
		listView.setAdapter(timelineAdapter);
		pullListView.setOnScrollListener(new ImageScrollListener());

		// For types other than 1, aid stays ""; for types other than 2, cid stays "". Only the
		// value for the active type is compared below.
		String title = "";
		String aid = "";
		String cid = "";
		if (timelineType == 1) {
			setRightButton(getString(R.string.lookfor_topic), new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					IntentUtil.redirect(SnsTimeLineActivity.this, TopicListActivity.class, false, null);
				}
			});

			title = getString(R.string.main_timeline);
			aid = UserSession.getInstance().getAid();

		} else if (timelineType == 2) {
			title = getString(R.string.mycategory);
			cid = UserSession.getInstance().getCid();
		} else {
			title = getString(R.string.hottopic);
		}
		setTitleText(title);
		String rAid = UserSession.getInstance().getCachedAid();
		String rCid = UserSession.getInstance().getCachedCid();
		// If the session value differs from the one saved with the cache, that type's cache is
		// removed, the new value saved, and a fresh load started. Otherwise the cached page is
		// shown first.
		if (timelineType == 1) {
			if (!aid.equals(rAid)) {
				CacheManager.getInstance().remove(1);
				UserSession.getInstance().setCachedAid(aid);
				loadTimeline(true, false, false);
			} else {
				loadCachedData();
			}
		} else if (timelineType == 2) {
			if (!cid.equals(rCid)) {
				CacheManager.getInstance().remove(2);
				UserSession.getInstance().setCachedCid(cid);
				loadTimeline(true, false, false);
			} else {
				loadCachedData();
			}
		} else {
			loadCachedData();
		}
		
		// Registered here and unregistered in onDestroy, so the broadcast reloads the timeline
		// only while this activity exists.
		IntentFilter filter = new IntentFilter();  
        filter.addAction(TopicListActivity.ACTION_TOPIC_CHANGED);     
        receiver = new TimelineReceiver();  
        registerReceiver(receiver, filter); 
		
	}
	private TimelineReceiver receiver;
	/**
	 * Runs on the main thread for a receiver registered without a handler, so it can touch the
	 * list directly. noReload=true makes the reloaded page the new cache entry.
	 */
	public class TimelineReceiver extends BroadcastReceiver {   
        @Override  
        public void onReceive(Context context, Intent intent) {   
            String action = intent.getAction();  
            if (TopicListActivity.ACTION_TOPIC_CHANGED.equals(action)) { 
                CacheManager.getInstance().remove(getCacheKey());
                loadTimeline(true, false, true);
            }
        }
	}
	
	@Override
	protected void onPageResumed() {
		super.onPageResumed();
		// The page reported follows the same mapping as getCacheKey: 1 main, 2 category, other
		// hot.
		StatisticsUtil.onEvent((timelineType == 1)?StatPage.TIMELINE_MAIN:(timelineType == 2)?StatPage.TIMELINE_CATEGORY:StatPage.TIMELINE_HOT, "E2");
	}

	@Override
	protected void onPagePaused() {
		super.onPagePaused();
		StatisticsUtil.onEvent((timelineType == 1)?StatPage.TIMELINE_MAIN:(timelineType == 2)?StatPage.TIMELINE_CATEGORY:StatPage.TIMELINE_HOT, "E3");
	}

	@Override
	protected void onPageStarted() {
		super.onPageStarted();
		StatisticsUtil.onEvent((timelineType == 1)?StatPage.TIMELINE_MAIN:(timelineType == 2)?StatPage.TIMELINE_CATEGORY:StatPage.TIMELINE_HOT, "E1");
	}

	@Override
	protected void onDestroy() { 
		// Pending messages and callbacks are removed so the delayed overlay cannot be added after
		// destroy. The windows are removed only when all three fields are set, which means the
		// overlay was actually added.
		unregisterReceiver(receiver);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (windowManager != null && maskView != null && arrowView != null) {
			windowManager.removeViewImmediate(maskView);
			windowManager.removeViewImmediate(arrowView);
			maskView = null;
			arrowView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If the comment box is open, the first back press only closes it; otherwise the default
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(commentBox.getVisibility() == View.VISIBLE){
				commentBox.hideDialog();
				return true;
			}
			return super.onKeyDown(keyCode, event);
			
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Makes sure the guide check runs on the first focus change of this instance only.
	 */
	private boolean focusHandled;

	private Handler handler;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtil.debug("createTabPublish", "onWindowFocusChanged");
		LogUtil.debug("WelcomeActivity", "onWindowFocusChanged  IndexActivityV4 " + hasFocus);
		if (!focusHandled) {
			focusHandled = true;
			boolean isGuided = UserSession.getInstance().isTimelineGuideShown();
			if (!isGuided) {
				if (handler == null) {
					handler = new Handler();
				}
				// Delayed 400 ms after first focus, so the title bar has been laid out before its
				// screen position is read.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						
						addTransparentOverlay();
						
					}
				}, 400);
				// Marked as shown right away, before the delayed overlay runs, so the guide is
				// never offered twice even if the activity closes within the delay.
				UserSession.getInstance().setTimelineGuideShown(true);
			}

		}
	}
}

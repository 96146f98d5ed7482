/*
 * Builds the discovery screen: a fixed list of entry rows, created in onCreate and shown through
 * DiscoveryListAdapter, topped by a banner gallery header that is loaded per city through
 * RequestManager. onResume refreshes the timeline row from a feed info request, or clears it when
 * there is no session. It requests banners again when the session city differs from the one last
 * requested, and re-evaluates the free-eat and hot-activity badges from ActStateStore. Row clicks
 * are dispatched by each bean's entryId and banner clicks by BannerItem.type. The gallery
 * auto-advances through a Handler task every 5000 ms; startAutoScroll starts it and onPause
 * cancels it.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.cache.ActStateStore;
import com.selrovik.pai.data.DiscoveryBean;
import com.selrovik.pai.netdata.DiscoveryBannerResult;
import com.selrovik.pai.netdata.FeedInfoResult;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.widget.SingleFlingGallery;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscoveryActivity extends BasePageActivity {
	
	/**
	 * Rows in display order; onResume and handleItemClick change these beans in place and then
	 * call notifyDataSetChanged instead of rebuilding the list.
	 */
	ArrayList<DiscoveryBean> beans;
	DiscoveryListAdapter adapter;
	
	ListView listView;
	View emptyView;
	LinearLayout headerView;
	Context context;
	/**
	 * gallery
	 */
	private com.selrovik.pai.adapter.DiscoveryGalleryAdapter galleryAdapter;
	private CirclePageIndicator pageIndicator;//指示器
	private LinearLayout indicatorLayout;
	SingleFlingGallery galleryView;
	/**
	 * City id sent with the most recent banner request; onResume compares it with the session city
	 * to decide whether to request banners again.
	 */
	private String cityId;
	/**
	 * Keys into the ActStateStore map for the hot-activity and free-eat entries; the same keys are
	 * read to set badges and written when the entry is clicked.
	 */
	private final String hotActKey = "ActHot";
	private final String eatActKey = "ActEat";
	
	@Override
	protected void trackE2() {
		super.trackE2();
		StatisticsUtil.onEvent(StatPage.DISCOVERY, "E2");
	}
	
	@Override
	protected void trackE3() {
		super.trackE3();
		StatisticsUtil.onEvent(StatPage.DISCOVERY, "E3");
	}
	
	@Override
	protected void trackE1() {
		super.trackE1();
		StatisticsUtil.onEvent(StatPage.DISCOVERY, "E1");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discovery);
		initViews();	
		// Snapshot of stored activity states, read before the beans exist so the free-eat and
		// hot-activity badges can be set while each bean is built.
		HashMap<String, com.selrovik.pai.data.ActVisibility> actVisibilities = ActStateStore.getInstance().getStates();
		context = this;
		beans = new ArrayList<DiscoveryBean>();
		
		// The kind-0 bean must stay at index 0, because onResume addresses it as beans.get(0) to
		// clear the timeline badge and avatar.
		DiscoveryBean bean = new DiscoveryBean(0);
		bean.title = this.getString(R.string.discovery_social_timeline);
		bean.iconResId = R.drawable.launcher_timeline;
		bean.entryId = 1;
		bean.bgType = 1;
		
		beans.add(bean);
		
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_baixiansheng);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_bxs;
		bean.entryId = 2;
		bean.bgType = 2;
		beans.add(bean);
		
		// Kind-2 beans get no title, icon or entryId; findBeanByType skips them through its null
		// check on entryId.
		bean = new DiscoveryBean(2);
		beans.add(bean);
		
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_local_people);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_local_people;
		bean.entryId = 3;
		bean.bgType = 1;
		beans.add(bean);
		
		// 吃霸王餐
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_free_eat);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_free_eat;
		// May turn showBadge back on, overriding the false set just above, when the stored
		// activity has not ended and its clicked value is 0.
		updateBeanVisibility(actVisibilities, eatActKey, bean);
		bean.entryId = 4;
		bean.bgType = 1;
		beans.add(bean);
		// 热门活动
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_hot_active);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_hot_act;
		updateBeanVisibility(actVisibilities, hotActKey, bean);
		bean.entryId = 5;
		bean.bgType = 2;
		beans.add(bean);
		
		bean = new DiscoveryBean(2);
		beans.add(bean);
		// 邀请好友
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_invite_friend);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_invite_friend;
		bean.entryId = 6;
		bean.bgType = 1;
		beans.add(bean);
		// 晒美食
		bean = new DiscoveryBean(1);
		bean.title = this.getString(R.string.discovery_share_food);
		bean.showBadge = false; /* 初始值让其不可见 */
		bean.iconResId = R.drawable.launcher_share_food;
		bean.entryId = 7;
		bean.bgType = 0;
		beans.add(bean);
		
		adapter = new DiscoveryListAdapter(this,beans);
				
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		
		showProgress(false);
		// Initial banner load with isWaiting true; it also sets cityId, which the first onResume
		// then compares against.
		loadDiscoveryData(true);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopAutoScroll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Without a session, the timeline row's badge and avatar are cleared locally instead of
		// asking the server.
		if (TextUtils.isEmpty(UserSession.getInstance().getSessionId())) {
			beans.get(0).showBadge = false;
			beans.get(0).avatar = "";
			adapter.notifyDataSetChanged();
		} else {
			loadFeedInfo();
		}
				
		// 城市变化时才重新加载滚动视图
		if(!TextUtils.equals(cityId, UserSession.getInstance().getCityId())){
			listView.removeHeaderView(headerView);
			loadDiscoveryData(false);
		}else{
			startAutoScroll();
		}
		
		// 更新每个单元条目的可见性
		HashMap<String, com.selrovik.pai.data.ActVisibility> actVisibilities = ActStateStore.getInstance().getStates();
		DiscoveryBean bean = null;
		// Lookups go by entryId (4 free-eat, 5 hot-activity), not by list position, so reordering
		// rows in onCreate does not affect this step.
		bean = findBeanByType(4);
		if (bean != null) updateBeanVisibility(actVisibilities, eatActKey, bean);
		bean = findBeanByType(5);
		if (bean != null) updateBeanVisibility(actVisibilities, hotActKey, bean);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * Linear scan that returns the first bean whose entryId equals the argument, or null when none
	 * matches; entryId is unboxed only after its null check.
	 */
	private DiscoveryBean findBeanByType(int type) {
		DiscoveryBean bean = null;
		for (int i = 0; i < beans.size(); i++) {
			if (beans.get(i).entryId != null && ((Integer) beans.get(i).entryId) == type) {
				bean = beans.get(i);
				break;
			}
		}
		return bean;
	}
	
	@Override
	protected void onLoadNothing() {}
	
	/**
	 * Must run before onCreate fills the list, since listView is used right after the beans are
	 * built.
	 */
	private void initViews(){
		emptyView = findViewById(R.id.discovery_empty);
		listView = (ListView)findViewById(R.id.discovery_list);
		listView.setDivider(null);
	}
	
	private void loadFeedInfo() {
		String sessionId = UserSession.getInstance().getSessionId();
		// Only sends a request when a session exists; the session's feed id goes out as a string
		// under feedid.
		if (sessionId != null && sessionId.length() != 0) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("feedid", "" + UserSession.getInstance().getFeedId());
			RequestManager.getInstance().request(params, new FeedInfoResult(), new FeedInfoCallback(this));
		}
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The bean is read from the row's tag rather than from beans.get(position), which
			// keeps clicks correct once the banner header shifts every list position by one.
			DiscoveryBean bean = (DiscoveryBean)view.getTag();
			handleItemClick(bean);
		}
	};
	
	// 处理每个单元点击事件
	private void handleItemClick(DiscoveryBean bean) {
		// Clears the badge in memory only; the list is not notified here, so the change shows
		// after the next notifyDataSetChanged, such as the one in onResume.
		bean.showBadge = false;
		switch ((Integer)bean.entryId) {
		case 1: // 社交时间轴
			// Broadcasts an empty avatar and feed id 0 under the action discory_info before
			// navigating, whether or not the user is logged in.
			Intent intent = new Intent("discory_info");
			intent.putExtra("avatar", "");
			intent.putExtra("feed_id", 0);
			context.sendBroadcast(intent);
			if (TextUtils.isEmpty(UserSession.getInstance().getSessionId())) {
				IntentUtil.redirect(this, LoginActivity.class, false, null);
			} else {
				Intent intent1=new Intent(this,SnsTimeLineActivity.class);
				intent1.putExtra("type", 1);
				startActivity(intent1);
			}
			break;
		case 2: // 百先生
			startActivity(new Intent(this, FeatureListActivity.class));
			break;
		case 3: // 吃喝玩乐邦
			startActivity(new Intent(this, SocialTogetherEatBarActivity.class));
			break;
		case 4: // 吃霸王餐
			DiscoveryBean b0 = findBeanByType(4);
			if (b0 != null) b0.showBadge = false;
			// 记录用户是否点击过该入口
			ActStateStore.getInstance().setState(eatActKey, 1);
			startActivity(new Intent(this, FreeEatAcitivty.class));
			break;
		case 5: // 热门活动
			DiscoveryBean b1 = findBeanByType(5);
			if (b1 != null) b1.showBadge = false;
			// 记录用户是否点击过该入口
			ActStateStore.getInstance().setState(hotActKey, 1);
			startActivity(new Intent(this, HotActiveListActivity.class));
			break;
		case 6: // 邀请好友
			startActivity(new Intent(this, InviteAndFollowActivity.class));
			break;
		case 7: // 晒美食
			startActivity(new Intent(this, SocialNearbyActivity.class));
			break;
		}
	}
	
	private void updateBeanVisibility(
			HashMap<String, com.selrovik.pai.data.ActVisibility> actVisibilities,
			String key, DiscoveryBean bean) {
		// A null argument leaves the bean untouched, and so does a key that is absent from the
		// map.
		if (actVisibilities == null || key == null || bean == null) return;
		
		com.selrovik.pai.data.ActVisibility actVisibilitie = actVisibilities.get(key);
		if (actVisibilitie != null) {
			// endTime is compared in seconds. Example: endTime 1000 with now 999 and clicked 0
			// shows the badge; at now 1001, or with clicked 1, the badge is hidden.
			long now = System.currentTimeMillis() / 1000;
			if (actVisibilitie.act.endTime >= now && actVisibilitie.clicked == 0) {
				bean.showBadge = true;
			} else {
				bean.showBadge = false;
			}
		}
	}
	
	/**
	 * 加载发现页面数据，包括：发现顶部滚动的图片和发现下面的条目
	 * @param isWaiting 是不是要显示正在加载....
	 */
	private void loadDiscoveryData(boolean isWaiting){
		// Recorded when the request is sent, not when it completes, so a resume in between sees
		// this city as already requested and sends no second request.
		cityId = UserSession.getInstance().getCityId();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cityid", UserSession.getInstance().getCityId()+"");
		
		RequestManager.getInstance().request(params, new DiscoveryBannerResult(), new DiscoveryDataCallback(this, isWaiting));           
	}

	/**
	 * Rebuilds one 16x16 view per banner, with a left margin of 12 on all but the first; with zero
	 * or one banner the layout stays empty. The views get no background until highlightIndicator
	 * runs.
	 */
	final void refreshIndicators() {
		indicatorLayout.removeAllViews();
		if(pageItems.size()>1){
			for (int i = 0; i < pageItems.size(); i++) {
				View view = new View(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
				if (i != 0) {
					params.setMargins(12, 0, 0, 0);
				}
				indicatorLayout.addView(view, params);
				
			}
		}
	}
	
	/**
	 * Banner items shared by the gallery adapter, the indicator code and the auto-scroll task;
	 * gallery positions are reduced modulo this list's size before indexing it.
	 */
	ArrayList<Object> pageItems = new ArrayList<Object>();

	final void refreshGallery() {
		// Creates the handler and auto-scroll task once; startAutoScroll uses both of them.
		initHandler();
		// The first call inflates the header and wires its listeners; later calls only set a new
		// gallery adapter over the current pageItems.
		if(headerView == null){
			headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.discovery_header, null);	
			pageIndicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator);
			indicatorLayout = (LinearLayout)headerView.findViewById(R.id.indicatorLayout);
			galleryView=(SingleFlingGallery)headerView.findViewById(R.id.discovery_scroll_gallery);
			emptyView.setVisibility(View.GONE);
			galleryView.setSensitivity(0.4f);
			galleryView.setUnselectedAlpha(1.1f);
			galleryView.setSpacing(1);			
			galleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if(pageItems.size()>1){
						// Gallery positions run past the item count, so the index is folded: with
						// 3 banners, position 7 highlights indicator 1.
						int index = position % pageItems.size();			
						highlightIndicator(index);
					}else {
						int index = position;
						highlightIndicator(index);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			
			
			galleryAdapter = new com.selrovik.pai.adapter.DiscoveryGalleryAdapter(this,pageItems);
			galleryView.setAdapter(galleryAdapter);
			galleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Folded the same way as in onItemSelected; with a single banner the position
					// is used as is.
					if(pageItems.size()>1){
						position = position % pageItems.size();
					}
					
					Object object = pageItems.get(position);
					com.selrovik.pai.netdata.BannerItem headerInfo = (com.selrovik.pai.netdata.BannerItem) object;
					// The type picks the target screen; any other value is ignored.
					switch (headerInfo.type) {
						case 1:   //跳到活动详情
							openPartyDetail(headerInfo);
							break;
						case 2:   //跳到网页
							openWebUrl(headerInfo);
							break;
						case 3:   //跳到帖子详情
							openPaiDetail(headerInfo);
							break;
						case 4:   //活动封面webView，Activity统一采用tid = 9 
							openCoverWebPage(headerInfo);
							break;
						case 5:  //地主解读
							openTopInfoList(headerInfo);
							break;
						case 6:  //商户页面
							openShopInfo(headerInfo);
							break;
						default:
							break;
					}
					
				}

				
			});
			galleryView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false leaves each touch to the gallery's own handling.
					return false;
				}
				
			});
			
		}else{
			galleryAdapter = new com.selrovik.pai.adapter.DiscoveryGalleryAdapter(this,pageItems);
			galleryView.setAdapter(galleryAdapter);			
			galleryAdapter.notifyDataSetChanged();
		}			
		// Older ListView versions accept header views only before an adapter is set, so the
		// adapter is detached and reattached around addHeaderView; the parent check keeps the
		// header from being added twice.
		if(headerView.getParent() == null){
			listView.setAdapter(null);
			listView.addHeaderView(headerView);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}		
		
		// Starts on a large position that maps to banner 0, far from position 0. With 4 banners:
		// 1073741823 % 4 = 3, so defaultInit = 1073741823 + 4 - 3 = 1073741824, and 1073741824 % 4
		// = 0.
		int defaultInit = 0;
		if (pageItems.size() > 1){
			int firstTimeInit = (Integer.MAX_VALUE/2)%pageItems.size();
			defaultInit = (Integer.MAX_VALUE/2)+ pageItems.size()-firstTimeInit;
		}
		//gallery默认选中中间位置
		galleryView.setSelection(defaultInit);
	}
 
	android.os.Handler handler;
	Runnable autoScrollTask;

	private void initHandler() {
		if(handler == null && autoScrollTask == null){
			handler = new android.os.Handler();
			// Each run moves the gallery one position on and reposts itself after 5000 ms; once
			// pageItems holds one item or fewer it stops reposting, which ends the chain.
			autoScrollTask = new Runnable() {
				@Override
				public void run() {
					if(pageItems.size()>1){
						int currentPosition = galleryView.getSelectedItemPosition();					
						galleryView.setSelection(currentPosition + 1);
						handler.postDelayed(this, 5000);
					}
				}
			};
		}		
	}
	
	/**
	 * Does nothing before initHandler has created both the handler and the task.
	 */
	private void stopAutoScroll() {
		if(handler != null && autoScrollTask !=null){
			handler.removeCallbacks(autoScrollTask);
		}
	}

	/**
	 * Gives child index the focused drawable and every other child the plain one; it stops at the
	 * first missing child, for example when indicators have not been built.
	 */
	private void highlightIndicator(int index) {
		if(pageItems.size()>1){
			for (int i = 0; i < pageItems.size(); i++) {
				if(indicatorLayout.getChildAt(i)==null) break;
				if (i == index) {
					indicatorLayout.getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.page_indicator_focused));
				}else{
					indicatorLayout.getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.page_indicator));
				}
			}
		}
	}

	private int currentPosition = 0;

	final void startAutoScroll() {
		if(pageItems.size()>1){
			// Posts one gallery step 5000 ms later, and only when there is more than one banner.
			// The task reposts itself, so a pending one is removed first to keep a single chain.
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 5000);
		}
	}
    
    /**
     * Passes the banner id and title to PartyDetailActivity as id and title.
     */
    final void openPartyDetail(com.selrovik.pai.netdata.BannerItem headerInfo){
    	Bundle paramBundle = new Bundle();
    	paramBundle.putInt("id", headerInfo.id);
    	paramBundle.putString("title", headerInfo.title);
    	IntentUtil.redirect(context, PartyDetailActivity.class,false, paramBundle);
    }
    
    final void openShopInfo(com.selrovik.pai.netdata.BannerItem headerInfo){
    	Bundle bundle = new Bundle();
    	bundle.putInt("shopId", headerInfo.id);
    	IntentUtil.redirect(context, ShopInfosActivity.class, false, bundle);
    }
    
    final void openWebUrl(com.selrovik.pai.netdata.BannerItem headerInfo){
    	// NotificationUtil.handleUrl gets the URL first; only when it returns false is
    	// WebViewActivity opened, with the type value 10 read back from the bundle.
    	if(!NotificationUtil.handleUrl(this,headerInfo.url)){
			Bundle paramBundle = new Bundle();
			paramBundle.putInt("type", 10);
			paramBundle.putString("url", ""+headerInfo.url);
			paramBundle.putString("name", headerInfo.title);
			paramBundle.putString("cover", headerInfo.cover);
			WebViewActivity.startWithCover(context, null, headerInfo.url, headerInfo.title, null, null, paramBundle.getInt("type"), true, headerInfo.cover);
		}
    }
    
    /**
     * Opens WebViewActivity.launch with type 9, passing the banner id as a string along with its
     * URL, title and cover.
     */
    private void openCoverWebPage(com.selrovik.pai.netdata.BannerItem headerInfo){
    	Bundle paramBundle = new Bundle();
		paramBundle.putInt("type", 9);
		paramBundle.putString("cover", headerInfo.cover);
		paramBundle.putString("id", headerInfo.id+"");
		paramBundle.putString("name", headerInfo.title);
		WebViewActivity.launch(context, headerInfo.id+"", headerInfo.url, headerInfo.title, null, null, false, headerInfo.cover, paramBundle.getInt("type"));	
    }
    
    final void openPaiDetail(com.selrovik.pai.netdata.BannerItem headerInfo){
    	PaiDetailPageActivityV4.start(context,headerInfo.id+"",headerInfo.title);
    }
    
    private void openTopInfoList(com.selrovik.pai.netdata.BannerItem headerInfo){
    	TopInfoListActivity.start(context,headerInfo.id+"", headerInfo.title, headerInfo.cover);
    }
}

/*
 * Shows a city's coupons and parties in two pull-to-refresh lists that sit as pages of a
 * ViewPager, switched either by tapping the tab headers or by swiping. onCreate must run
 * initViews, then initPagerAdapter, then initData, because each step uses views or adapters
 * created by the one before, and only then does it start both list requests. The page list, the
 * per-list offsets and flags, and the list backing data are plain fields shared with the separate
 * listener and callback objects, each of which is constructed with this activity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.ActivityListAdapter;
import com.selrovik.pai.adapter.ContextViewPagerAdapter;
import com.selrovik.pai.adapter.EventListAdapter;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingStateView;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponAndPartyActivity extends BaseActivity {
	
	/**
	 * Footer bar taken from the activity layout, not from either list page; onCreate hands it to
	 * the LoadingStateView and gives it its click listener.
	 */
	private LinearLayout loadMoreBar;
	LoadingStateView listStateHelper;
	
	//ui
	ImageView backIcon;
	Button rightButton;
	TextView titleText;
	LinearLayout emptyView;
	RelativeLayout couponTabLayout;
	RelativeLayout partyTabLayout;
	View divider;
	TextView couponTab;
	ImageView couponTabIndicator;
	TextView partyTab;
	ImageView partyTabIndicator;
	ViewPager viewPager;
	FrameLayout couponPage;
	FrameLayout partyPage;
	PullToRefreshListView couponListView;
	PullToRefreshListView partyListView;
	
	//adapter 
	ContextViewPagerAdapter pagerAdapter;
	ActivityListAdapter couponAdapter;
	EventListAdapter partyAdapter;
	
	//variable
	String couponListUrl;
	String partyListUrl;
	/**
	 * Offsets are sent as the offset parameter of their own list's request, so the two lists page
	 * independently; both start at 0.
	 */
	int couponOffset = 0;		
	int partyOffset = 0;
	/**
	 * Sent as the limit parameter of every list request, so each request passes limit=20.
	 */
	int pageSize = 20;
	int unusedTabCount = 0;
	int unusedPageCount = 0;
	/**
	 * Both lists start out assumed to have more data.
	 */
	boolean couponHasMore = true;
	boolean partyHasMore = true;
	
	/**
	 * These same list instances are passed to the adapters in initData, so the adapters read
	 * whatever is stored here.
	 */
	ArrayList couponList = new ArrayList();
	ArrayList partyList = new ArrayList();
	/**
	 * Pages shown by the ViewPager, in index order; the pager adapter is built over this list, so
	 * removing an entry and calling refreshViews changes which pages appear.
	 */
	ArrayList pageViews = new ArrayList();
	
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		//titlebar
		backIcon = (ImageView)findViewById(R.id.back);
		rightButton = (Button)findViewById(R.id.btn_publish);
		titleText = (TextView)findViewById(R.id.title_bar_text);
		//tab
		couponTabLayout = (RelativeLayout)findViewById(R.id.tab_left_layout);
		partyTabLayout = (RelativeLayout)findViewById(R.id.tab_right_layout);
		//nodata
		emptyView = (LinearLayout)findViewById(R.id.nodata_layout);
		// The empty view and divider start hidden; the hide methods below hide them again.
		emptyView.setVisibility(View.GONE);
		//divider
		divider = findViewById(R.id.tab_divider);
		divider.setBackgroundColor(getResources().getColor(R.color.red));
		divider.setVisibility(View.GONE);
		
		couponTab = (TextView)findViewById(R.id.tab_left);
		couponTab.setBackgroundColor(getResources().getColor(R.color.red));
		partyTab = (TextView)findViewById(R.id.tab_right);
		
		couponTabIndicator = (ImageView)findViewById(R.id.tab_left_indicator);
		partyTabIndicator = (ImageView)findViewById(R.id.tab_right_indicator);
		
		viewPager = (ViewPager)findViewById(R.id.activity_and_party_pager);
		
		// Both pages inflate the same layout with no parent, so each gets its own copy; lists are
		// looked up on each page because the pages are not yet part of the activity's view tree.
		partyPage = (FrameLayout)inflater.inflate(R.layout.view_list_with_pull_refresh, null);
		couponPage = (FrameLayout)inflater.inflate(R.layout.view_list_with_pull_refresh, null);
		
		partyListView = (PullToRefreshListView)partyPage.findViewById(R.id.list_with_pull_refresh_list);
		couponListView = (PullToRefreshListView)couponPage.findViewById(R.id.list_with_pull_refresh_list);
		
		partyListView.setBackgroundColor(getResources().getColor(R.color.hopbg));
		couponListView.setBackgroundColor(getResources().getColor(R.color.hopbg));
		
		partyListView.setOnRefreshListener(partyRefreshListener);
		couponListView.setOnRefreshListener(couponRefreshListener);
		
		// Pull gestures are off for both lists even though refresh listeners were just attached.
		partyListView.setMode(PullToRefreshBase.Mode.DISABLED);
		couponListView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		couponTab.setTextColor(getResources().getColor(R.color.white));
		partyTab.setTextColor(getResources().getColor(R.color.red));
		
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		partyListView.setOnItemClickListener(partyItemClickListener);
		couponListView.setOnItemClickListener(couponItemClickListener);
		
		// Hides the footer inside each list page; the activity-level footer with the same id is
		// fetched separately at the end of this method.
		partyPage.findViewById(R.id.listfoot_layout).setVisibility(View.GONE);
		couponPage.findViewById(R.id.listfoot_layout).setVisibility(View.GONE);
		
		String cityName = this.getIntent().getStringExtra("cityName");
		
		BackClickListener backClickListener = new BackClickListener(this);
		backIcon.setOnClickListener(backClickListener);

		rightButton.setVisibility(View.GONE);
		// If the intent has no "cityName" extra, string concatenation gives the title "null优惠活动".
		titleText.setText(cityName+"优惠活动");
		
		couponTabLayout.setOnClickListener(tabClickListener);
		partyTabLayout.setOnClickListener(tabClickListener);
		
		// Must run after setContentView; onCreate relies on this field being set before it builds
		// the LoadingStateView.
		loadMoreBar = (LinearLayout)findViewById(R.id.listfoot_layout);
	}
	
	/**
	 * These listener fields are initialised when the activity object is constructed, before
	 * onCreate, so they already exist when initViews attaches them.
	 */
	private PullToRefreshBase.OnRefreshListener2 couponRefreshListener = new CouponRefreshListener(this);
				
	private PullToRefreshBase.OnRefreshListener2 partyRefreshListener = new PartyRefreshListener(this);
		
	private View.OnClickListener tabClickListener = new CouponTabClickListener(this);
			
	private ViewPager.OnPageChangeListener pageChangeListener = new CouponPageChangeListener(this);
		
	private AdapterView.OnItemClickListener partyItemClickListener = new PartyItemClickListener(this);
		
	private AdapterView.OnItemClickListener couponItemClickListener = new CouponItemClickListener(this);
		
	/**
	 * isRight true highlights the party tab, shows its indicator and greys the coupon tab; false
	 * does the reverse, swapping background and text colours between red, white and deep gray.
	 */
	final void switchTab(boolean isRight){
		if(isRight){
			partyTabIndicator.setVisibility(View.VISIBLE);
			partyTab.setBackgroundColor(getResources().getColor(R.color.red));
			partyTab.setTextColor(getResources().getColor(R.color.white));
			
			couponTabIndicator.setVisibility(View.INVISIBLE);
			couponTab.setBackgroundColor(getResources().getColor(R.color.deep_gray));
			couponTab.setTextColor(getResources().getColor(R.color.red));
		}else{
			partyTabIndicator.setVisibility(View.INVISIBLE);
			partyTab.setBackgroundColor(getResources().getColor(R.color.deep_gray));
			partyTab.setTextColor(getResources().getColor(R.color.red));
			
			couponTabIndicator.setVisibility(View.VISIBLE);
			couponTab.setBackgroundColor(getResources().getColor(R.color.red));
			couponTab.setTextColor(getResources().getColor(R.color.white));
		}
	} 
		
	/**
	 * Clearing first keeps repeated calls from duplicating pages; the party page ends up at index
	 * 0 and the coupon page at index 1.
	 */
	private void initPagerAdapter() {
		pageViews.clear();
		pageViews.add(partyPage);
		pageViews.add(couponPage);
		
		pagerAdapter = new ContextViewPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
	}
		
	/**
	 * Needs the list views created in initViews; the URLs are built from API method names and
	 * reused by every later load call.
	 */
	private void initData() {
		partyListUrl = PaiApp.buildApiUrl("Event.getEatPartyList");
		couponListUrl = PaiApp.buildApiUrl("Coupon.getListByCityId");
		
		partyAdapter = new EventListAdapter(this, partyList);
		couponAdapter = new ActivityListAdapter(this,couponList);
		
		partyListView.setOnScrollListener(new ImageScrollListener());
		couponListView.setOnScrollListener(new ImageScrollListener());
		
		partyListView.setAdapter(partyAdapter);
		couponListView.setAdapter(couponAdapter);
	}
			
	/**
	 * Builds the request from the "cityId" extra (default 2), the current partyOffset and
	 * pageSize; for example a first load sends cid=2, offset=0, limit=20 when no city was passed.
	 * reset is passed through to the callback.
	 */
	final void loadPartyList(boolean reset){
		HashMap params = new HashMap();
		params.put("cid", ""
				+ getIntent().getIntExtra("cityId", 2));
		params.put("offset", Integer.toString(partyOffset));
		params.put("limit", Integer.toString(pageSize));

		TaskUtil.startTask(new CouponListCallback(this,reset), partyListUrl, params);
	}
			
	/**
	 * Same request shape as loadPartyList but with couponOffset and couponListUrl; the cid is read
	 * from the intent again on every call.
	 */
	final void loadCouponList(boolean reset){
		HashMap params = new HashMap();
		params.put("cid", ""
				+ getIntent().getIntExtra("cityId", 2));
		params.put("offset", Integer.toString(couponOffset));
		params.put("limit", Integer.toString(pageSize));

		TaskUtil.startTask(new PartyListCallback(this,reset), couponListUrl, params);
	}
			
	/**
	 * Collapses the screen to a single page: hides the right tab header, drops one page from
	 * pageViews and has the pager adapter rebuild, then refreshes both list adapters and hides the
	 * empty view and divider.
	 */
	final void hidePartyPage() {
				partyTabLayout.setVisibility(View.GONE);
				pageViews.remove(couponPage);
				pagerAdapter.refreshViews();
				partyAdapter.notifyDataSetChanged();
				couponAdapter.notifyDataSetChanged();
				
				emptyView.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);

			
	}

	/**
	 * Same collapse for the left tab header; unlike hidePartyPage, it also sets the adapter on the
	 * ViewPager again after refreshViews.
	 */
	final void hideCouponPage() {
				couponTabLayout.setVisibility(View.GONE);
				partyAdapter.notifyDataSetChanged();
				couponAdapter.notifyDataSetChanged();
				
				pageViews.remove(partyPage);
				pagerAdapter.refreshViews();
				viewPager.setAdapter(pagerAdapter);
				emptyView.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
				
			
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    		setContentView(R.layout.activity_activity);
		initViews();
		initPagerAdapter();
		initData();

		// Created after initViews because loadMoreBar is only assigned there; showLoading is shown
		// before either request starts.
		listStateHelper = new LoadingStateView(this, loadMoreBar, new Handler());
		loadMoreBar.setOnClickListener(new CouponAndPartyRetryListener(this));
		listStateHelper.showLoading();
		
		// Both requests start back to back with reset true, and nothing here orders their replies.
		loadPartyList(true);
		loadCouponList(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}

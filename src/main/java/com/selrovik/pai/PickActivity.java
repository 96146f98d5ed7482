/*
 * Shows a city's feature screen: an auto-scrolling banner carousel, a pull-to-refresh feature list
 * and a category filter panel. onCreate builds the views and the scroll handler, then asks the
 * server for the carousel and for the first 10 features of type "0", and listens for a city-change
 * broadcast. The listener and callback objects all take this activity and work through its
 * package-visible fields and final methods. Both load methods record the city they requested in
 * cityId, and onResume compares it with the current city to decide whether to reload everything or
 * only restart the carousel's timed page switch.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.BannerPagerAdapter2;
import com.selrovik.pai.adapter.FilterAdapter;
import com.selrovik.pai.adapter.MixedContentAdapter;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingStateView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class PickActivity extends PaiBaseActivity implements View.OnClickListener {
	ListView featureListView;
	MixedContentAdapter listAdapter;
	LinearLayout carouselView;// 轮播图片页
	ViewPager carouselPager;
	CirclePageIndicator carouselIndicator;
	ListView categoryList;// 分类列表
	LinearLayout moreButton;// 分类按钮

	BannerPagerAdapter2 carouselAdapter;

	Handler handler;
	Runnable autoScrollTask;

	Bitmap placeholderBitmap;
	private LinearLayout loadingView;
	LoadingStateView loadingHelper;
	private String cityId;
	private LinearLayout categoryLayout;
	ImageView headerImage;
	FilterAdapter categoryAdapter;

	/**
	 * The same list object is handed to the carousel adapter in initCarouselView, so the pager
	 * shows whatever is put here.
	 */
	ArrayList carouselItems = new ArrayList();
	int carouselPosition = 0;
	/**
	 * Handed to FilterAdapter in initViews, so selectCategory clears and refills this list in
	 * place rather than replacing it; each entry is {selected flag, label, type code}.
	 */
	ArrayList categoryItems = new ArrayList();
	/**
	 * Paging offset sent to the feature list request; reset to 0 when the city changes.
	 */
	int offset = 0;
	String currentType;
	ArrayList pickItems = new ArrayList();
	/**
	 * Each has...Tab flag adds its category to the filter list in selectCategory when it is
	 * greater than 0.
	 */
	int hasLandlordTab;
	int hasFunTab;
	int hasTravelTab;
	int hasBoutiqueTab;
	int hasFoodTalkTab;
	boolean loaded = false;
	PullToRefreshListView refreshListView;

	private BroadcastReceiver cityChangeReceiver = new PickCityChangeReceiver(
			this);

	private AdapterView.OnItemClickListener categoryClickListener = new PickCategoryItemClick(
			this);

	private void registerCityReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_change_city_dialog_click");
		registerReceiver(cityChangeReceiver, filter);
	}

	/**
	 * 重建分类列表，并把指定位置的分类标记为选中
	 */
	final void selectCategory(String index) {
		// The list is rebuilt from scratch, so the old selection flag disappears with the old
		// arrays.
		if (categoryItems.size() > 0) {
			categoryItems.clear();
		}
		String[] sub = new String[] { "0", "全部", "0" };
		categoryItems.add(sub);

		if (hasTravelTab > 0) {
			String[] sub1 = new String[] { "0", "食光旅行", "3" };
			categoryItems.add(sub1);
		}
		if (hasFunTab > 0) {
			String[] sub2 = new String[] { "0", "吃FUN来了", "2" };
			categoryItems.add(sub2);
		}
		if (hasLandlordTab > 0) {
			String[] sub3 = new String[] { "0", "地主解读", "1" };
			categoryItems.add(sub3);
		}
		if (hasFoodTalkTab > 0) {
			String[] sub3 = new String[] { "0", "大话美食", "4" };
			categoryItems.add(sub3);
		}
		if (hasBoutiqueTab > 0) {
			String[] sub5 = new String[] { "0", "精品探店", "5" };
			categoryItems.add(sub5);
		}
		// 设置选中项目
		int pos = Integer.parseInt(index);
		String[] selected = (String[]) categoryItems.get(pos);
		selected[0] = "1";
		categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * 重新加载活动列表
	 */
	final void loadFeatureList(String type, int offset, int limit) {
		// Kept as the active category type for the callbacks and later paging requests.
		currentType = type;
		loadingHelper.showLoading();
		String url = PaiApp.buildApiUrl("Feature.featureList");
		HashMap parameters = new HashMap();
		// Refreshing cityId here records the city this request used, which onResume later compares
		// against.
		cityId = PaiApp.userConfig.getCityId();
		parameters.put("cid", cityId);
		parameters.put("type", type);
		parameters.put("offset", "" + offset);
		parameters.put("limit", "" + limit);
		// The callback is given the offset and type of this request, so it can tell a first page
		// (offset 0) from a further page.
		TaskUtil.startTask(new PickFeatureListCallback(this, offset, type),
				url, parameters);
	}

	final void loadCarousel() {
		loadingHelper.showLoading();
		String url = PaiApp.buildApiUrl("Feature.carousel");
		HashMap parameters = new HashMap();
		cityId = PaiApp.userConfig.getCityId();
		parameters.put("cid", cityId);
		JsonResponse response = new JsonResponse();
		// Unlike the feature list, the carousel request runs through PickListCallback.execute with
		// its own JsonResponse.
		PickListCallback loader = new PickListCallback(this, response);
		loader.execute(url, parameters);
	}

	private void initCarouselView() {
		carouselView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.layout_pick_carousel_view, null);
		carouselIndicator = (CirclePageIndicator) carouselView
				.findViewById(R.id.indicator);
		carouselPager = (ViewPager) carouselView
				.findViewById(R.id.view_pager_carousel);
		carouselAdapter = new BannerPagerAdapter2(this, carouselItems);
		carouselPager.setAdapter(carouselAdapter);
		carouselIndicator.setViewPager(carouselPager);
		// Fill is 50% transparent white for the current page; other dots are about 30% opaque
		// black.
		carouselIndicator.setFillColor(Color.parseColor("#80ffffff"));
		carouselIndicator.setDefaultColor(Color.parseColor("#4D000000"));
		carouselPager.setOnPageChangeListener(new PickBannerPageListener(this));
	}

	private void initViews() {
		loadingView = (LinearLayout) findViewById(R.id.layout_loading);
		loadingHelper = new LoadingStateView(this, loadingView, new Handler());
		loadingView.setOnClickListener(new PickRefreshClick(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.feature_list_view);
		// The plain ListView inside the pull-to-refresh wrapper, used for scroll handling.
		featureListView = (ListView) refreshListView.getRefreshableView();
		featureListView.setOnScrollListener(new ImageScrollListener());
		refreshListView.setOnRefreshListener(new PickPullRefreshListener(this));
		categoryLayout = (LinearLayout) findViewById(R.id.layout_category);
		headerImage = (ImageView) findViewById(R.id.btn_expand);
		categoryList = (ListView) findViewById(R.id.category_list);
		moreButton = (LinearLayout) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new PickHidePanelClick(this));
		categoryAdapter = new FilterAdapter(this, categoryItems);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(categoryClickListener);
		categoryLayout.setOnClickListener(new PickTogglePanelClick(this));
		// The carousel needs carouselItems, which already exists, so it can be built last.
		initCarouselView();
	}

	private void initHandler() {
		handler = new Handler();
		// A single task instance is kept so removeCallbacks in onPause and onResume can find and
		// remove the posted run.
		autoScrollTask = new PickAutoScrollTask(this);
	}

	/**
	 * 安排下一次图片轮播的延迟
	 */
	final void scheduleCarouselSwitch() {
		// Posts one run of the auto-scroll task 5 seconds from now.
		handler.postDelayed(autoScrollTask, 5000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_pick);
		// initViews must run before the loads because both load methods call
		// loadingHelper.showLoading. Both loads also set cityId, which onResume reads.
		initViews();
		initHandler();
		placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_default_big1);
		loadCarousel();
		loadFeatureList("0", offset, 10);
		registerCityReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(cityChangeReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the pending carousel switch while the screen is not visible.
		handler.removeCallbacks(autoScrollTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// cityId holds the city of the last request, so a mismatch means the user switched city
		// elsewhere.
		if (!cityId.equals(PaiApp.userConfig.getCityId())) {// 所在城市发生变化
			// 重新加载所有数据
			loadCarousel();
			offset = 0;
			loadFeatureList("0", offset, 10);

		} else if (carouselItems.size() > 0) {
			// onPause removed the pending auto-scroll run, so queue it again. A carousel load that
			// finished while paused may have queued one already; keep a single chain.
			handler.removeCallbacks(autoScrollTask);
			scheduleCarouselSwitch();
		}
	}

}

/*
 * Shows one user's food list, 20 items per page, for the uid passed in the extras. onInit builds
 * the views and adapter, then loadCachedFoods fills the list from CacheManager when it can. It
 * always calls loadFoods(true), which requests from the network through HomeFoodListCallback with
 * the params and the reset flag. The loaded flag chooses between a fly animation over content and
 * the full loading view, and showError uses offset and loaded to choose between a toast and the
 * error view.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.HomeFoodListData;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeFoodV4Activity extends BaseActivity {
	PullToRefreshListView refreshView;
	private ListView listView;

	LoadingHelper loadingHelper;
	private LinearLayout loadingLayout;
	HDFlyView flyView;
	com.selrovik.pai.adapter.HomeFoodAdapter adapter;
	private String uid;
	int offset;
	int totalCount;
	private final String pageLimit = "20";

	boolean loaded = false;
	ArrayList dataList = new ArrayList();

	// 显示错误
	void showError(String msg) {
		// Ends any pull in progress first. A later page (offset above 0) keeps the content and
		// shows a toast. On the first page it toasts if data was loaded and otherwise shows the
		// full error view, and in both cases it re-enables pulling from the start.
		refreshView.onRefreshComplete();

		if (offset > 0) {
			flyView.setVisibility(View.GONE);
			loadingHelper.showContent();
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		} else {
			if (loaded) {
				flyView.setVisibility(View.GONE);
				loadingHelper.showContent();
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			} else {
				loadingHelper.showError(msg);
			}
			refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	// 获取菜谱列表
	void loadFoods(final boolean reset) {
		// With content on screen, it hides the full-screen view and shows the fly animation;
		// before any load it shows the full loading view instead.
		if (loaded) {
			flyView.setVisibility(View.VISIBLE);
			flyView.start();
			loadingHelper.hide();
		} else {
			loadingHelper.showLoading();
		}
		
		final Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// offset is sent as a string, e.g. "0" for the first page.
		params.put("offset", offset + "");
		params.put("limit", pageLimit);

		final HomeFoodListData data = new HomeFoodListData();
		RequestManager.getInstance().requestHomeFoodList(params, data, new HomeFoodListCallback(this, params, reset));

	}

	private void readIntentExtras() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// uid stays null without extras, and the HashMap params accept that null.
			uid = bundle.getString("uid");
		}
	}

	// 加载缓存
	private void loadCachedFoods() {
        loadingHelper.hide();
		
		// The cache key holds offset as an Integer, while loadFoods sends it as a String.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("offset", offset);
		params.put("limit", pageLimit);
		
		final NetData cached = CacheManager.getInstance().getHomeFoodList(params, HomeFoodListData.class.getName());
		if (cached != null) {

			final HomeFoodListData cachedFoods = (HomeFoodListData) cached;

			dataList.addAll(cachedFoods.foods);
			adapter.notifyDataSetChanged();

			refreshView.onRefreshComplete();
			// A cache hit disables pulling and sets loaded, so the request below shows only the
			// fly animation.
			refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			loaded = true;
		}
		loadFoods(true);
	}

	/**
	 * Created at construction, before initViews attaches it to the list.
	 */
	PullToRefreshBase.OnRefreshListener2 refreshListener = new HomeFoodRefreshListener(this);

	// 初始化视图
	private void initViews() {
		flyView = (HDFlyView) findViewById(R.id.food_flyview);

		PullRefreshListView pullRefreshListView = (PullRefreshListView) findViewById(R.id.food_list);
		refreshView = pullRefreshListView.getRefreshView();
		listView = (ListView) refreshView.getRefreshableView();

		loadingLayout = pullRefreshListView.getLoadingLayout();
		loadingHelper = new LoadingHelper(this,loadingLayout,new Handler());

		backButton.setOnClickListener(new BackClickListener(this));
		titleView.setText(R.string.personal_homepage);

		listView.setOnItemClickListener(new HomeFoodItemClickListener(this));

		refreshView.setOnRefreshListener(refreshListener);

		loadingLayout.setOnClickListener(new HomeFoodRetryClickListener(this));
	}

	// 继承父类的生命周期
	@Override
    protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);

		setLayout(R.layout.home_food);
		readIntentExtras();
		initViews();
		
		// The adapter must exist before loadCachedFoods adds cached items and notifies it.
		adapter = new com.selrovik.pai.adapter.HomeFoodAdapter(this, dataList);
		listView.setAdapter(adapter);
		
		loadCachedFoods();
	}
}

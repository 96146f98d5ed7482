/*
 * Shows a paged list of feature topics. onInit reads the launching extras, builds the list inside
 * a PullRefreshCacheLayout, registers a broadcast receiver and then loads data. loadTopicData
 * first fills the list from CacheManager and marks it loaded, then always starts a network request
 * through loadTopicPage, whose callback gets the same params map. The loaded flag and the size of
 * dataList decide how progress and errors appear: a small fly animation over existing content, a
 * toast, or the full-screen LoadingHelper state. Pause, stop and resume each log one statistics
 * event, under the shop page when a shop id was passed.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.FeatureTopicListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeatureTopicListActivity extends BaseActivity{
	
	/**
	 * Action that the receiver registered in onInit listens for.
	 */
	public static String topicDataRefreshAction="TOPIC_DATA_REFRESH_ACTION";
	Context context;
	PullToRefreshListView refreshListView;
	private ListView listView;
	private LinearLayout loadingLayout;
	HDFlyView flyView;
	private PullRefreshCacheLayout cacheLayout;
	
	com.selrovik.pai.adapter.FeatureTopicAdapter adapter;
	int topicType;
	private int itemId;
	private String title;
	int shopId;
	int totalCount;
	LoadingHelper loadingHelper;
	private TopicRefreshReceiver refreshReceiver;
	
	/**
	 * Page size sent as a string, so the first request asks for limit "20" at offset "0".
	 */
	private String pageLimit="20";
	int offset = 0;
	ArrayList dataList=new ArrayList();
	
	boolean loaded=false;

	private PullToRefreshBase.OnRefreshListener2 refreshListener = new FeatureTopicRefreshListener(this);
	
	/**
	 * There are three cases. After data was loaded, it shows a toast, stops the fly animation and
	 * switches the pull mode to PULL_FROM_START so the list can be pulled to retry. With items but
	 * not loaded, it shows only a toast. With an empty list, it shows LoadingHelper's full error
	 * view.
	 */
	final void showError(String msg) {
		if (loaded) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			flyView.stop();
			flyView.setVisibility(View.GONE);
			refreshListView.onRefreshComplete();
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (dataList.size() > 0) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} else {		    
			loadingHelper.showError(msg);
		}
	}

	private void readIntentExtras() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// topicType defaults to 2 when the key is absent, but without any extras bundle all
			// three fields keep their field defaults (0, 0, null).
			topicType = bundle.getInt("type",2);
			itemId = bundle.getInt("itemId");
			title = bundle.getString("title");
		}
	}
	
	private void initViews() {
		// Only type 1 uses the passed title; any other type, including the default 2, shows the
		// fixed top-list string.
		if(topicType==1){
			titleView.setText(title);
		}else{
			titleView.setText(R.string.top_list);
		}
        refreshListView = cacheLayout.listView.getRefreshView();
        listView = (ListView) refreshListView.getRefreshableView();

		refreshListView.setOnRefreshListener(refreshListener);
		// Pulling stays off until showError switches it to PULL_FROM_START.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		adapter = new com.selrovik.pai.adapter.FeatureTopicAdapter(this,dataList);
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.selecter_nobackground);

		listView.setOnItemClickListener(new FeatureTopicItemClickListener(this));
		listView.setOnScrollListener(new FeatureTopicScrollListener(this));
		loadingLayout = cacheLayout.listView.getLoadingLayout();
		loadingHelper = new LoadingHelper(this,loadingLayout,new Handler());
		loadingLayout.setOnClickListener(new FeatureTopicRetryClickListener(this));
		
		flyView = cacheLayout.flyView;
	}

	private void loadTopicData() {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("limit", pageLimit);
		params.put("offset", String.valueOf(offset));
		params.put("cid", itemId);
		params.put("requestName", "getFeatureTopicList");
		// The cache key also carries requestName, which the network params in loadTopicPage do not
		// include.
		final FeatureTopicListData cachedData = (FeatureTopicListData) CacheManager.getInstance()
				.getFeatureTopicList(params, FeatureTopicListData.class.getName());
		// Cached topics are shown at once and set loaded, so the request below shows only the fly
		// animation instead of the full loading view.
		if (null != cachedData&& cachedData.topics!= null) {
	        loadingHelper.hide();
			
			refreshListView.onRefreshComplete();
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			
			dataList.addAll(cachedData.topics);
			adapter.notifyDataSetChanged();
		    loaded=true;
		}
		// Runs whether or not the cache hit.
		loadTopicPage();
	}

	final void loadTopicPage() {
		if(loaded){
			flyView.setVisibility(View.VISIBLE);
			flyView.start();
		}else{
			loadingHelper.showLoading();
		}

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("limit", pageLimit);
		params.put("offset", String.valueOf(offset));
		params.put("cid", itemId);
		final FeatureTopicListData data=new FeatureTopicListData();
		// The callback receives this params map along with the activity.
		RequestManager.getInstance().requestFeatureTopicList(params,data,new FeatureTopicListCallback(this,params));
	}

	/*
	 * App生命周期
	 */
	@Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        cacheLayout = new PullRefreshCacheLayout(this);
        setBodyView(cacheLayout);
		context = this;

		// Extras must be read before initViews, which picks the title from topicType. initViews
		// must run before loadTopicData, which needs the adapter and loadingHelper.
		readIntentExtras();
		shopId = getIntent().getIntExtra("shopid", 0);
		initViews();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(topicDataRefreshAction);
		refreshReceiver = new TopicRefreshReceiver(this);
		// Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		registerReceiver(refreshReceiver, filter);

		loadTopicData();
	}

	@Override
	protected void onPagePause() {
		super.onPagePause();
		// shopId comes from the "shopid" extra and is 0 if absent; any positive id logs under the
		// shop topic list page.
		if(shopId > 0)
			StatisticsUtil.onEvent(StatPage.SHOP_TOPIC_LIST, "E2");
		else
			StatisticsUtil.onEvent(StatPage.FEATURE_TOPIC_LIST, "E2");
	}

	@Override
	protected void onPageStop() {
		super.onPageStop();
		if(shopId > 0)
			StatisticsUtil.onEvent(StatPage.SHOP_TOPIC_LIST, "E3");
		else
			StatisticsUtil.onEvent(StatPage.FEATURE_TOPIC_LIST, "E3");
	}

	@Override
	protected void onPageResume() {
		super.onPageResume();
		if(shopId > 0)
			StatisticsUtil.onEvent(StatPage.SHOP_TOPIC_LIST, "E1");
		else
			StatisticsUtil.onEvent(StatPage.FEATURE_TOPIC_LIST, "E1");
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

}

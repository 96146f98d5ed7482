/*
 * Shows a list of banner items for the configured city, filtered by a category type, with
 * pull-to-refresh. loadFeatureList first fills the list from CacheManager using the same request
 * parameters, then always calls requestFeatureList for fresh data. isLoaded records whether cached
 * content is on screen: it selects the fly animation or the loading helper while a request runs,
 * and a toast or an error page when one fails. The category list is rebuilt from per-category
 * counts whenever type "0" comes from the cache. onResume reloads from offset 0 when the
 * configured city has changed.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.FilterAdapter;
import com.selrovik.pai.adapter.FeatureListAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.BannerItem;
import com.selrovik.pai.netdata.FeatureListResult;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class FeatureListActivity extends BaseListActivity {
	
	private PullRefreshCacheLayout refreshLayout;
	PullToRefreshListView pullListView;
	ListView listView;
	HDFlyView flyView;
	private LinearLayout loadingLayout;	
	LoadingHelper loadingHelper;	
	private Bitmap placeholderBitmap ;
	private ImageView backButton;
	ImageView emptyIcon;
	TextView emptyText;
	
	private ListView categoryListView;
	LinearLayout categoryPanel;
	/**
	 * Type of the latest request; the retry click listeners reuse it together with the current
	 * offset.
	 */
	String currentType;
	
	/**
	 * Each entry holds a selected flag, a label and a type code; flag "1" marks the chosen
	 * category.
	 */
	ArrayList<String[]> categories = new ArrayList<String[]>();
	int offset=0;
	ArrayList<BannerItem> items = new ArrayList<BannerItem>();
	FeatureListAdapter itemAdapter;
	FilterAdapter categoryAdapter;
	LinearLayout emptyLayout;
	
	private boolean loading = false;
	private String cityId;
	
	/**
	 * True while cached content is shown, set by loadFeatureList and cleared by onLoadFailed;
	 * retry clicks are ignored while it is true.
	 */
	boolean isLoaded = false;
	
	@Override
	protected void trackE2() {
		super.trackE2();
		StatisticsUtil.onEvent(StatPage.FEATURE_LIST, "E2");
	}
	
	@Override
	protected void trackE3() {
		super.trackE3();
		StatisticsUtil.onEvent(StatPage.FEATURE_LIST, "E3");
	}
	
	@Override
	protected void trackE1() {
		super.trackE1();
		StatisticsUtil.onEvent(StatPage.FEATURE_LIST, "E1");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feature_list);	
		initViews();
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default);		
		// First page: type "0", offset 0, 20 items; this also sets cityId before the first
		// onResume reads it.
		loadFeatureList("0", offset, 20);
	}
	
	
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果城市发生变化则重新加载数据
		if(!cityId.equals(PaiApp.userConfig.getCityId())){
			offset = 0;
			loadFeatureList("0", offset, 20);
		}
	}

	/**
	 * 初始化界面各种控件
	 */
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.feature_list_nav_back);
		backButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				FeatureListActivity.this.finish();
			}
		});
		refreshLayout = (PullRefreshCacheLayout)findViewById(R.id.feature_list_refresh_layout);
		
		// A click on the loading area retries the last request unless content is already on
		// screen.
		loadingLayout = refreshLayout.listView.getLoadingLayout();
		loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isLoaded)return;
				loadFeatureList(currentType, offset, 20);
			}
		});
		
		pullListView = refreshLayout.listView.getRefreshView();
		listView = (ListView)pullListView.getRefreshableView();
		// Left padding of 11 dp, converted to pixels for the screen density.
		listView.setPadding(PhoneInfoUtil.dip2px(this, 11.0f), 0, 0, 0);
		listView.setOnScrollListener(new ImageScrollListener());
		
		flyView = refreshLayout.flyView;
		pullListView.setOnRefreshListener(new FeatureRefreshListener(this));
		emptyLayout = (LinearLayout)findViewById(R.id.friend_feed_empty);
		emptyIcon = (ImageView)findViewById(R.id.act_list_empty);
		emptyText = (TextView)findViewById(R.id.act_list_empty_txt);
		
		categoryListView = (ListView)findViewById(R.id.feature_list_header_popup_list);
		categoryPanel = (LinearLayout)findViewById(R.id.feature_list_header_popup_panel);
		categoryPanel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				FeatureListActivity.this.categoryPanel.setVisibility(View.GONE);
			}
		});
		
		categoryAdapter = new FilterAdapter(this, categories);
		categoryListView.setAdapter(categoryAdapter);
		categoryListView.setOnItemClickListener(itemClickListener);
		emptyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isLoaded)return;
				loadFeatureList(currentType, offset, 20);
			}
		});
	}
	
	/**
	 * With cached content visible, the error becomes a toast and pull-from-start refresh is
	 * enabled again; otherwise an empty list gets the error page and a non-empty one a toast.
	 * isLoaded is reset in every case, so the retry listeners respond again.
	 */
	final void onLoadFailed(int errorCode, String errorDesc){
		pullListView.onRefreshComplete();
		if(isLoaded){
			flyView.stop();
			flyView.setVisibility(View.GONE);
			Toast.makeText(this, errorDesc, Toast.LENGTH_SHORT).show();
			pullListView.setMode(Mode.PULL_FROM_START);
		}else{			
			if(items.size()==0){
				loadingHelper.showError(errorDesc);
			}else{
				Toast.makeText(this, errorDesc, Toast.LENGTH_SHORT).show();				
				loadingHelper.hideLoading();
			}
		}
		isLoaded = false;
	}
	
	int landlordCount,funCount,travelCount,exploreCount,bigTalkCount,extraCount;
	/**
	 * Always starts with the 全部 entry, then adds each category whose count is positive, in fixed
	 * order of type codes 5, 4, 3, 2, 1.
	 */
	final void buildCategories(String type){
		if(categories.size()>0)categories.clear();
		String cate1[] = {"0","全部","0"};
		categories.add(cate1);
		if(this.exploreCount>0){
			String cate1_5[] = {"0","精品探店","5"};
			categories.add(cate1_5);
		}
		if(bigTalkCount>0){
			String cate2[] = {"0","大话美食","4"};
			categories.add(cate2);
		}
		if(travelCount>0){
			String cate2[] = {"0","食光旅行","3"};
			categories.add(cate2);
		}
		if(funCount>0){
			String cate2[] = {"0","吃FUN来了","2"};
			categories.add(cate2);
		}
		if(landlordCount>0){
			String cate3[] = {"0","地主解读","1"};
			categories.add(cate3);
		}
		// The type is parsed and used as a position in the rebuilt list, not matched against the
		// type codes; for "0" the 全部 entry gets flag "1".
		int mIndex = Integer.parseInt(type);
		String s[] = categories.get(mIndex);
		s[0] = "1";
		categoryAdapter.notifyDataSetChanged();
	}
	
	final void loadFeatureList(String selectedType,int offset,int count){
		//缓存数据
		HashMap<String, Object> params = new HashMap<String, Object>();
		cityId = PaiApp.userConfig.getCityId();
		params.put("cid", cityId);
		params.put("type", selectedType);
		params.put("offset", offset);
		params.put("limit", count);
		FeatureListResult retObj = (FeatureListResult)CacheManager.getInstance().getCache(params,FeatureListResult.class.getName());
		// A cached result with no items counts as a miss.
		if(retObj != null && retObj.items.size() > 0){
			if(selectedType.equals("0")){
				this.landlordCount = retObj.landlordCount;
				this.funCount = retObj.funCount;
				this.travelCount = retObj.travelCount;
				this.bigTalkCount = retObj.bigTalkCount;
				this.exploreCount = retObj.exploreCount;
				buildCategories(selectedType);
			}
			// Replaces the shown items rather than appending to them, whatever offset was
			// requested.
			if(items.size()>0)items.clear();
			items.addAll(retObj.items);
			if(itemAdapter == null){	
				itemAdapter = new FeatureListAdapter(this, items);
				listView.setAdapter(itemAdapter);
			}else{				
				itemAdapter.notifyDataSetChanged();
			}
			isLoaded = true;
			loadingHelper.showContent();
			pullListView.onRefreshComplete();
			// Pull-to-refresh is disabled while cached content waits for the network response;
			// onLoadFailed enables it again.
			pullListView.setMode(Mode.DISABLED);
		}
		
		// Runs whether or not the cache hit, so cached rows are always followed by a network
		// request.
		requestFeatureList(selectedType,offset,count);
	}
	
	final void requestFeatureList(final String selectedType,final int offset,final int count){
		// With content on screen the fly view animates; otherwise the loading helper shows its
		// loading state.
		if(isLoaded){
			flyView.setVisibility(View.VISIBLE);
			flyView.start();
		}else{
			loadingHelper.showLoading();
		}
		currentType = selectedType;
		HashMap<String, Object> params = new HashMap<String, Object>();
		cityId = PaiApp.userConfig.getCityId();
		params.put("cid", cityId);
		params.put("type", selectedType);
		params.put("offset", offset);
		params.put("limit", count);
		RequestManager.getInstance().request(params, new FeatureListResult() , new FeatureListCallback(this, offset, selectedType, params));
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new FeatureItemClickListener(this);
	
	private BroadcastReceiver networkReceiver = new FeatureListReceiver(this);

}

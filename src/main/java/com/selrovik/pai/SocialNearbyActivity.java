/*
 * Shows a paged list of nearby users, filtered by sex, with pull-to-refresh, plus a filter list
 * that temporarily replaces the main list. At startup, loadCache fills the list from the cache
 * entry keyed by the same request map, and then loadData(true) fetches fresh results. Paging works
 * by offset and limit: offset grows by each page's size, and pull-up is turned off once offset
 * reaches the server's total. The loaded flag decides which progress feedback is used: the
 * full-screen status helper before any data has been shown, and the small fly animation after
 * that.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.NearbyUserAdapter;
import com.selrovik.pai.adapter.SexFilterAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.NearbyListResponse;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialNearbyActivity extends BaseActivity{
	
	PullToRefreshListView refreshList;
	private ListView listView;
	HDFlyView flyView;
	LoadingHelper statusHelper;
	private LinearLayout loadingLayout;
	/**
	 * Becomes true after the first successful response or a cache hit, and never goes back to
	 * false.
	 */
	boolean loaded = false;
	NearbyUserAdapter adapter;
	/**
	 * The list object shared with the adapter. It is always cleared and appended in place, so the
	 * adapter keeps seeing the same list.
	 */
	ArrayList items = new ArrayList();
	/**
	 * The count of users received since the last reset, sent as the next request's offset.
	 */
	int offset = 0;
	int limit = 20;
	int sex = AppConfig.getInstance().getNearbySex();
	int totalCount;
	ListView contentList;
	
	/**
	 * Reread from AppConfig only on a refresh, so that every load-more page uses the same position
	 * as the first page.
	 */
	private String longitude = "";
	private String latitude = "";
	
	private void showError(String msg)
	{
		refreshList.onRefreshComplete();
		// Once data has been shown, an error only shows a toast and leaves pull-from-start as the
		// only gesture, so the user can retry from the top.
		if(loaded)
		{
			flyView.stop();
			flyView.setVisibility(View.GONE);
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else
		{
			// Before the first success, rows can only come from the cache. With cached rows a
			// toast is enough; with no rows the full-screen error is shown instead.
			if(items.size() > 0){
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				statusHelper.hide();
			}else
			{
				
				statusHelper.showError(msg);
			}
		}
	}
	
	private void loadData(final boolean refresh)
	{
		if(loaded)
		{
			statusHelper.hideLoading();
			flyView.setVisibility(View.VISIBLE);
			flyView.start();
		}else
		{
			statusHelper.showLoading();
		}
		// Only a refresh picks up new coordinates. Load-more keeps the previous ones so that the
		// offsets still line up.
		if(refresh)
		{
			latitude = AppConfig.getInstance().getLatitude();
			longitude = AppConfig.getInstance().getLongitude();
		}
		// The map is final because the callback reuses it as the cache key. Because the key
		// includes offset, each page is cached under its own entry.
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lat", latitude);
		map.put("lng", longitude);
		map.put("sex", sex);
		map.put("offset", offset);
		map.put("limit", limit);
		ApiClient.getInstance().getNearbyUsers(map, new NearbyListResponse(), new HttpCallback<NearbyListResponse>(){

			@SuppressWarnings("unchecked")
			@Override
			public void onResult(int code, String msg, NearbyListResponse t) {
				if(code == 0)
				{
					loaded = true;
					totalCount = t.total;
					List list = t.list;
					// The list is cleared when the response arrives rather than when the request
					// is sent, except where callers have already cleared it themselves.
					if(refresh)
					{
						items.clear();
						adapter.notifyDataSetChanged();
					}
					if(list.size() > 0)
					{
						items.addAll(list);
						adapter.notifyDataSetChanged();
					}
					CacheManager.getInstance().put(map, t);
					// Example: with a total of 45 and a limit of 20, the offset goes 20, then 40,
					// then 45. At 45 it is no longer below the total, so only pull-from-start
					// remains.
					offset += list.size();
					if(offset >= totalCount)
					{
						refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else
					{
						refreshList.setMode(PullToRefreshBase.Mode.BOTH);
					}
					if(items.size()  > 0)
					{
						flyView.setVisibility(View.GONE);
						flyView.stop();
						statusHelper.hide();
					}else
					{
						statusHelper.showEmpty(getString(R.string.social_nearby_empty));
						flyView.setVisibility(View.VISIBLE);
						flyView.stop();
					}
				}else
				{
					showError(msg);
				}
				// Runs on both the success and the error path. On the error path showError has
				// already called it once.
				refreshList.onRefreshComplete();
			}
			
		});
	}
	
	private void initAdapter()
	{
		final SexFilterAdapter fapdater = new SexFilterAdapter(this,sex);
		contentList.setAdapter(fapdater);
		contentList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The chosen row's id becomes the sex filter. Paging restarts at offset 0 with a
				// refresh, so the position is reread too.
				sex = ((SexFilterInfo)fapdater.getItem(position)).id;
				refreshList.setVisibility(View.VISIBLE);
				contentList.setVisibility(View.GONE);
				offset = 0;
				items.clear();
				adapter.notifyDataSetChanged();
				loadData(true);
			}
		});
	}
	
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.activity_social_nearby);
		initViews();
		adapter = new NearbyUserAdapter(this,items);
		listView.setAdapter(adapter);
		// Must come after the adapter is set, because loadCache notifies the adapter and then
		// starts the first network load.
		loadCache();
		loadingLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadData(true);
			}
		});
		initAdapter();
	}
	
	private void initViews()
	{
		PullRefreshCacheLayout pullRefreshCacheLayout = (PullRefreshCacheLayout) findViewById(R.id.pull_refresh_cache_layout);
		refreshList = pullRefreshCacheLayout.listView.getRefreshView();
		listView = refreshList.getRefreshableView();
		flyView = pullRefreshCacheLayout.flyView;
		loadingLayout = pullRefreshCacheLayout.listView.getLoadingLayout();
		statusHelper = new LoadingHelper(this, loadingLayout, new Handler());
		contentList = (ListView) findViewById(R.id.contentlist);
		setTitleText(getString(R.string.social_nearby_title));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("筛选");
		rightButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				refreshList.setVisibility(View.GONE);
				contentList.setVisibility(View.VISIBLE);
			}
		});
		refreshList.setOnScrollListener(new ImageScrollListener());
		refreshList.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull on the header restarts from offset 0. A pull on the footer asks for the
				// next page at the current offset.
				if(refreshView.isHeaderShown())
				{
					offset = 0;
					items.clear();
					adapter.notifyDataSetChanged();
					loadData(true);
				}else
				{
					loadData(false);
				}
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	private void loadCache() {
		latitude = AppConfig.getInstance().getLatitude();
		longitude = AppConfig.getInstance().getLongitude();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lat", latitude);
		map.put("lng", longitude);
		map.put("sex", sex);
		map.put("offset", offset);
		map.put("limit", limit);
		// The key has the same shape as the map in loadData. With offset still 0 at startup, this
		// finds the cached first page.
		NearbyListResponse cache = (NearbyListResponse) CacheManager.getInstance().get(map);
		if (cache != null) {
			items.addAll(cache.list);
			adapter.notifyDataSetChanged();
			loaded = true;
		}
		loadData(true);
	}
}

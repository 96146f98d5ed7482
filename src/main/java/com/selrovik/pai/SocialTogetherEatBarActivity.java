/*
 * A city-wide list of dating entries. It shows the last cached list at once, then fetches by city,
 * sex filter and the user's position. Initial loads (isCache) restart at offset 0, replace the
 * rows and save the response to the cache. Load-more appends rows. A cover list chooses the sex
 * filter, and a LocationHelper triggers another reload whenever a location result arrives. In this
 * screen currentPage counts rows received, not pages.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.selrovik.pai.adapter.CoverAdapter;
import com.selrovik.pai.adapter.EatListAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.SocialListData;
import com.selrovik.pai.util.LocationHelper;
import com.selrovik.widget.CoverListView;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialTogetherEatBarActivity extends ListViewStyleActivity {
	
	EatListAdapter adapter;
	ArrayList items;
	LocationHelper locationHelper;
	CoverListView coverView;
	CoverAdapter coverAdapter;
	
	/**
	 * Starts at -1 until onInit reads the saved filter. Later it is set to the tapped row's
	 * position in the cover list.
	 */
	int sexFilter = -1;
	
	@SuppressWarnings("unchecked")
	private void loadData(final boolean isCache,final boolean loadMore)
	{
		// An initial load resets the offset. It shows full-screen loading only when there is
		// nothing on screen; otherwise it plays the fly animation over the old rows.
		if(isCache)
		{
			currentPage = 0;
			if(items.size() <= 0)
			{
				loadingHelper.showLoading();
			}else
			{
				flyView.start();
			}
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("city", AppConfig.getInstance().getCity());
		map.put("offset", ""+currentPage);
		map.put("limit", ""+pageSize);
		map.put("sex", ""+sexFilter);
		map.put("lat", PaiApp.userConfig.getLatitude());
		map.put("lng", PaiApp.userConfig.getLongitude());
		ApiClient.getInstance().getCityDatings(map, new SocialListData(), new HttpCallback<SocialListData>() {
			
			@Override
			public void onResult(int code, String msg, SocialListData t) {
				onLoadFinished(isCache,loadMore);
				if(code == 0)
				{
					setTotalPage(t.total);
					// Only initial loads are cached. The rows are cleared when the response
					// arrives, so old rows stay visible while the request is pending.
					if(isCache)
					{
						CacheManager.getInstance().saveDatingList(t);
						items.clear();
						currentPage = 0;
					}
					if(t.list.size() > 0)
					{
						items.addAll(t.list);
						adapter.notifyDataSetChanged();
						// The offset advances by the number of rows received. It is then compared
						// with totalPage, as set from t.total just above, to decide whether
						// pull-up stays on.
						currentPage += t.list.size();
						if(currentPage >= totalPage)
						{
							refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
						}else
						{
							refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
						}
					}
					if(items.size() <= 0)
					{
						loadingHelper.showEmpty(getString(R.string.on_data));
					}
				}else
				{
					showError(isCache,loadMore,msg);
				}
			}
		});
	}
	
	/**
	 * An initial load clears its own indicator. A load-more ends the pull animation.
	 */
	final void onLoadFinished(boolean isCache,boolean loadMore)
	{
		if(isCache)
		{
			if(items.size() <= 0)
			{
				loadingHelper.hide();
			}else
			{
				flyView.stop();
				flyView.setVisibility(View.GONE);
			}
		}
		if(loadMore)
		{
			refreshList.onRefreshComplete();
		}
	}
	
	private void initViews()
	{
		coverView = new CoverListView(context);
		addViewCover(coverView);
		coverView.setVisibility(View.INVISIBLE);
		coverAdapter = new CoverAdapter(context,AppConfig.getInstance().getEatSexFilter());
		coverView.setAdapter(coverAdapter);
		coverAdapter.notifyDataSetChanged();
		LogUtil.debug("initCoverView", ""+AppConfig.getInstance().getEatSexFilter());
		coverView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The row position itself is used as the filter, and it is passed to the adapter
				// before the reload.
				sexFilter = position;
				closeCover();
				adapter.setFilter(sexFilter);
				loadData(true, false);
			}
		});
	}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		// initViews builds the cover from the saved filter directly, before sexFilter is assigned
		// on the next line.
		initViews();
		sexFilter = AppConfig.getInstance().getEatSexFilter();
		setTitleText("约饭吧");
		setClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadData(true, false);
			}
		});
		setRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (refreshView.isHeaderShown()) {
					currentPage = 0;
					items.clear();
					loadData(true, false);
				} else {
					loadData(false, true);
				}
			}
		});
		// Set before initList, whose first loadData reads pageSize.
		pageSize = 10;
		
		setRightButton(getString(R.string.social_nearby_filter), new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showOrCloseCover(coverView);
			}
		});
		locationHelper = new LocationHelper(context);
		locationHelper.setCallback(new ILocationCallback() {
			
			@Override
			public void onResult(boolean succ) {
				loadData(true, false);
			}
		});
		// initList starts one load, and the location callback may start another once a position
		// arrives.
		initList();
	}
	
	@SuppressWarnings("unchecked")
	private void initList()
	{
		SocialListData data = (SocialListData) CacheManager.getInstance().getDatingList();
		if(data != null)
		{
			// items refers to the cached list object itself, so appending to items also changes
			// that object.
			items =  data.list;
		}else
		{
			items = new ArrayList();
		}
		adapter = new EatListAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The click position includes header rows, so the header count is subtracted to
				// get the adapter index.
				SocialTogetherEatInfo info = (SocialTogetherEatInfo) adapter.getItem(position - listView.getHeaderViewsCount());
				Bundle bundle = new Bundle();
				bundle.putInt("type", 3);
				bundle.putString("typeid", info.datingId+"");
				IntentUtil.redirect(context, DetailsActivity.class, false, bundle);
			}
		});
		adapter.notifyDataSetChanged();
		loadData(true, false);
	}
	
	@Override
	protected void onDestroy() {
		// Releases the location helper before the activity is torn down.
		locationHelper.destroy();
		super.onDestroy();
	}
}

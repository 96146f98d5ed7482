/*
 * Shows nearby dating entries. The first page, the total and the position come in through start,
 * and later pages are fetched with getNearbyDatings. readIntent seeds the rows and the position,
 * and onInit sets currentPage to the number of seeded rows so that the next request continues
 * after them. A header pull reloads with a fresh position from AppConfig, while a footer pull or a
 * tap loads more. Choosing a sex filter in the cover list clears the rows and fetches again.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.selrovik.pai.adapter.CoverAdapter;
import com.selrovik.pai.adapter.EatListAdapter;
import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.SocialListData;
import com.selrovik.widget.CoverListView;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialTogetherEatNearbyActivity extends ListViewStyleActivity {
	
	EatListAdapter adapter;
	ArrayList items = new ArrayList();
	private int total;
	int sexFilter = -1;
	
	CoverListView coverView;
	CoverAdapter coverAdapter;
	
	private String longitude="";
	private String latitude="";
	
	/**
	 * The list must be a Serializable ArrayList. The context must be an Activity, because it is
	 * cast in order to set the transition animation.
	 */
	public static void start(Context context,ArrayList list,int total,String lat,String lng)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", list);
		bundle.putInt("count", total);
		bundle.putString("lng", lng);
		bundle.putString("lat", lat);
		IntentUtil.redirect(context, SocialTogetherEatNearbyActivity.class, true, bundle);
		((Activity)context).overridePendingTransition(R.anim.activity_in_left_right,R.anim.activity_out_right_lef);
	}
	
	private void loadData(final boolean isCache,final boolean loadMore)
	{
		// Only an initial load rereads the position. Load-more keeps the position from the intent
		// or the last refresh, so that the offsets match.
		if(isCache)
		{
			if(items.size() <= 0)
			{
				loadingHelper.showLoading();
			}else
			{
				flyView.start();
			}
			latitude = AppConfig.getInstance().getLatitude();
			longitude = AppConfig.getInstance().getLongitude();
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("lat", latitude);
		map.put("lng", longitude);
		map.put("offset", currentPage);
		map.put("limit", pageSize);
		map.put("sex", sexFilter);
		ApiClient.getInstance().getNearbyDatings(map, new SocialListData(), new HttpCallback<SocialListData>() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(int code, String msg, SocialListData t) {
				onLoadFinished(isCache,loadMore);
				if(code == 0)
				{
					if(t.list.size() > 0)
					{
						items.addAll(t.list);
						adapter.notifyDataSetChanged();
						// currentPage counts rows. Example: 10 seeded rows out of 23 makes the
						// offset 10, then 20, then 23. At 23 it is no longer below the total, so
						// pull-up is disabled. An empty page leaves the mode unchanged.
						currentPage += t.list.size();
						if(currentPage < t.total)
						{
							refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
						}else
						{
							refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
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
	 * A load-more ends both the fly animation and the pull. An initial load only clears its own
	 * indicator.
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
			flyView.stop();
			flyView.setVisibility(View.GONE);
			refreshList.onRefreshComplete();
		}
	}

	
@SuppressWarnings("unchecked")
private void readIntent()
{
	Bundle bundle = getIntent().getExtras();
	if(bundle != null)
	{
		// Expects "list" to be present whenever extras exist, because addAll is called on it
		// directly.
		ArrayList list = (ArrayList) bundle.getSerializable("list");
		items.addAll(list);
		total = bundle.getInt("count");
		
		latitude = bundle.getString("lat");
		longitude = bundle.getString("lng");
	}
}

private void initCoverView()
{
	coverView = new CoverListView(context);
	addViewCover(coverView);
	coverView.setVisibility(View.INVISIBLE);
	// Starts with -1, the same starting value as sexFilter.
	coverAdapter = new CoverAdapter(context,-1);
	coverView.setAdapter(coverAdapter);
	coverView.setOnItemClickListener(new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// The position becomes the filter. Paging restarts from 0, and it goes through the
			// load-more path so the position is not reread.
			sexFilter = position;
			closeCover();
			adapter.setFilter(sexFilter);
			currentPage = 0;
			items.clear();
			adapter.notifyDataSetChanged();
			loadData(false,true);
		}
	});
}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		initCoverView();
		readIntent();
		setTitleText(getString(R.string.social_together_eat_nearby_title));
		adapter = new EatListAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				SocialTogetherEatInfo info = (SocialTogetherEatInfo) adapter.getItem(position - listView.getHeaderViewsCount());
				Bundle bundle = new Bundle();
				bundle.putInt("type", 3);
				bundle.putString("typeid", info.datingId+"");
				IntentUtil.redirect(context, DetailsActivity.class, false, bundle);
			}
		});
		setClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flyView.start();
				loadData(false, true);
			}
		});
		setRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if(refreshView.isHeaderShown())
				{
					currentPage = 0;
					items.clear();
					loadData(true, false);
				}else
				{
					loadData(false, true);
				}
			}
		});
		// Set before any request is made, because the seeded rows were fetched by the caller.
		pageSize = 10;
		currentPage += items.size();
		// Pull-up is offered only while the seeded rows fall short of the passed total.
		if(total > currentPage)
		{
			refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}else
		{
			refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		setRightButton("筛选", new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showOrCloseCover(coverView);
			}
		});
	}
}

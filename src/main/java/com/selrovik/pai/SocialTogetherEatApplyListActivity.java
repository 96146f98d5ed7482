/*
 * Lists the applicants for one dating, in pages fetched with getApplyList. Pulling down reloads
 * from the start, and pulling up or tapping the status area loads more. The paging fields
 * currentPage and totalPage are inherited. The adapter's page listener writes them back, and
 * setTotalPage records the server total. Each callback first runs onLoadFinished to stop the
 * progress indicators, and only then updates the list.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.selrovik.pai.adapter.ApplyListAdapter;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.ApplyListResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialTogetherEatApplyListActivity extends ListViewStyleActivity {
	
	@SuppressWarnings("rawtypes")
	ArrayList items;
	ApplyListAdapter adapter;
	private int datingId;
	boolean initialized;
	/**
	 * With nothing listed, the full-screen error is shown and pulling is disabled. Otherwise a
	 * toast is shown and only pull-up stays available for a retry.
	 */
	private void showError(String msg)
	{
		if(items.size() == 0)
		{
			loadingHelper.showError(msg);
			refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		}else
		{
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadData(final boolean isCache,final boolean loadMore)
	{
		// The full-screen loading view is used only for an initial load while the list is still
		// empty.
		if(isCache && items.size() <= 0)
		{
			loadingHelper.showLoading();
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("datingid", ""+datingId);
		// The offset sent is currentPage, which the adapter's page listener keeps updated.
		map.put("offset", ""+currentPage);
		map.put("limit", ""+pageSize);
		ApiClient.getInstance().getApplyList(map, new ApplyListResponse(), new HttpCallback<ApplyListResponse>() {
			
			@Override
			public void onResult(int code, String msg, ApplyListResponse t) {
				onLoadFinished(isCache,loadMore);
				if(code == 0)
				{
					setTotalPage(t.total);
					if(t.list.size() > 0)
					{
						items.addAll(t.list);
						adapter.notifyDataSetChanged();
						
					}
					// The pull mode is adjusted only after a load-more. An initial load leaves the
					// mode it had before.
					if(loadMore)
					{
						if(currentPage < totalPage)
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
					showError(msg);
				}
			}
		});
	}
	
	final void onLoadFinished(boolean isCache,boolean loadMore)
	{
		if(isCache || loadMore)
		{
			if(items.size() == 0)
			{
				flyView.stop();
				loadingHelper.hide();
			}else
			{
				flyView.stop();
				flyView.setVisibility(View.GONE);
			}
		}
		// The pull animation is ended for a load-more, or whenever a pull is still showing as
		// refreshing.
		if(loadMore || refreshList.isRefreshing())
		{
			refreshList.onRefreshComplete();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		initViews();
		datingId = this.getIntent().getIntExtra("datingid", 0);
		items = new ArrayList();
		adapter = new ApplyListAdapter(context, items);
		adapter.setOnPageListener(new IOnPageListener() {
			
			@Override
			public void onPageFinished(int currentPage, int totalPage) {
				// The adapter reports paging progress, and the activity mirrors it into the
				// inherited fields that the next request reads.
				SocialTogetherEatApplyListActivity.this.currentPage = currentPage;
				SocialTogetherEatApplyListActivity.this.totalPage = totalPage;
			}
		});
		listView.setAdapter(adapter);
		loadData(true, false);
	}
	
	private void initViews()
	{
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
					// A header pull empties the list and resets the page before reloading, so old
					// rows are never mixed with the new first page.
					items.clear();
					currentPage = 0;
					loadData(true, false);
				}else
				{
					loadData(false, true);
				}
			}
		});
		setTitleText("报名管理");
	}
	
}

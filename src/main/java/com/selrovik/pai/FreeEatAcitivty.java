/*
 * Lists free-eat events in pages of 20. onInit wires a pull-to-refresh list that starts in
 * pull-from-end mode, then loadCache shows any cached list and always requests the first page from
 * the network. loadPage sends cid, offset and limit, and tells FreeEatListCallback whether this is
 * the first page and whether it was auto-loaded. Pause, stop and resume each log one statistics
 * event.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FreeEatAcitivty extends BaseActivity {

    PullToRefreshListView refreshView;
	private ListView listView;
	HDFlyView flyView;
	Context context;
	com.selrovik.pai.netdata.FreeEatListData cachedResult;
	ArrayList dataList;
	com.selrovik.pai.adapter.EventListAdapter adapter;
	LoadingHelper loadingHelper;
	private LinearLayout loadingLayout;

	private final int pageLimit = 20;
	int offset;
	int totalCount;

	/**
	 * A first-page load resets offset to 0. It shows the fly animation over existing items, or the
	 * full loading view when the list is empty. Later pages keep the current offset and show no
	 * indicator here.
	 */
	void loadPage(final boolean isFirstPage, final boolean isAutoLoad) {
		if (isFirstPage) {
			offset = 0;
			if (dataList.size() > 0) {
				flyView.start();
			} else {
				loadingHelper.showLoading();
			}
		}

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("cid", UserSession.getInstance().getCid());
		// Offset and limit go into the map as ints, e.g. 0 and 20, while the other list screens
		// put in strings.
		params.put("offset", offset);
		params.put("limit", pageLimit);

		RequestManager.getInstance().requestFreeEatList(params, new com.selrovik.pai.netdata.FreeEatListData(), new FreeEatListCallback(this, isFirstPage, isAutoLoad));
	}

	private void loadCache() {
		cachedResult=(com.selrovik.pai.netdata.FreeEatListData)CacheManager.getInstance().getFreeEatList();
		if(null!=cachedResult){
			dataList.addAll(cachedResult.items);
			adapter.notifyDataSetChanged();
			
			// A cache hit turns pulling off, replacing the PULL_FROM_END mode set in onInit.
			refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		// Runs whether or not the cache hit.
		loadPage(true,false);
	}

	// 继承父类的生命周期
	@Override
    protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setLayout(R.layout.toplist);

		context = this;

        refreshView = (PullToRefreshListView) findViewById(R.id.list);

		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        loadingHelper = new LoadingHelper(this,loadingLayout,new Handler());

		loadingLayout.setOnClickListener(new FreeEatRetryClickListener(this));
		
		listView = (ListView) refreshView.getRefreshableView();
		flyView = (HDFlyView) findViewById(R.id.flyview);
		listView.setOnScrollListener(new ImageScrollListener());
		listView.setOnItemClickListener(new FreeEatItemClickListener(this));

		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshView.setOnRefreshListener(new FreeEatRefreshListener(this));

		
		// The list must exist before the adapter wraps it and before loadCache adds cached items
		// to it.
		dataList = new ArrayList();
		adapter = new com.selrovik.pai.adapter.EventListAdapter(this, dataList);
		listView.setAdapter(adapter);
		
		setHeaderTitle(getString(R.string.title_all_free));
		// The loading view starts hidden; loadPage brings it back only when the first page has no
		// items to show.
		loadingHelper.hide();
		
		loadCache();
	}
	
	@Override
	protected void onPagePause() {
		super.onPagePause();
		StatisticsUtil.onEvent(StatPage.FREE_EAT, "E2");
	}

	@Override
	protected void onPageStop() {
		super.onPageStop();
		StatisticsUtil.onEvent(StatPage.FREE_EAT, "E3");
	}

	@Override
	protected void onPageResume() {
		super.onPageResume();
		StatisticsUtil.onEvent(StatPage.FREE_EAT, "E1");
	}
}

/*
 * Shows a paged recommendation list for the session's cid inside a PullRefreshCacheLayout. The
 * cached first page is shown before the network is asked. Paging follows an item offset: a success
 * replaces the list at offset zero and appends otherwise. It then moves offset past the page and
 * keeps pull-up on only while the server's total is not reached. The loaded flag chooses the fly
 * animation over the full loading layout, and any failed request clears it. Tapping a row opens
 * its details screen, and the stat hooks log page events.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.VipCommendListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class VipCommendActivity extends BaseActivity {

	HDFlyView flyView;
    PullToRefreshListView refreshList;
    private ListView listView;
    private LinearLayout loadingLayout;
    LoadingHelper loadingHelper;
    int pageNo;
    /**
     * This list is shared with the adapter and changed in place, so notifyDataSetChanged redraws
     * it.
     */
    ArrayList items = new ArrayList();
    com.selrovik.pai.adapter.VipCommendAdapter adapter;
    int offset = 0;
    /**
     * True after cached or network data is shown. Any failed request sets it false again, so the
     * next request uses the full loading layout instead of the fly view.
     */
    boolean loaded = false;
    private PullRefreshCacheLayout cacheLayout;
    private String title;
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            offset = 0;
            requestList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            requestList();
        }
    };
    
	/**
	 * There are three cases. After a successful load the rows stay and pull-up is turned off. If
	 * rows exist but loaded was cleared by an earlier failure, only a toast is shown and the
	 * loading layout is hidden. With no rows at all the error layout appears.
	 */
	private void onRequestFailed(String failureMessage) {
		refreshList.onRefreshComplete();
		if (loaded) {
			
			flyView.stopFly();
			flyView.setVisibility(View.GONE);
			refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			Toast.makeText(VipCommendActivity.this, failureMessage, Toast.LENGTH_SHORT).show();
		} else if (items.size() > 0) {
			Toast.makeText(VipCommendActivity.this, failureMessage, Toast.LENGTH_SHORT).show();
			loadingHelper.hideLoading();
		} else {
			loadingHelper.showError(failureMessage);
		}
		// Clearing loaded is what sends the next request to the full loading layout.
		loaded = false;
	}
	
	private void readTitle(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			// If the extras are missing, title stays null when initView sets the title text.
			title = bundle.getString("title");
		}
	}

	private void initView() {
		titleText.setText(title);
		// Every view comes from cacheLayout, so onCreateContent has to build it before calling
		// initView.
		refreshList = cacheLayout.listView.getRefreshView();
		listView = ((ListView) refreshList.getRefreshableView());
		loadingLayout = cacheLayout.listView.getLoadingLayout();
		loadingHelper = new LoadingHelper(VipCommendActivity.this, loadingLayout, new Handler());
		refreshList.setOnRefreshListener(this.refreshListener);
        refreshList.setOnScrollListener(new ImageScrollListener());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Adapter items are cast to HomePageData. go() builds the bundle for the details
				// screen, and the row's love count view is passed along with it.
				HomePageData data = (HomePageData)adapter.getItem(position);
				Bundle pageBundle = data.go();
				TopicToDetailsSchemeUtil.toDetails(getApplicationContext(), pageBundle, (TextView)view.findViewById(R.id.loveCntView));
			}
		});
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry from the error layout starts again at offset zero, turns on both pull
				// directions and shows the refreshing header while the request runs.
				offset = 0;
				refreshList.setMode(PullToRefreshBase.Mode.BOTH);
				refreshList.setRefreshing();
				requestList();
			}
		});
		flyView = cacheLayout.flyView;
	}
	
	private void loadCacheThenNetwork(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("cid", UserSession.getInstance().getCid());
		// The offset goes in as an Integer, as in requestList, so this lookup uses the same key
		// that requestList saves the first page under.
		map.put("offset", offset);
		map.put("limit", "20");

		VipCommendListData data = (VipCommendListData) CacheManager.getInstance().readCacheList(map, VipCommendListData.class.getName());
		if (data != null && data.list != null) {
			loadingHelper.showContent();
			items.addAll(data.list);
			adapter.notifyDataSetChanged();
			refreshList.onRefreshComplete();
			// Pull gestures stay off while cached rows are shown; the network callback sets the
			// mode again.
			refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
			loaded = true;
		}
		// The request always runs; with offset still zero its result replaces the cached rows.
		requestList();
	}
	
	final void requestList() {
		if (loaded) {
			flyView.setVisibility(View.VISIBLE);
			flyView.startFly();
		} else {
			loadingHelper.showLoading();
		}
		
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("cid", UserSession.getInstance().getCid());
		// map keeps the offset from send time, and the page is saved to the cache under that key.
		map.put("offset", offset);
		map.put("limit", "20");
		RequestManager.getInstance().request(map, new VipCommendListData(), new RequestManager.RequestListener<VipCommendListData>() {
			@Override
			public void onRequestSuccess(NetData data) {
				flyView.setVisibility(View.GONE);
				flyView.stopFly();
				VipCommendListData commandData = (VipCommendListData) data;
				if (offset <= 0) {
					items.clear();
				}
				items.addAll(commandData.list);
				adapter.notifyDataSetChanged();
				// Example with a total of 50: pages of 20, 20 and 10 take offset to 20, 40 and 50.
				// Only after the last page does 50 >= 50 turn pull-up off.
				offset += commandData.list.size();
				if (offset >= commandData.page.total) {
					refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					refreshList.setMode(PullToRefreshBase.Mode.BOTH);
				}
				
				refreshList.onRefreshComplete();
				if (items.isEmpty()) {
					loadingHelper.showError(getResources().getString(R.string.pai_topic_no_collected));
				} else {
					loadingHelper.showContent();
				}

				CacheManager.getInstance().saveCache(map, commandData);
				loaded = true;
			}

			@Override
			public void onRequestFailed(int failureCode, String failureMessage) {
				VipCommendActivity.this.onRequestFailed(failureMessage);
			}
		});
	}

	@Override
	protected void onCreateContent(Bundle bundle) {
		super.onCreateContent(bundle);
		cacheLayout = new PullRefreshCacheLayout(this);
		setContentLayoutView(cacheLayout);
		readTitle();
		initView();
		// The adapter is made after initView because listView is assigned there. It must exist
		// before loadCacheThenNetwork, which notifies it.
		adapter = new com.selrovik.pai.adapter.VipCommendAdapter(this, items);
		listView.setAdapter(adapter);
		loadCacheThenNetwork();
	}
	
	
	 /**
	  * Start, resume and pause each call the base hook first and then log a fixed event code for
	  * the VIP_COMMEND page.
	  */
	 @Override
	 protected void onStatResume() {
	        super.onStatResume();
	        StatisticsUtil.logEvent(StatPage.VIP_COMMEND, "E2");
	    }

	    @Override
	    protected void onStatPause() {
	        super.onStatPause();
	        StatisticsUtil.logEvent(StatPage.VIP_COMMEND, "E3");
	    }
	    
	    @Override
	    protected void onStatStart() {
	        super.onStatStart();
	        StatisticsUtil.logEvent(StatPage.VIP_COMMEND, "E1");
	    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

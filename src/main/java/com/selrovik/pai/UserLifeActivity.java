/*
 * Shows the signed-in user's list in a pull-to-refresh view. It first shows the cached first page,
 * then asks the network. Each request sends the user id, an item offset and a page size. A success
 * clears the list when offset is zero, appends the page, moves offset past it, and leaves pull-up
 * on only while the server's total is not reached. The loaded flag chooses between the small fly
 * animation, used once something is on screen, and the full loading or error layout used before
 * that.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.UserLifeListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class UserLifeActivity extends BaseActivity {

	HDFlyView flyView;
	PullRefreshListView refreshListView;
	private ListView listView;
	LoadingHelper loadingHelper;

	/**
	 * offset counts the items already received and is where the next request starts; pageNo is
	 * worked out from offset before offset moves on.
	 */
	int pageNo, offset;
	private String limit = "20";
	
	/**
	 * This list is shared with the adapter and changed in place, so notifyDataSetChanged is enough
	 * to redraw the rows.
	 */
	ArrayList items = new ArrayList();
	com.selrovik.pai.adapter.UserLifeAdapter adapter;
	/**
	 * Set to true once cached or network data has been shown; until then requests and failures use
	 * the full loading layout.
	 */
	boolean loaded = false;

	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Setting offset back to zero makes the success callback clear the list before it adds
			// the fresh first page.
			offset = 0;
			requestList(false);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			requestList(true);
		}
	};

	/**
	 * 请求失败处理
	 *
	 * @param failureMessage
	 */
	private void onRequestFailed(String failureMessage) {
		// Offset above zero means a page already arrived, so the failure is only a toast and the
		// rows stay. At offset zero the full error layout appears only if nothing was ever shown,
		// and pull-up is then turned off.
		refreshListView.getRefreshView().onRefreshComplete();
		if (offset > 0) {
			flyView.stopFly();
			flyView.setVisibility(View.GONE);
			loadingHelper.hideLoading();
			Toast.makeText(this, failureMessage, Toast.LENGTH_SHORT).show();
		} else {
			if (loaded) {
				flyView.stopFly();
				flyView.setVisibility(View.GONE);
				Toast.makeText(UserLifeActivity.this, failureMessage, Toast.LENGTH_SHORT).show();
			} else {
				loadingHelper.showError(failureMessage);
			}
			refreshListView.getRefreshView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	private void requestList(final boolean pullUp) {
		if (loaded) {
			flyView.setVisibility(View.VISIBLE);
			flyView.startFly();
			loadingHelper.showContent();
		} else {
			loadingHelper.showLoading();
		}

		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", UserSession.getInstance().getUid());
		map.put("offset", "" + offset);
		map.put("limit", limit);
		RequestManager.getInstance().request(map, new UserLifeListData(), new RequestManager.RequestListener<UserLifeListData>() {
			@Override
			public void onRequestSuccess(NetData data) {
				flyView.setVisibility(View.GONE);
				flyView.stopFly();
				UserLifeListData fansData = (UserLifeListData) data;
				if (offset <= 0) {
					items.clear();
				}

				// pageNo is computed from the start of the page just received: offset 40 with
				// limit "20" gives 40 / 20 + 1 = 3.
				pageNo = (offset / Integer.valueOf(limit)) + 1;
				items.addAll(fansData.list);
				adapter.notifyDataSetChanged();

				// Example: offset 20, a page of 15 and a total of 35 make offset 35; since 35 >=
				// 35 only pull-down is left.
				offset += fansData.list.size();
				if (offset >= fansData.page.total) {
					refreshListView.getRefreshView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					refreshListView.getRefreshView().setMode(PullToRefreshBase.Mode.BOTH);
				}

				refreshListView.getRefreshView().onRefreshComplete();

				// loaded is set only at the end of this callback, so an empty first response shows
				// the content view; the no-data error can appear only after a first load has
				// finished.
				if (loaded && items.size() <= 0) {
					loadingHelper.showError(getResources().getString(R.string.pai_user_tag_no_data));
				} else {
					loadingHelper.showContent();
				}

				// map still holds the offset from when the request was sent, so the page is cached
				// under its own start.
				CacheManager.getInstance().saveCache(map, fansData);
				
				loaded = true;
			}

			@Override
			public void onRequestFailed(int code, String msg) {
				UserLifeActivity.this.onRequestFailed(msg);
			}
		});
	}

	private void loadCacheThenNetwork() {
		loadingHelper.showContent();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", UserSession.getInstance().getUid());
		map.put("offset", "" + offset);
		map.put("limit", limit);
		// offset is still zero here, so this reads the entry saved for the first page.
		NetData data = CacheManager.getInstance().readCache(map, UserLifeListData.class.getName());
		if (data != null){
			UserLifeListData fansData = (UserLifeListData) data;
			items.addAll(fansData.list);
			adapter.notifyDataSetChanged();
			refreshListView.getRefreshView().onRefreshComplete();
			// Pull gestures stay off while cached rows are shown; the network callback sets the
			// mode again.
			refreshListView.getRefreshView().setMode(PullToRefreshBase.Mode.DISABLED);
			loaded = true;
		}
		// The request runs whether or not the cache had data; with offset still zero, its result
		// replaces the cached rows.
		requestList(true);
	}

	private void initView() {
        backButton.setOnClickListener(new com.selrovik.common.listener.BackClickListener(this));
        titleText.setText(R.string.user_life);
        flyView = (HDFlyView) findViewById(R.id.flyView);
        refreshListView = (PullRefreshListView) findViewById(R.id.user_life_list);
        refreshListView.getRefreshView().setOnRefreshListener(refreshListener);
        listView = (ListView) refreshListView.getRefreshView().getRefreshableView();
        loadingHelper = new LoadingHelper(this, refreshListView.getLoadingLayout(), new Handler());
        refreshListView.getLoadingLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// A tap on the loading or error layout retries from the first page.
            	offset = 0;
            	requestList(true);
            }
        });

        adapter = new com.selrovik.pai.adapter.UserLifeAdapter(this, items);
        listView.setAdapter(adapter);
	}
	
	@Override
	protected void onCreateContent(Bundle bundle) {
		super.onCreateContent(bundle);
        // initView needs this layout to find its views, and loadCacheThenNetwork needs the adapter
        // that initView creates, so the order matters.
        setContentLayout(R.layout.layout_pullrefresh_nofly);
        initView();
        loadCacheThenNetwork();
	}

}

/*
 * Shows a paged list of hot activities for the session city, with the newest first page written to
 * and read from a cache. onInit builds the views and listeners, shows progress and calls
 * loadCachedData. That method puts any cached list on screen and then always starts a first-page
 * loadData. loadData asks for pageSize items starting at offset. A refresh resets offset to 0 and
 * replaces items, while a "more" load uses the current item count as offset and appends. After
 * each successful response the pull mode is set by comparing items.size() with the server total,
 * so pull-up is offered only while items remain.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;

import java.util.ArrayList;
import java.util.HashMap;

public class HotActiveListActivity extends BaseActivity {

    PullToRefreshListView refreshListView;
    HDFlyView flyView;

    private LinearLayout footerLayout;
    LoadingHelper loadingHelper;

    /**
     * Page length sent as "limit" with every request.
     */
    private final int pageSize = 20;
    /**
     * Start index of the last request: 0 for a refresh, otherwise items.size() at the moment the
     * request was built.
     */
    int offset;
    /**
     * Total reported by the last successful response, or 0 when it carried no data; compared with
     * items.size() to decide whether another page exists.
     */
    int count;


    com.selrovik.pai.adapter.HotActiveListAdapter adapter;
    /**
     * Backing list shared with the adapter, so every change is followed by notifyDataSetChanged.
     */
    ArrayList items;
    private ListView listView;

    Context context;

    /**
     * Holds the list read from CacheManager at start; when nothing was cached, the first
     * successful refresh response is kept here instead.
     */
    com.selrovik.pai.netdata.HotActiveListData cachedData;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentLayout(R.layout.topic_list);
        context = this;

        refreshListView = (PullToRefreshListView) findViewById(R.id.pl_home_list);
        flyView = (HDFlyView) findViewById(R.id.fly);

        footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
        loadingHelper = new LoadingHelper(this, footerLayout, new Handler());

        // Tapping the footer reloads from the first page with messages enabled.
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingHelper.showProgress();
                loadData(true, true);
            }
        });

        listView = refreshListView.getRefreshableView();
        listView.setOnScrollListener(new ImageScrollListener());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are shifted by one, because position 0 is not an item row:
                // position p maps to items.get(p - 1), so tapping position 1 opens the first item.
                // Taps outside 1..items.size() are ignored.
                if (items != null && position > 0 && position <= items.size()) {
                    Object obj = items.get(position - 1);
                    // Only TopicInfo entries open a page; any other entry type does nothing on
                    // tap.
                    if (obj instanceof TopicInfo) {
                        TopicInfo item = (TopicInfo) obj;

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(BundleKey.DATA1, item);
                        Intent intent = new Intent(HotActiveListActivity.this, WebViewActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });

        // This is only the starting mode; loadCachedData and every successful response set it
        // again.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down replaces the list from offset 0, and pull-up appends the next page.
                loadData(true, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false, true);
            }
        });

        items = new ArrayList();
        adapter = new com.selrovik.pai.adapter.HotActiveListAdapter(this, items);
        listView.setAdapter(adapter);

        setTitleText(getString(R.string.hot_active_list_title));

        // Progress stays visible until the first request finishes and either callback calls
        // hideLoading.
        loadingHelper.showProgress();
        loadCachedData();
    }

    /**
     * With needCleanList true the offset is reset and a successful response replaces items; with
     * false the next page is appended. needShowMessage is handed to RequestCallback. For example,
     * with 40 items on screen, a pull-up sends offset=40 and limit=20.
     */
    private void loadData(final boolean needCleanList, boolean needShowMessage) {
        if (needCleanList) {
            offset = 0;

            // When items are already visible, for example from the cache, the fly animation marks
            // the refresh instead of the full loading view.
            if (items.size() > 0) {
                flyView.startFlying();
            } else {
                loadingHelper.showLoading();
            }
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("cid", UserSession.getInstance().getCityId());
        // Using the current size means the next page starts right after the last shown item, even
        // when an earlier page returned fewer than pageSize entries.
        if (!needCleanList) {
            offset = items.size();
        }
        args.put("offset", offset + "");
        args.put("limit", pageSize + "");
        RequestManager.getInstance().requestHotActiveList(args, new com.selrovik.pai.netdata.HotActiveListData(),
                new RequestCallback(this, needShowMessage) {
                    @Override
                    public void onNetError(Response response) {
                        super.onNetError(response);

                        loadingHelper.hideLoading();

                        // Both branches end the pull and push the error, but only the refresh
                        // branch stops the fly animation that it started.
                        if (needCleanList) {
                            refreshListView.onRefreshComplete();
                            flyView.stopFlying();
                            pushMessage(context, response);
                        } else {
                            pushMessage(context, response);
                            refreshListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onSuccess(Response response) {
                        super.onSuccess(response);

                        loadingHelper.hideLoading();
                        // The fly animation is stopped on every success, although only refreshes
                        // start it.
                        flyView.stopFlying();
                        if (needCleanList) {
                            refreshListView.onRefreshComplete();

                            com.selrovik.pai.netdata.HotActiveListData resData = (com.selrovik.pai.netdata.HotActiveListData) response.getData();
                            // Missing data counts as a total of 0 with no entries, so a refresh
                            // that returns no data leaves the list empty.
                            count = resData != null ? resData.total : 0;
                            items.clear();
                            if (resData != null) {
                                items.addAll(resData.list);
                            }
                            // For example, with a total of 45 and 20 loaded, the mode becomes BOTH
                            // so pull-up can fetch more; once all 45 are loaded, only pull-down
                            // remains.
                            if (items.size() < count) {
                                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            adapter.notifyDataSetChanged();

                            // This is the same response object as resData, fetched again for the
                            // cache steps.
                            com.selrovik.pai.netdata.HotActiveListData calcData = (com.selrovik.pai.netdata.HotActiveListData) response.getData();
                            // The field is set here only when nothing was cached at start; an
                            // existing cached reference is kept.
                            if (null == cachedData) {
                                cachedData = calcData;
                            }
                            // Each refresh's first page is written back to the cache for the next
                            // launch.
                            CacheManager.getInstance().saveHotActiveList(calcData);
                        } else {
                            // The append branch updates the total from this page's response and
                            // adds to items without clearing them.
                            com.selrovik.pai.netdata.HotActiveListData resData = (com.selrovik.pai.netdata.HotActiveListData) response.getData();
                            count = resData != null ? resData.total : 0;
                            if (resData != null) {
                                items.addAll(resData.list);
                            }

                            if (items.size() < count) {
                                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            adapter.notifyDataSetChanged();

                            refreshListView.onRefreshComplete();
                        }
                    }
                });
    }

    private void loadCachedData() {
        cachedData = (com.selrovik.pai.netdata.HotActiveListData) CacheManager.getInstance().getHotActiveList();
        if (cachedData != null) {
            items.addAll(cachedData.list);
            adapter.notifyDataSetChanged();
            // Pulling stays off while cached items are shown, until a successful refresh sets the
            // mode from the totals.
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // A network refresh always follows, with messages suppressed, whether or not a cache
        // existed.
        loadData(true, false);
    }

}

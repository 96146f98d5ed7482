/*
 * Shows a paged list of shops, first from the per-user cache and then from the network.
 * onCreateContent sets up the views and adapter and calls loadShopCache, which always ends by
 * calling loadShops. hasLoaded chooses between the fly view and the full loading view.
 * showLoadError branches on offset and hasLoaded. The refresh, retry, item and request helpers are
 * each built with this activity, and the two static accessors let them reach loadShops and
 * showLoadError.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.ShopListData;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeShopListActivity extends BaseActivity {
    private ListView listView;
    PullToRefreshListView refreshListView;
    private LinearLayout loadingLayout;
    HDFlyView flyView;
    LoadingHelper loadingHelper;
    com.selrovik.pai.adapter.ShopListAdapter shopAdapter;
    /**
     * Starts at 0; the cache lookup and the request both send it.
     */
    int offset = 0;
    private final String pageSize = "20";
    /**
     * Set only when cached shops are shown; it makes loadShops use the fly view.
     */
    boolean hasLoaded = false;
    /**
     * The adapter wraps this same list, so changes to it show after notifyDataSetChanged.
     */
    ArrayList shopItems = new ArrayList();
    int unusedCount;
    /**
     * Created at field initialisation with this activity.
     */
    PullToRefreshBase.OnRefreshListener2 refreshListener = new HomeShopRefreshListener(this);

    // Accessors used by the helper classes of this activity.
    static void access$2700(HomeShopListActivity activity, String s) {
        activity.showLoadError(s);
    }

    /**
     * Lets helper classes start a network load with the given cache flag.
     */
    static void access$3600(HomeShopListActivity activity, boolean z) {
        activity.loadShops(z);
    }

    private void loadShops(boolean cache) {
        if (this.hasLoaded) {
            this.flyView.setVisibility(View.VISIBLE);
            this.flyView.start();
            this.loadingHelper.hide();
        } else {
            this.loadingHelper.showLoading();
        }

        HashMap parameter = new HashMap();
        // offset is sent as a string, for example 20 becomes "20"; limit is the literal "20" and
        // no uid is sent.
        parameter.put("offset", "" + this.offset);
        parameter.put("limit", "20");
        RequestManager.getInstance().request(parameter, new ShopListData(), new HomeShopListCallback(this, parameter, cache));
    }

    private void loadShopCache() {
        this.loadingHelper.hide();
        HashMap parameter = new HashMap();
        // Here offset goes in as an Integer and the cache is keyed by the session user id.
        parameter.put("offset", this.offset);
        parameter.put("limit", "20");
        // Integer.parseInt throws NumberFormatException if the session user id is null or not a
        // decimal integer.
        NetData v4Data = CacheManager.getInstance().readUserCache(parameter, ShopListData.class.getName(), Integer.parseInt(UserSession.getInstance().getUserId()));
        if (v4Data != null) {
            ShopListData data = (ShopListData) v4Data;
            // Cached items are appended, not swapped in; on the first call from onCreateContent
            // the list is still empty.
            this.shopItems.addAll(data.items);
            this.shopAdapter.notifyDataSetChanged();

            this.refreshListView.onRefreshComplete();
            this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            this.hasLoaded = true;
        }

        // Runs whether or not the cache had data, so the network request always follows.
        this.loadShops(true);
    }

    /**
     * A later-page failure removes the fly view and toasts. A first-page failure with cached items removes the fly
     * view and re-enables pulling from the top; with nothing shown, the full error view appears
     * and pulling is disabled.
     */
    private void showLoadError(String errorMsg) {
        this.refreshListView.onRefreshComplete();
        if (this.offset > 0) {
            this.flyView.stop();
            this.flyView.setVisibility(View.GONE);
            this.loadingHelper.complete();
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (this.hasLoaded) {
            this.flyView.stop();
            this.flyView.setVisibility(View.GONE);
            this.loadingHelper.complete();
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            this.loadingHelper.showError(errorMsg);
            this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private void initViews() {
        this.flyView = (HDFlyView) this.findViewById(R.id.flyView);
        PullRefreshListView src = (PullRefreshListView) this.findViewById(R.id.pullRefreshListView);
        this.refreshListView = src.getRefreshView();
        this.listView = (ListView) this.refreshListView.getRefreshableView();
        this.loadingLayout = src.getLoadingLayout();
        this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());
        this.loadingLayout.setOnClickListener(new HomeShopRetryClickListener(this));
        // titleView comes from BaseActivity, which must create it before onCreateContent reaches
        // here.
        this.titleView.setText(R.string.home_shop_list_title);
        this.listView.setOnItemClickListener(new HomeShopItemClickListener(this));
        this.refreshListView.setOnRefreshListener(this.refreshListener);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // initViews looks up views in the body layout, so the layout must be set first; the
        // adapter must exist before loadShopCache notifies it.
        this.setBodyLayout(2130903136);
        this.initViews();

        this.shopAdapter = new com.selrovik.pai.adapter.ShopListAdapter(this, this.shopItems);
        this.listView.setAdapter(this.shopAdapter);
        this.loadShopCache();
    }
}

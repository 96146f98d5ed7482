/*
 * Shows either the daily list (type 2) or the recommend list (any other type) chosen by the intent
 * extras, in a pull-to-refresh list. onCreateActivity builds the matching adapter and calls the
 * load method for that type. The load method shows any cached page at once and then always fetches
 * the same page from the server. hasLoaded records that cached data is showing, so a fetch runs
 * the fly animation instead of the full loading view. showError then chooses between a toast and
 * the loading layout's error state.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.netdata.DailyListData;
import com.selrovik.pai.netdata.RecommendListData;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class DailyListActivity extends BaseActivity
{
  private PullRefreshCacheLayout cacheLayout;
  PullToRefreshListView refreshListView;
  private ListView listView;
  /**
   * 2 selects the daily list; other values use the recommend list.
   */
  int listType;
  DailyAdapter dailyAdapter;
  RecommendAdapter recommendAdapter;
  int offset = 0;
  ArrayList dailyList;
  ArrayList recommendList;
  /**
   * Set when a cached page was shown. It switches fetches to the fly animation and is cleared by
   * showError.
   */
  boolean hasLoaded = false;
  int total;
  private LinearLayout loadingLayout;
  LoadingHelper loadingHelper;
  Bitmap placeholderBitmap;
  HDFlyView flyView;
  private String title;

  /**
   * Registered on the refresh view in initViews.
   */
  PullToRefreshBase.OnRefreshListener2 refreshListener = new DailyRefreshListener(this);

  final void showError(String paramString)
  {
    // When cached data is showing, the error stops the animation and re-enables pull-from-start so
    // the user can retry. hasLoaded is cleared, so the next fetch shows the full loading view.
    if (this.hasLoaded)
    {
      this.flyView.stop();
      this.flyView.setVisibility(View.GONE);
      this.refreshListView.onRefreshComplete();
      this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      Toast.makeText(this, paramString, Toast.LENGTH_SHORT).show();
      this.hasLoaded = false;
      return;
    }
    this.refreshListView.onRefreshComplete();
    // Without cached data, the size of the current list decides the outcome: with items, a toast
    // is shown and the loading view is dismissed; with no items, the loading layout shows the
    // error.
    int j = 0;
    if (this.listType == 2)
      j = this.dailyList.size();
    else if (this.listType == 1)
      j = this.recommendList.size();
    if (j > 0)
    {
      Toast.makeText(this, paramString, Toast.LENGTH_SHORT).show();
      this.loadingHelper.dismiss();
      return;
    }
    this.loadingHelper.showError(paramString);
  }

  private void readIntentExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      this.listType = localBundle.getInt("type");
      this.title = localBundle.getString("title");
      // Only the list for the chosen type is created; with no extras neither list exists.
      if (this.listType == 2)
        this.dailyList = new ArrayList();
      else
        this.recommendList = new ArrayList();
    }
  }

  private void initViews()
  {
    this.titleView.setText(this.title);
    // The refresh list, loading layout and fly view all come from the cache layout built in
    // onCreateActivity, so this must run after setContentBody.
    this.refreshListView = this.cacheLayout.listView.getRefreshView();
    this.listView = ((ListView)this.refreshListView.getRefreshableView());
    this.refreshListView.setOnScrollListener(new ImageScrollListener());
    this.loadingLayout = this.cacheLayout.listView.getLoadingLayout();
    this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());
    this.loadingLayout.setOnClickListener(new DailyRetryClick(this));
    this.refreshListView.setOnRefreshListener(this.refreshListener);
    this.flyView = this.cacheLayout.flyView;
    this.flyView.setVisibility(View.GONE);
  }

  private void loadDailyList()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("cid", UserSession.getInstance().getCid());
    localHashMap.put("offset", Integer.valueOf(this.offset));
    localHashMap.put("limit", Integer.valueOf(20));
    // The cache lookup uses the same cid, offset and limit that fetchDailyList sends.
    DailyListData localDailyListData = (DailyListData)CacheManager.getInstance().loadCache(localHashMap, DailyListData.class.getName());
    if ((localDailyListData != null) && (localDailyListData.list != null))
    {
      this.loadingHelper.hideLoading();
      this.dailyList.addAll(localDailyListData.list);
      this.dailyAdapter.notifyDataSetChanged();
      this.refreshListView.onRefreshComplete();
      // Pull-to-refresh is disabled while cached data is showing; showError turns it back on.
      this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
      this.hasLoaded = true;
    }
    // The fetch runs whether or not the cache held data.
    fetchDailyList();
  }

  final void fetchDailyList()
  {
    if (this.hasLoaded)
    {
      this.flyView.setVisibility(View.VISIBLE);
      this.flyView.start();
    }
    else
    {
      this.loadingHelper.show();
    }
    HashMap localHashMap = new HashMap();
    localHashMap.put("cid", UserSession.getInstance().getCid());
    localHashMap.put("offset", Integer.valueOf(this.offset));
    localHashMap.put("limit", Integer.valueOf(20));
    // DailyCallback also receives the parameter map used for the request.
    RequestManager.getInstance().request(localHashMap, new DailyListData(), new DailyCallback(this, localHashMap));
  }

  private void loadRecommendList()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("cid", UserSession.getInstance().getCid());
    localHashMap.put("offset", Integer.valueOf(this.offset));
    // The limit is the string "20" here, whereas the daily path passes the Integer 20.
    localHashMap.put("limit", "20");
    RecommendListData localRecommendListData = (RecommendListData)CacheManager.getInstance().loadRecommendCache(localHashMap, RecommendListData.class.getName());
    if ((localRecommendListData != null) && (localRecommendListData.list != null))
    {
      this.recommendList.addAll(localRecommendListData.list);
      this.recommendAdapter.notifyDataSetChanged();
      this.hasLoaded = true;
      this.loadingHelper.hideLoading();
      this.refreshListView.onRefreshComplete();
      this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
    fetchRecommendList();
  }

  final void fetchRecommendList()
  {
    if (this.hasLoaded)
    {
      this.flyView.setVisibility(View.VISIBLE);
      this.flyView.start();
    }
    else
    {
      this.loadingHelper.show();
    }
    HashMap localHashMap = new HashMap();
    localHashMap.put("cid", UserSession.getInstance().getCid());
    localHashMap.put("offset", Integer.valueOf(this.offset));
    localHashMap.put("limit", "20");
    RequestManager.getInstance().request(localHashMap, new RecommendListData(), new RecommendCallback(this, localHashMap));
  }

  @Override
  protected void onCreateActivity(Bundle paramBundle)
  {
    super.onCreateActivity(paramBundle);
    this.cacheLayout = new PullRefreshCacheLayout(this);

    setContentBody(this.cacheLayout);
    // The placeholder bitmap is decoded once, before the adapters are built.
    this.placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_big1);
    readIntentExtras();
    initViews();
    // Both branches create the adapter before loading, because a cache hit calls
    // notifyDataSetChanged on it immediately.
    if (this.listType == 2)
    {
      this.dailyAdapter = new DailyAdapter(this, this, this.dailyList);
      this.listView.setAdapter(this.dailyAdapter);
      loadDailyList();
      return;
    }
    this.recommendAdapter = new RecommendAdapter(this, this, this.recommendList);
    this.listView.setAdapter(this.recommendAdapter);
    loadRecommendList();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  protected void trackE2()
  {
    super.trackE2();
    // Each tracking event goes to the DAILY page for type 2 and to RECOMMEND otherwise, after the
    // base class has tracked it.
    if (this.listType == 2)
    {
      StatisticsUtil.track(StatPage.DAILY, "E2");
      return;
    }
    StatisticsUtil.track(StatPage.RECOMMEND, "E2");
  }

  @Override
  protected void trackE3()
  {
    super.trackE3();
    if (this.listType == 2)
    {
      StatisticsUtil.track(StatPage.DAILY, "E3");
      return;
    }
    StatisticsUtil.track(StatPage.RECOMMEND, "E3");
  }

  @Override
  protected void trackE1()
  {
    super.trackE1();
    if (this.listType == 2)
    {
      StatisticsUtil.track(StatPage.DAILY, "E1");
      return;
    }
    StatisticsUtil.track(StatPage.RECOMMEND, "E1");
  }
}

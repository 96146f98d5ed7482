/*
 * Shows a user's food content on two pages of a ViewPager: a pull-to-refresh list of the user's
 * shares and a three-column pull-to-refresh grid for the shares the user liked. onCreate inflates
 * the layout and wires the tab header and both pages through initViews and initPager. It then
 * attaches the share adapter and requests the first share page, while the like request is sent
 * only by loadLikes. Both requests carry the session fields from PaiApp.userConfig, an offset
 * field and pageSize as the limit, and pass the reply to a callback object built on this activity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshGridView;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.FoodLikeAdapter;
import com.selrovik.pai.adapter.ShareAdapter;
import com.selrovik.pai.adapter.ViewListPagerAdapter;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeUserFoodActivity extends BaseActivity
{
    ImageView backButton;
    TextView titleView;
    Button rightButton;
    RelativeLayout leftTab;
    RelativeLayout rightTab;
    TextView leftTabText;
    TextView rightTabText;
    ImageView leftIndicator;
    ImageView rightIndicator;
    ViewPager viewPager;
    ViewListPagerAdapter pagerAdapter;
    PullToRefreshListView listRefresh;
    ListView listView;
    LinearLayout listFooter;
    LoadingHelper listLoader;
    PullToRefreshGridView gridRefresh;
    GridView gridView;
    LinearLayout gridFooter;
    LoadingHelper gridLoader;
    ArrayList shareList;
    ArrayList likeShareList;
    ShareAdapter shareAdapter;
    FoodLikeAdapter likeAdapter;
    /**
     * Sent as the limit of both requests; 18 fills exactly six rows of the three-column grid.
     */
    int pageSize = 18;
    /**
     * Offsets for the next share and like requests; loadShares and loadLikes read them but never
     * change them.
     */
    int shareOffset = 0;
    int likeOffset = 0;
    /**
     * Cleared by loadLikes before its request is sent, so the flag already reads false while the
     * like request is in flight.
     */
    boolean showingShares = true;
    int pendingCount = 0;

    private void initViews()
    {
        backButton = (ImageView)findViewById(R.id.btn_navigation_back);
        titleView = (TextView)findViewById(R.id.title_text);
        rightButton = (Button)findViewById(R.id.btn_navigation);
        // GONE, so the right navigation button takes no space.
        rightButton.setVisibility(View.GONE);
        titleView.setText("\u7F8E\u98DF");
        backButton.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.v3_tuijian).setBackgroundColor(getResources().getColor(R.color.pai_1));
        leftTab = (RelativeLayout)findViewById(R.id.v5_tab1_btn);
        rightTab = (RelativeLayout)findViewById(R.id.v5_tab2_btn);
        leftTabText = (TextView)findViewById(R.id.v5_tab1_text);
        rightTabText = (TextView)findViewById(R.id.v5_tab2_text);
        leftIndicator = (ImageView)findViewById(R.id.v5_tab1_indicator);
        rightIndicator = (ImageView)findViewById(R.id.v5_tab2_indicator);
        // The tab views must be found first, because switchTab sets their visibility and colors.
        switchTab(true);
        // The left and right tabs each get their own listener object, both built on this activity.
        leftTab.setOnClickListener(new FoodTab1ClickListener(this));
        rightTab.setOnClickListener(new FoodTab0ClickListener(this));
        viewPager = (ViewPager)findViewById(R.id.v3_tuijian_viewpager);
        // viewPager has to be assigned before this call, because initPager attaches the pager
        // adapter to it.
        initPager();
        viewPager.setOnPageChangeListener(new FoodPageChangeListener(this));
    }

    /**
     * When flag is true, the right tab is styled as active: indicator VISIBLE, pai_1
     * background, pai_10 text. The left tab gets INVISIBLE, which keeps its space, and
     * pai_5/pai_1. When flag is false the styling is mirrored.
     */
    final void switchTab(boolean flag)
    {
        if (flag)
        {
            rightIndicator.setVisibility(View.VISIBLE);
            rightTabText.setBackgroundColor(getResources().getColor(R.color.pai_1));
            rightTabText.setTextColor(getResources().getColor(R.color.pai_10));
            leftIndicator.setVisibility(View.INVISIBLE);
            leftTabText.setBackgroundColor(getResources().getColor(R.color.pai_5));
            leftTabText.setTextColor(getResources().getColor(R.color.pai_1));
        } else
        {
            rightIndicator.setVisibility(View.INVISIBLE);
            rightTabText.setBackgroundColor(getResources().getColor(R.color.pai_5));
            rightTabText.setTextColor(getResources().getColor(R.color.pai_1));
            leftIndicator.setVisibility(View.VISIBLE);
            leftTabText.setBackgroundColor(getResources().getColor(R.color.pai_1));
            leftTabText.setTextColor(getResources().getColor(R.color.pai_10));
        }
    }

    private void initPager()
    {
        // Both pages are inflated with no parent and searched through their own roots, because
        // both layouts hold a footer with the same id and neither page is attached to the window
        // yet.
        View view = getLayoutInflater().inflate(R.layout.rel_freshlistview, null);
        View view1 = getLayoutInflater().inflate(R.layout.grid_general, null);
        listRefresh = (PullToRefreshListView)view.findViewById(R.id.and_freshlist_listView);
        // Adapters, the selector and the column count apply to the inner list and grid, not to the
        // pull-to-refresh wrappers.
        listView = (ListView)listRefresh.getRefreshableView();
        listRefresh.setOnRefreshListener(new FoodLoadMoreListener(this));
        listFooter = (LinearLayout)view.findViewById(R.id.and_freshlist_loadmore);
        // Each page gets its own LoadingHelper on its own footer, so the share and like loaders
        // show progress separately.
        listLoader = new LoadingHelper(this, listFooter, new Handler());
        gridRefresh = (PullToRefreshGridView)view1.findViewById(R.id.grid_home_gridview);
        gridView = (GridView)gridRefresh.getRefreshableView();
        gridView.setSelector(R.drawable.nulltransparency);
        gridRefresh.setOnRefreshListener(new FoodRefreshListener(this));
        gridView.setNumColumns(3);
        gridFooter = (LinearLayout)view1.findViewById(R.id.and_freshlist_loadmore);
        gridLoader = new LoadingHelper(this, gridFooter, new Handler());
        // Page order in the adapter is the share list first (index 0), then the like grid (index
        // 1).
        ArrayList arraylist = new ArrayList();
        arraylist.add(view);
        arraylist.add(view1);
        pagerAdapter = new ViewListPagerAdapter(this, arraylist);
        viewPager.setAdapter(pagerAdapter);
        gridFooter.setOnClickListener(new FoodReloadClickListener(this));
        listFooter.setOnClickListener(new FoodLoadMoreClickListener(this));
    }

    final void loadShares()
    {
        listLoader.showLoading();
        String s = PaiApp.buildApiUrl("Wo.getUserShareList");
        HashMap hashmap = new HashMap();
        hashmap.put("uid", PaiApp.userConfig.getUid());
        hashmap.put("ssid", PaiApp.userConfig.getSsid());
        hashmap.put("sign", PaiApp.userConfig.getSign());
        // userid repeats the uid, so the shares requested are those of the signed-in user.
        hashmap.put("userid", PaiApp.userConfig.getUid());
        // Offset and limit go as text; on the first call with the initial fields these are "0" and
        // "18".
        hashmap.put("offset", String.valueOf(shareOffset));
        hashmap.put("limit", String.valueOf(pageSize));
        TaskUtil.startTask(new HomeUserFoodListCallback(this), s, hashmap);
    }

    final void loadLikes()
    {
        showingShares = false;
        gridLoader.showLoading();
        String s = PaiApp.buildApiUrl("Wo.getUserLikeShareList");
        HashMap hashmap = new HashMap();
        hashmap.put("uid", PaiApp.userConfig.getUid());
        hashmap.put("ssid", PaiApp.userConfig.getSsid());
        hashmap.put("sign", PaiApp.userConfig.getSign());
        hashmap.put("userid", PaiApp.userConfig.getUid());
        hashmap.put("offset", String.valueOf(likeOffset));
        hashmap.put("limit", String.valueOf(pageSize));
        TaskUtil.startTask(new HomeUserFoodLikeCallback(this), s, hashmap);
    }

    protected void onCreate(Bundle bundle)
    {
        // Order matters: views exist only after setContentView, the adapter needs shareList, and
        // the first load runs last, once the list has its adapter.
        super.onCreate(bundle);
        setContentView(R.layout.v3_tuijian);
        initViews();
        shareList = new ArrayList();
        likeShareList = new ArrayList();
        shareAdapter = new ShareAdapter(this, shareList, 3, "", false);
        listView.setAdapter(shareAdapter);
        loadShares();
    }
}

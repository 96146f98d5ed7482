/*
 * A home screen with four content tabs, indexes 0 to 3, that share one pull-to-refresh list and
 * are switched from a category panel. Each tab keeps its own items, offset, total, loaded flag,
 * refresh mode and adapter: tab 0 uses FeedListData, tab 1 HomeFoodListData, tab 2 ShareListData
 * and tab 3 TopicListData. loadData dispatches on currentTab: the cache path shows any cached page
 * and then always starts a network request, while the remote path only requests. Each show method
 * either refreshes the bound adapter or rebinds, and bindAdapter restores the current tab's mode.
 * Each error method re-enables the panel and then chooses between a toast over existing content
 * and the full error view.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CategoryAdapter;
import com.selrovik.pai.adapter.FeedAdapter;
import com.selrovik.pai.adapter.HomeFoodAdapter;
import com.selrovik.pai.adapter.ShareAdapter;
import com.selrovik.pai.adapter.TopicListAdapter;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.data.CategoryItem;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.TopicListData;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshCacheLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeShareActivity extends BaseListActivity {
    PullToRefreshListView pullListView;
    private ListView categoryListView;
    private LinearLayout titleLayout;
    private TextView titleText;
    private ImageView arrowIcon;
    private ImageView menuIcon;
    /**
     * Filled with four entries by initCategories, which onCreate calls before initViews builds the
     * CategoryAdapter over this list.
     */
    ArrayList categories = new ArrayList();
    /**
     * Made non-clickable at the start of each loadData and clickable again in every error method
     * shown here.
     */
    LinearLayout categoryPanel;
    private ListView contentListView;
    CategoryAdapter categoryAdapter;
    private boolean unusedFlag = false;
    LoadingHelper loadingHelper;
    /**
     * A lighter progress indicator used instead of the full loading view when a tab already has
     * content.
     */
    HDFlyView flyView;
    /**
     * The show methods test this with instanceof to decide between notifyDataSetChanged and
     * binding a new adapter.
     */
    private BaseAdapter currentAdapter;
    /**
     * Drives every switch in this class; a value outside 0 to 3 matches no case, so nothing loads
     * and the mode is left alone.
     */
    int currentTab = 0;
    boolean hasLoadedUser = false;
    /**
     * Offset into the tab 0 feed; loadData(…, true) sets it back to 0.
     */
    int userOffset = 0;
    int userTotal;
    ArrayList userItems = new ArrayList();
    /**
     * The mode given back to the list whenever tab 0's adapter is bound; it starts as
     * PULL_FROM_START.
     */
    PullToRefreshBase.Mode userMode = PullToRefreshBase.Mode.PULL_FROM_START;
    private FeedAdapter userAdapter;
    boolean hasLoadedPhoto = false;
    /**
     * Defaults to 0; loadUsers and loadPhotoCache send it as the tab 1 offset.
     */
    int photoOffset;
    int photoTotal;
    ArrayList photoItems = new ArrayList();
    PullToRefreshBase.Mode photoMode = PullToRefreshBase.Mode.PULL_FROM_START;
    private HomeFoodAdapter photoAdapter;
    boolean hasLoadedShare = false;
    /**
     * Defaults to 0; loadPhotos and loadShareCache send it as the tab 2 offset, and showShareError
     * branches on it.
     */
    int shareOffset;
    int shareTotal;
    PullToRefreshBase.Mode shareMode = PullToRefreshBase.Mode.PULL_FROM_START;
    ArrayList shareItems = new ArrayList();
    int recipeOffset = 0;
    int recipeTotal;
    boolean hasLoadedRecipe = false;
    ArrayList recipeItems = new ArrayList();
    PullToRefreshBase.Mode recipeMode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * Most loaders put it into the request map as an Integer; loadUsers turns it into the string
     * "20".
     */
    int pageSize = 20;
    private ShareAdapter shareAdapter;
    private PullRefreshCacheLayout cacheLayout;
    private TopicListAdapter recipeAdapter;
    private LinearLayout headerLayout;
    /**
     * Created at field initialisation with this activity, before onCreate runs.
     */
    private AdapterView.OnItemClickListener itemClickListener = new HomeShareCategoryClickListener(this);

    /**
     * The cache lookup key uses the uid, the current recipeOffset as a string and the limit. A
     * cached page replaces recipeItems, pulling is disabled and hasLoadedRecipe is set.
     * loadRecipes(true) then sees that flag and shows the fly view instead of the full loading
     * view.
     */
    private void loadRecipeCache() {
        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", "" + this.recipeOffset);
        parameter.put("limit", this.pageSize);
        TopicListData v4Data = (TopicListData) CacheManager.getInstance().readCache(parameter, TopicListData.class.getName(), 2);
        if (v4Data != null) {
            this.recipeItems.clear();
            this.recipeItems.addAll(v4Data.items);
            this.showRecipeList();
            this.pullListView.onRefreshComplete();
            this.recipeMode = PullToRefreshBase.Mode.DISABLED;
            this.pullListView.setMode(this.recipeMode);
            this.hasLoadedRecipe = true;
            this.loadingHelper.hide();
        }

        // Runs whether or not the cache had data; with loadCache true, loadRecipes resets
        // recipeOffset to 0.
        this.loadRecipes(true);
    }

    // Accessor used by the helper classes of this activity.
    static void access$3700(HomeShareActivity activity, String s) {
        activity.showLoadError(s);
    }

    /**
     * The mode is picked from currentTab, not from the adapter's type, so currentTab must already
     * name the tab whose adapter is passed in.
     */
    private void bindAdapter(com.selrovik.pai.adapter.InflatingAdapter adapter) {
        this.contentListView.setAdapter(adapter);
        this.currentAdapter = adapter;
        switch (this.currentTab) {
            case 0:
                this.pullListView.setMode(this.userMode);
                break;
            case 1:
                this.pullListView.setMode(this.photoMode);
                break;
            case 2:
                this.pullListView.setMode(this.shareMode);
                break;
            case 3:
                this.pullListView.setMode(this.recipeMode);
        }
    }

    private void showLoadError(String message) {
        // Re-enables the category panel that loadData locked, so the user can switch tabs after a
        // failed recipe request.
        this.categoryPanel.setClickable(true);
        this.pullListView.onRefreshComplete();
        // With content already shown, hasLoadedRecipe is cleared so the next loadRecipes shows the
        // full loading view. With nothing loaded, the full error view appears only when
        // recipeItems is empty.
        if (hasLoadedRecipe) {
            this.flyView.stop();
            this.flyView.setVisibility(View.GONE);
            this.recipeMode = PullToRefreshBase.Mode.PULL_FROM_START;
            this.pullListView.setMode(this.recipeMode);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            this.hasLoadedRecipe = false;
        } else {
            this.showRecipeList();
            if (this.recipeItems.size() > 0) {
                this.loadingHelper.complete();
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                this.loadingHelper.showError(message);
            }
        }
    }

    // Each tab keeps its own offset, cache flag, items and refresh mode.
    final void loadData(boolean loadCache, boolean resetOffset) {
        // Locked while the request runs; for example, loadData(true, true) on tab 2 sets
        // shareOffset to 0, reads the share cache, then calls loadPhotos(true).
        this.categoryPanel.setClickable(false);
        switch (this.currentTab) {
            case 0:
                if (resetOffset) {
                    this.userOffset = 0;
                }

                if (loadCache) {
                    this.loadUserCache();
                } else {
                    this.loadUserRemote();
                }
                break;
            case 1:
                if (resetOffset) {
                    this.photoOffset = 0;
                }

                if (loadCache) {
                    this.loadPhotoCache();
                } else {
                    // loadUsers requests HomeFoodListData using photoOffset and hasLoadedPhoto.
                    this.loadUsers(resetOffset);
                }
                break;
            case 2:
                if (resetOffset) {
                    this.shareOffset = 0;
                }

                if (loadCache) {
                    this.loadShareCache();
                } else {
                    this.loadPhotos(resetOffset);
                }
                break;
            case 3:
                if (resetOffset) {
                    this.recipeOffset = 0;
                }

                if (loadCache) {
                    this.loadRecipeCache();
                } else {
                    this.loadRecipes(resetOffset);
                }
                break;
        }
    }

    static void access$4400(HomeShareActivity activity, String s) {
        activity.showShareError(s);
    }

    private void showShareError(String message) {
        this.categoryPanel.setClickable(true);
        this.pullListView.onRefreshComplete();
        // A failure on a page after the first only toasts and leaves the refresh mode as it was.
        if (this.shareOffset > 0) {
            this.loadingHelper.complete();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            // On the first page, the fly view is removed if content is shown; otherwise the list
            // is bound and the full error view appears. Either way, pulling from the top is
            // enabled again.
            if (hasLoadedShare) {
                this.flyView.stop();
                this.flyView.setVisibility(View.GONE);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                this.showShareList();
                this.loadingHelper.showError(message);
            }
            this.shareMode = PullToRefreshBase.Mode.PULL_FROM_START;
            this.pullListView.setMode(this.shareMode);
        }
    }

    private void loadRecipes(boolean loadCache) {
        // hasLoadedRecipe chooses the lighter fly view over the full loading view, so a refresh
        // does not hide the shown list.
        if (this.hasLoadedRecipe) {
            this.loadingHelper.hide();
            this.flyView.setVisibility(View.VISIBLE);
            this.flyView.start();
        } else {
            this.loadingHelper.showLoading();
        }
        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        // A cache-driven load always asks for the first page, whatever recipeOffset held.
        if (loadCache) {
            this.recipeOffset = 0;
        }

        parameter.put("offset", this.recipeOffset);
        parameter.put("limit", this.pageSize);
        // The callback receives the same parameter map and the loadCache flag.
        RequestManager.getInstance().request(parameter, new com.selrovik.pai.netdata.TopicListData(), new HomeShareRecipeCallback(this, parameter, loadCache));
    }

    static void access$4900(HomeShareActivity activity, String s) {
        activity.showPhotoError(s);
    }

    static void access$5400(HomeShareActivity activity, String taopai) {
        activity.showUserError(taopai);
    }

    private void showPhotoError(String message) {
        this.categoryPanel.setClickable(true);
        this.pullListView.onRefreshComplete();
        // Same branching as showShareError, except that when content exists the fly view is hidden
        // without calling stop and the loading view is completed.
        if (photoOffset > 0) {
            this.loadingHelper.complete();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            if (hasLoadedPhoto) {
                this.flyView.setVisibility(View.GONE);
                this.loadingHelper.complete();
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                this.showPhotoList();
                this.loadingHelper.showError(message);
            }
            this.photoMode = PullToRefreshBase.Mode.PULL_FROM_START;
            this.pullListView.setMode(this.photoMode);
        }
    }

    private void loadPhotos(boolean loadCache) {
        // Gated on hasLoadedShare and sends shareOffset, so this loader serves tab 2. Unlike
        // loadRecipes, the loadCache flag does not change the offset here; it is only passed to
        // the callback.
        if (this.hasLoadedShare) {
            this.flyView.setVisibility(View.VISIBLE);
            this.flyView.start();
            this.loadingHelper.hide();
        } else {
            this.loadingHelper.showLoading();
        }

        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", shareOffset);
        parameter.put("limit", this.pageSize);
        RequestManager.getInstance().request(parameter, new com.selrovik.pai.netdata.ShareListData(), new HomeShareShareCallback(this, loadCache, parameter));
    }

    private void showUserError(String message) {
        this.categoryPanel.setClickable(true);
        this.pullListView.onRefreshComplete();
        // With content, pulling from the top is enabled again. Without content, the list is bound
        // and only an empty list gets the full error view, with pulling disabled.
        if (this.hasLoadedUser) {
            this.userMode = PullToRefreshBase.Mode.PULL_FROM_START;
            this.pullListView.setMode(this.userMode);
            this.flyView.stop();
            this.flyView.setVisibility(View.GONE);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            this.showUserList();
            if (this.userItems.size() > 0) {
                this.loadingHelper.complete();
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                this.loadingHelper.showError(message);
                this.userMode = PullToRefreshBase.Mode.DISABLED;
                this.pullListView.setMode(this.userMode);
            }
        }
    }

    private void loadUsers(boolean cache) {
        // Gated on hasLoadedPhoto and sends photoOffset as a string, for example 40 becomes "40";
        // it serves tab 1.
        if (this.hasLoadedPhoto) {
            this.flyView.setVisibility(View.VISIBLE);
            this.flyView.start();
            this.loadingHelper.hide();
        } else {
            this.loadingHelper.showLoading();
        }
        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", "" + this.photoOffset);
        parameter.put("limit", "" + this.pageSize);
        RequestManager.getInstance().request(parameter, new com.selrovik.pai.netdata.HomeFoodListData(), new HomeSharePhotoCallback(this, parameter, cache));
    }

    /**
     * An overload of Activity.setTitle(CharSequence): calls with a String resolve here and change
     * titleText, not the window title.
     */
    final void setTitle(String title) {
        this.titleText.setText(title);
    }

    final void showRecipeList() {
        // When the recipe adapter is already bound it is only refreshed. Otherwise it is created
        // once over recipeItems and bound, which also applies recipeMode.
        if (this.currentAdapter instanceof TopicListAdapter) {
            this.recipeAdapter.notifyDataSetChanged();
        } else {
            if (this.recipeAdapter == null) {
                this.recipeAdapter = new TopicListAdapter(this, this.recipeItems);
            }

            this.bindAdapter(this.recipeAdapter);
        }
    }

    private void loadShareCache() {
        // The full loading view is hidden before the lookup; loadPhotos then shows either it or
        // the fly view, depending on whether the cache filled the list.
        this.loadingHelper.hide();
        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", "" + this.shareOffset);
        parameter.put("limit", this.pageSize);
        NetData v4Data = CacheManager.getInstance().readShareCache(parameter, com.selrovik.pai.netdata.ShareListData.class.getName());
        if (v4Data != null) {
            com.selrovik.pai.netdata.ShareListData data = (com.selrovik.pai.netdata.ShareListData) v4Data;
            this.shareItems.clear();
            this.shareItems.addAll(data.items);
            this.showShareList();

            this.pullListView.onRefreshComplete();
            this.shareMode = PullToRefreshBase.Mode.DISABLED;
            this.pullListView.setMode(this.shareMode);
            this.hasLoadedShare = true;
        }

        // Runs whether or not the cache had data, so a cached page is always followed by a network
        // request.
        this.loadPhotos(true);
    }

    final void showShareList() {
        // Creates the share adapter once over shareItems and rebinds it only when another tab's
        // adapter is current.
        if (this.currentAdapter instanceof ShareAdapter) {
            this.shareAdapter.notifyDataSetChanged();
        } else {
            if (this.shareAdapter == null) {
                this.shareAdapter = new ShareAdapter(this, this.shareItems);
            }

            this.bindAdapter(this.shareAdapter);
        }
    }

    private void loadPhotoCache() {
        this.loadingHelper.hide();
        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", photoOffset);
        parameter.put("limit", this.pageSize);
        // Unlike loadUsers, this lookup puts photoOffset and the limit as Integers.
        NetData v4Data = CacheManager.getInstance().readPhotoCache(parameter, com.selrovik.pai.netdata.HomeFoodListData.class.getName());
        if (v4Data != null) {
            com.selrovik.pai.netdata.HomeFoodListData data = (com.selrovik.pai.netdata.HomeFoodListData) v4Data;
            this.photoItems.clear();
            this.photoItems.addAll(data.foods);
            this.showPhotoList();

            this.pullListView.onRefreshComplete();
            this.photoMode = PullToRefreshBase.Mode.DISABLED;
            this.pullListView.setMode(this.photoMode);
            this.hasLoadedPhoto = true;
        }

        // Always runs, so cached photo content is followed by a network request with the fly view.
        this.loadUsers(true);
    }

    final void showPhotoList() {
        // Creates the photo adapter once over photoItems and rebinds it only when another tab's
        // adapter is current.
        if (this.currentAdapter instanceof HomeFoodAdapter) {
            this.photoAdapter.notifyDataSetChanged();
        } else {
            if (this.photoAdapter == null) {
                this.photoAdapter = new HomeFoodAdapter(this, this.photoItems);
            }

            this.bindAdapter(this.photoAdapter);
        }
    }

    private void loadUserCache() {
        this.loadingHelper.hide();
        // readFeedCache takes no parameters, so the cached feed does not depend on userOffset.
        com.selrovik.pai.netdata.FeedListData data = (com.selrovik.pai.netdata.FeedListData) CacheManager.getInstance().readFeedCache();
        if (data != null) {
            // Set before loadUserRemote runs, so a cache hit makes that request use the fly view.
            this.hasLoadedUser = true;
            this.userItems.clear();
            this.userItems.addAll(data.items);
            this.showUserList();

            this.pullListView.onRefreshComplete();
            this.userMode = PullToRefreshBase.Mode.DISABLED;
            this.pullListView.setMode(this.userMode);
        }

        this.loadUserRemote();
    }

    private void loadUserRemote() {
        // When content exists, only the fly view is started; loadUserCache has already hidden the
        // full loading view on that path.
        if (this.hasLoadedUser) {
            this.flyView.setVisibility(View.VISIBLE);
            this.flyView.start();
        } else {
            this.loadingHelper.showLoading();
        }

        HashMap parameter = new HashMap();
        parameter.put("uid", UserSession.getInstance().getUserId());
        parameter.put("offset", this.userOffset);
        parameter.put("limit", this.pageSize);
        RequestManager.getInstance().requestFeed(parameter, new com.selrovik.pai.netdata.FeedListData(), new HomeShareUserCallback(this));
    }

    final void showUserList() {
        // userAdapter is created in onCreate, so this must not run before it.
        if (this.currentAdapter instanceof FeedAdapter) {
            this.userAdapter.notifyDataSetChanged();
        } else {
            this.bindAdapter(this.userAdapter);
        }
    }

    /**
     * Adds four entries in order with types 0 to 3, the same values the currentTab switches
     * handle.
     */
    private void initCategories() {
        CategoryItem item = new CategoryItem();
        item.title = "全部";
        item.iconRes = 2130837515;
        item.selectedIconRes = 2130837516;
        item.type = 0;
        this.categories.add(item);

        CategoryItem item2 = new CategoryItem();
        item2.title = "美食";
        item2.iconRes = 2130837585;
        item2.selectedIconRes = 2130837586;
        item2.type = 1;
        this.categories.add(item2);

        CategoryItem item3 = new CategoryItem();
        item3.title = "生活";
        item3.iconRes = 2130837666;
        item3.selectedIconRes = 2130837667;
        item3.type = 2;
        this.categories.add(item3);

        CategoryItem item4 = new CategoryItem();
        item4.title = "探店";
        item4.iconRes = 2130837663;
        item4.selectedIconRes = 2130837664;
        item4.type = 3;
        this.categories.add(item4);
    }

    private void initViews() {
        this.menuIcon = (ImageView) this.findViewById(R.id.home_share_menu);
        this.menuIcon.setOnClickListener(new HomeShareMenuClickListener(this));
        this.cacheLayout = (PullRefreshCacheLayout) this.findViewById(R.id.home_share_cache_layout);
        // The loading area and the fly view both come from the cache layout, so loadingHelper and
        // flyView drive its parts.
        this.headerLayout = cacheLayout.listView.getLoadingLayout();
        this.loadingHelper = new LoadingHelper(this, this.headerLayout, new Handler());
        this.headerLayout.setOnClickListener(new HomeShareRetryClickListener(this));
        this.pullListView = cacheLayout.listView.getRefreshView();
        this.contentListView = (ListView) this.pullListView.getRefreshableView();
        // Only a left padding is added, converted from 11 dip to pixels for the device.
        this.contentListView.setPadding(PhoneInfoUtil.dip2px(this, 11.0F), 0, 0, 0);
        this.contentListView.setOnScrollListener(new ImageScrollListener());
        this.flyView = this.cacheLayout.flyView;
        this.pullListView.setOnRefreshListener(new HomeShareRefreshListener(this));
        this.titleLayout = (LinearLayout) this.findViewById(R.id.home_share_title_layout);
        this.arrowIcon = (ImageView) this.findViewById(R.id.home_share_arrow);
        this.titleText = (TextView) this.findViewById(R.id.home_share_title);
        // Called with a String, so it resolves to the overload in this class and sets titleText.
        this.setTitle(this.getString(R.string.pick_home_menu_a));
        this.categoryListView = (ListView) this.findViewById(R.id.home_share_category_list);
        this.categoryPanel = (LinearLayout) this.findViewById(R.id.home_share_category_panel);
        this.categoryPanel.setOnClickListener(new HomeSharePanelClickListener(this));
        this.categoryAdapter = new CategoryAdapter(this, this.categories);
        this.categoryListView.setAdapter(this.categoryAdapter);
        this.categoryListView.setOnItemClickListener(this.itemClickListener);
        this.titleLayout.setOnClickListener(new HomeShareTitleClickListener(this));
    }

    final void toggleCategoryPanel() {
        // INVISIBLE keeps the panel's space in the layout; the arrow image follows the panel
        // state.
        if (this.categoryPanel.getVisibility() == View.VISIBLE) {
            this.categoryPanel.setVisibility(View.INVISIBLE);
            this.arrowIcon.setImageResource(R.drawable.home_share_arrow_down);
        } else {
            this.categoryPanel.setVisibility(View.VISIBLE);
            this.arrowIcon.setImageResource(R.drawable.home_share_arrow_up);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: categories must exist before initViews builds the adapter, and
        // initViews must set contentListView before bindAdapter. currentTab is still 0, so
        // userMode is applied, and loadData(true, true) starts tab 0 from the cache.
        this.setContentView(2130903072);
        this.initCategories();
        this.initViews();

        this.userAdapter = new FeedAdapter(this, userItems);
        this.bindAdapter(userAdapter);
        this.loadData(true, true);
    }
}

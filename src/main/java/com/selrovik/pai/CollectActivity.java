/*
 * Shows a city's collections as a list or a two-column grid, filtered by one tag and sorted in one
 * of three orders, ten per page. loadData refuses to overlap requests through the loading flag,
 * resets paging on a fresh load, and has buildParams fill the reused requestParams.
 * CollectLoadCallback delivers the response to handleResponse through deliverResponse.
 * handleResponse rebuilds the tag list, appends RecipeFormData rows to items, which backs both
 * adapters, advances offset and limits pulling once offset reaches total. onClick handles the
 * filter button that toggles the tag panel, the three sort options, the list/grid switch and
 * closing the panel.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshGridView;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.FollowerGridAdapter;
import com.selrovik.pai.adapter.SingleChoiceAdapter;
import com.selrovik.pai.adapter.TopicListAdapter;
import com.selrovik.pai.data.ApiResponse;
import com.selrovik.pai.data.RecipeFormData;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends BaseActivity
  implements View.OnClickListener
{
  Button filterButton;
  ImageView backView;
  TextView titleView;
  PullToRefreshListView listView;
  PullToRefreshGridView gridView;
  ListView listViewInner;
  GridView gridViewInner;
  GridView tagGrid;
  LinearLayout emptyView;
  FollowerGridAdapter listAdapter;
  TopicListAdapter gridAdapter;
  String requestUrl;
  HashMap requestParams;
  private LinearLayout sortAllOption;
  private LinearLayout sortOption2;
  private LinearLayout sortOption3;
  private LinearLayout sortOption4;
  private TextView sortFirstLabel;
  private TextView sortSecondLabel;
  private TextView sortThirdLabel;
  private ImageView layoutToggleIcon;
  ArrayList items;
  /**
   * True shows listView with FollowerGridAdapter; false shows gridView with TopicListAdapter. Both
   * adapters are built over the same items list.
   */
  boolean listMode;
  PaiApp app;
  int pageSize;
  /**
   * Server "count" from the latest successful response; a fresh load resets it to 0.
   */
  int total;
  /**
   * Grows by pageSize after each successful page, not by the number of rows received.
   */
  int offset;
  SingleChoiceAdapter tagAdapter;
  List tags;
  private LinearLayout footerLayout;
  /**
   * Set to 0, 2 or 1 by the three sort options and sent as the "sort" parameter.
   */
  private int sortType;
  LoadingHelper statusHelper;
  /**
   * Sent as "tagid"; it starts at 0 and takes the first tag's code when the tag adapter is first
   * built.
   */
  int tagId;
  LinearLayout tagPanel;
  private AdapterView.OnItemClickListener itemClickListener;
  private PullToRefreshBase.OnRefreshListener2 listRefreshListener;
  private PullToRefreshBase.OnRefreshListener2 gridRefreshListener;
  /**
   * True from loadData until handleResponse finishes; it blocks overlapping loads and sort clicks.
   */
  boolean loading;
  /**
   * False for a fresh load, which clears items and reattaches the adapter; true for a follow-up
   * page, which only appends.
   */
  private boolean appending;

  public CollectActivity()
  {
    this.items = new ArrayList();
    this.listMode = true;
    this.pageSize = 10;
    this.total = 0;
    this.offset = 0;
    this.tags = new ArrayList();
    this.sortType = 0;
    this.tagId = 0;
    this.itemClickListener = new CollectItemClickListener(this);
    this.listRefreshListener = new CollectRefreshListener(this);
    this.gridRefreshListener = new CollectRefreshListener2(this);
    this.loading = false;
    this.appending = false;
  }

  private void initViews()
  {
    this.listView = ((PullToRefreshListView)findViewById(2131034308));
    this.listViewInner = ((ListView)this.listView.getRefreshableView());
    this.listViewInner.setOnItemClickListener(this.itemClickListener);
    this.listViewInner.setOnScrollListener(new ImageScrollListener());
    this.emptyView = ((LinearLayout)findViewById(2131034418));
    // Both pull views share one empty view.
    this.listView.setEmptyView(this.emptyView);
    this.listView.setOnRefreshListener(this.listRefreshListener);
    this.listView.setOnScrollListener(new ImageScrollListener());
    // Both views accept pulls from either end; onCreate then turns list pulls off until data
    // arrives.
    this.listView.setMode(PullToRefreshBase.Mode.BOTH);
    this.listView.setPullToRefreshOverScrollEnabled(true);
    this.gridView = ((PullToRefreshGridView)findViewById(2131034875));
    this.gridViewInner = ((GridView)this.gridView.getRefreshableView());
    this.gridViewInner.setOnItemClickListener(this.itemClickListener);
    this.gridViewInner.setOnScrollListener(new ImageScrollListener());
    this.gridViewInner.setNumColumns(2);
    this.gridView.setEmptyView(this.emptyView);
    this.gridView.setOnRefreshListener(this.gridRefreshListener);
    this.gridView.setOnScrollListener(new ImageScrollListener());
    this.gridView.setMode(PullToRefreshBase.Mode.BOTH);
    this.gridView.setPullToRefreshOverScrollEnabled(true);
    this.backView = ((ImageView)findViewById(2131034148));
    this.filterButton = ((Button)findViewById(2131034150));
    this.titleView = ((TextView)findViewById(2131034149));
    this.backView.setOnClickListener(new BackClickListener(this));
    this.filterButton.setText("筛选");
    this.filterButton.setOnClickListener(this);
    this.titleView.setText(PaiApp.userConfig.getCityName() + getString(2131165705));
    this.sortAllOption = ((LinearLayout)findViewById(2131034157));
    this.sortOption2 = ((LinearLayout)findViewById(2131034159));
    this.sortOption3 = ((LinearLayout)findViewById(2131034161));
    this.sortOption4 = ((LinearLayout)findViewById(2131034163));
    this.sortAllOption.setOnClickListener(this);
    this.sortOption2.setOnClickListener(this);
    this.sortOption3.setOnClickListener(this);
    this.sortOption4.setOnClickListener(this);
    this.layoutToggleIcon = ((ImageView)findViewById(2131034164));
    this.sortFirstLabel = ((TextView)findViewById(2131034158));
    this.sortSecondLabel = ((TextView)findViewById(2131034160));
    this.sortThirdLabel = ((TextView)findViewById(2131034162));
    this.footerLayout = ((LinearLayout)findViewById(2131034173));
    this.tagPanel = ((LinearLayout)findViewById(2131034165));
    this.tagPanel.setOnClickListener(this);
  }

  /**
   * Both static helpers only forward to the instance methods so callback and listener classes can
   * reach them.
   */
  static void deliverResponse(CollectActivity paramActivity, Object paramObject)
  {
    paramActivity.handleResponse(paramObject);
  }

  static void startLoading(CollectActivity paramActivity, boolean fromStart)
  {
    paramActivity.loadData(fromStart);
  }

  void handleResponse(Object paramObject)
  {
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    JSONObject localJSONObject = localJsonResponse.getResult();
    try
    {
      if (localJsonResponse.getStatus() == 200)
      {
        // A total of zero or less ends the refresh, shows the no-result message and returns before
        // items or offset change. loading is reset there because the return skips the reset at the
        // end.
        this.total = localJSONObject.getInt("count");
        if (this.total <= 0)
        {
          this.loading = false;
          if (this.listMode)
            this.listView.onRefreshComplete();
          else
            this.gridView.onRefreshComplete();
          this.statusHelper.showNoResultDefault(getString(2131165706));
          // Hidden only while no tag list has loaded; after that the user must be able to pick
          // another tag.
          if (this.tagAdapter == null)
            this.filterButton.setVisibility(View.GONE);
          return;
        }
        this.filterButton.setVisibility(View.VISIBLE);
        // A fresh load clears items. The adapter for the current mode is created only once and is
        // reused by later loads.
        if (!this.appending)
        {
          this.items.clear();
          if (this.listMode)
          {
            if (this.listAdapter == null)
              this.listAdapter = new FollowerGridAdapter(this, this.items);
          }
          else if (this.gridAdapter == null)
            this.gridAdapter = new TopicListAdapter(this, this.items);
        }
        this.total = localJSONObject.getInt("count");
        // tags is cleared and refilled from "taglist" on every successful response, not replaced
        // with a new list.
        this.tags.clear();
        JSONArray localJSONArray3 = localJSONObject.getJSONArray("taglist");
        for (int k = 0; k < localJSONArray3.length(); ++k)
        {
          JSONObject localJSONObject4 = localJSONArray3.getJSONObject(k);
          ApiResponse localApiResponse = new ApiResponse();
          localApiResponse.setCode(localJSONObject4.getInt("Id"));
          localApiResponse.setMessage(localJSONObject4.getString("Name"));
          this.tags.add(localApiResponse);
        }
        // Pad the tag list to a multiple of four with empty entries
        if (this.tags.size() % 4 != 0)
        {
          // With 6 tags, 6 % 4 is 2, so 4 - 2 = 2 entries with code -1 are added, giving 8.
          int i1 = 4 - this.tags.size() % 4;
          for (int i2 = 0; i2 < i1; ++i2)
          {
            ApiResponse localApiResponse2 = new ApiResponse();
            localApiResponse2.setCode(-1);
            this.tags.add(localApiResponse2);
          }
        }
        // Only the first build picks a tag; later responses keep the current tagId. An empty
        // taglist gets no padding, since 0 % 4 is 0, so the size check skips selection.
        if (this.tagAdapter == null)
        {
          this.tagAdapter = new SingleChoiceAdapter(this, this.tags);
          if (this.tags.size() > 0)
          {
            this.tagId = ((ApiResponse)this.tags.get(0)).getCode();
            this.tagAdapter.setSelectedId(this.tagId);
          }
        }
        this.tagAdapter.notifyDataSetChanged();
        JSONArray localJSONArray4 = localJSONObject.getJSONArray("list");
        for (int l = 0; l < localJSONArray4.length(); ++l)
        {
          JSONObject localJSONObject5 = localJSONArray4.getJSONObject(l);
          // JSON fields go to setters with other names: AlbumId to setTotal, UserId to setPage,
          // Tags to setSummary, FollowCount to setStatus and the Cover array to setTags.
          RecipeFormData localRecipeFormData = new RecipeFormData();
          localRecipeFormData.setTitle(localJSONObject5.getString("Title"));
          localRecipeFormData.setTotal(localJSONObject5.getInt("AlbumId"));
          localRecipeFormData.setPage(localJSONObject5.getInt("UserId"));
          localRecipeFormData.setImageUrl(localJSONObject5.getString("Avatar"));
          localRecipeFormData.setAuthor(localJSONObject5.getString("UserName"));
          localRecipeFormData.setSummary(localJSONObject5.getString("Tags"));
          localRecipeFormData.setStatus(localJSONObject5.getInt("FollowCount"));
          JSONArray localJSONArray5 = localJSONObject5.getJSONArray("Cover");
          String[] arrayOfString = new String[localJSONArray5.length()];
          for (int i3 = 0; i3 < localJSONArray5.length(); ++i3)
            arrayOfString[i3] = localJSONArray5.getString(i3);
          localRecipeFormData.setTags(arrayOfString);
          this.items.add(localRecipeFormData);
        }
        // The adapter is attached only on a fresh load; appended pages rely on
        // notifyDataSetChanged below.
        if (!this.appending)
        {
          if (this.listMode)
            this.listViewInner.setAdapter(this.listAdapter);
          else
            this.gridViewInner.setAdapter(this.gridAdapter);
        }
        // Only the view for the current mode is visible, so switching modes also swaps which view
        // is shown.
        if (this.listMode)
        {
          this.listView.setVisibility(View.VISIBLE);
          this.gridView.setVisibility(View.GONE);
          this.listAdapter.notifyDataSetChanged();
        }
        else
        {
          this.listView.setVisibility(View.GONE);
          this.gridView.setVisibility(View.VISIBLE);
          this.gridAdapter.notifyDataSetChanged();
        }
        // Offset advances by a full page even when fewer rows came back. With total 25, three
        // pages bring offset to 30, which stops further pulls from the end.
        this.offset += this.pageSize;
      }
      else
      {
        // A non-200 status shows the server's errormsg, and items and offset stay unchanged.
        this.statusHelper.showError(localJSONObject.getString("errormsg"));
      }
    }
    catch (JSONException localJSONException)
    {
      // A JSON failure, including a missing errormsg, shows a fixed resource string instead.
      this.statusHelper.showError(getString(2131165302));
      localJSONException.printStackTrace();
    }
    // Every path except zero total reaches here. Once offset reaches total, only pull from start
    // is left.
    if (this.listMode)
    {
      this.listView.onRefreshComplete();
      if (this.offset >= this.total)
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    else
    {
      this.gridView.onRefreshComplete();
      if (this.offset >= this.total)
        this.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    this.loading = false;
  }

  /**
   * A call made while a request is running is dropped. fromStart resets total and offset so the
   * request starts at offset 0.
   */
  void loadData(boolean fromStart)
  {
    if (this.loading)
      return;
    this.loading = true;
    if (fromStart)
    {
      this.appending = false;
      this.total = 0;
      this.offset = 0;
    }
    else
    {
      this.appending = true;
    }
    // Parameters are built after offset is reset, so a fresh load sends offset 0.
    buildParams();
    this.statusHelper.showLoading();
    TaskUtil.startTask(new CollectLoadCallback(this), this.requestUrl, this.requestParams);
  }

  /**
   * City, user and session are captured on the first call only; each later call overwrites just
   * offset, limit, tagid and sort in the same map.
   */
  private void buildParams()
  {
    if (this.requestParams == null)
    {
      this.requestParams = new HashMap();
      this.requestParams.put("cid", PaiApp.userConfig.getCityId());
      this.requestParams.put("uid", PaiApp.userConfig.getUserId());
      this.requestParams.put("ssid", PaiApp.userConfig.getSessionId());
    }
    this.requestParams.put("offset", Integer.toString(this.offset));
    this.requestParams.put("limit", Integer.toString(this.pageSize));
    this.requestParams.put("tagid", "" + this.tagId);
    this.requestParams.put("sort", "" + this.sortType);
  }

  /**
   * The tag grid is inflated and added to the panel once; the current tagAdapter is set on it each
   * time the panel opens.
   */
  private void showTagPanel()
  {
    if (this.tagGrid == null)
    {
      this.tagGrid = ((GridView)View.inflate(this, 2130903265, null));
      this.tagGrid.setFocusable(true);
      this.tagGrid.setOnItemClickListener(new CollectCategoryClickListener(this));
      this.tagPanel.addView(this.tagGrid);
    }
    this.tagGrid.setAdapter(this.tagAdapter);
    this.tagPanel.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    // The filter button hides the panel if it is visible and otherwise opens it.
    case 2131034150:
      if (this.tagPanel.getVisibility() == View.VISIBLE)
      {
        this.tagPanel.setVisibility(View.GONE);
        break;
      }
      showTagPanel();
      break;
    // Sort clicks are ignored while loading. The label changes at once, but items are cleared and
    // reloaded only when the sort value actually changes.
    case 2131034157:
      if (this.loading)
        break;
      this.sortFirstLabel.setVisibility(View.VISIBLE);
      this.sortSecondLabel.setVisibility(View.GONE);
      this.sortThirdLabel.setVisibility(View.GONE);
      if (this.sortType != 0)
      {
        this.sortType = 0;
        this.items.clear();
        loadData(true);
      }
      break;
    case 2131034159:
      if (this.loading)
        break;
      this.sortFirstLabel.setVisibility(View.GONE);
      this.sortSecondLabel.setVisibility(View.VISIBLE);
      this.sortThirdLabel.setVisibility(View.GONE);
      if (this.sortType != 2)
      {
        this.sortType = 2;
        this.items.clear();
        loadData(true);
      }
      break;
    case 2131034161:
      if (this.loading)
        break;
      this.sortFirstLabel.setVisibility(View.GONE);
      this.sortSecondLabel.setVisibility(View.GONE);
      this.sortThirdLabel.setVisibility(View.VISIBLE);
      if (this.sortType != 1)
      {
        this.sortType = 1;
        this.items.clear();
        loadData(true);
      }
      break;
    // Flips between list and grid and reloads from the first page, so handleResponse builds the
    // new mode's adapter and shows its view.
    case 2131034163:
      if (this.listMode)
      {
        this.listMode = false;
        loadData(true);
        this.layoutToggleIcon.setImageResource(2130837789);
        break;
      }
      this.listMode = true;
      loadData(true);
      this.layoutToggleIcon.setImageResource(2130837819);
      break;
    // Tapping the panel outside the grid closes it.
    case 2131034165:
      this.tagPanel.setVisibility(View.GONE);
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903050);
    this.app = ((PaiApp)getApplication());
    // Every load in this activity uses this one endpoint.
    this.requestUrl = PaiApp.buildApiUrl("Gather.getListByCidAndTagid");
    initViews();
    this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
    // statusHelper must exist before loadData calls showLoading, and tapping the footer goes to
    // CollectRefreshClickListener.
    this.statusHelper = new LoadingHelper(this, this.footerLayout, new Handler());
    this.footerLayout.setOnClickListener(new CollectRefreshClickListener(this));
    loadData(true);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
}

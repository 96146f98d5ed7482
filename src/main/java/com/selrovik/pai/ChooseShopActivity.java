/*
 * Lets the user pick a shop near their location from a paged list and hand its id, name and
 * address back to the caller. onCreate builds the shared shops list and its adapter, then
 * requestShops asks for the first page with offset 0 and limit 30. ChooseShopLoadCallback hands
 * the response to handleShopList, which appends rows to shops, advances offset and turns on
 * pull-up loading while the server count exceeds offset. returnSelectedShop returns a picked shop
 * with result code 100, and openAddShop hands off to AddShopActivity, whose code-102 result
 * onActivityResult relays the same way. Keyword search keeps its own keyword and searchOffset and
 * goes through refreshShopList and requestSearchShops.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.adapter.ListDataAdapter;
import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.AddressAdapter;
import com.selrovik.pai.adapter.NoticeAdapter;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.layout.ClearBtnEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseShopActivity extends BaseActivity
{
  PullToRefreshListView refreshListView;
  ClearBtnEditText searchEdit;
  ImageView backView;
  ListView shopListView;
  TextView titleView;
  Button confirmButton;
  NoticeAdapter searchAdapter;
  ListDataAdapter currentAdapter;
  AddressAdapter shopAdapter;
  PaiApp app;
  /**
   * Backing list of shopAdapter, holding GeoPoint2 rows, including the id -1 header row and the id
   * -3 error row that handleShopList adds.
   */
  ArrayList shops;
  ArrayList searchResults;
  LinearLayout loadingLayout;
  LoadingStateView statusHelper;
  /**
   * Count of shop rows received so far for the location list; it is sent as the "offset" request
   * parameter and compared with the server's "count".
   */
  int offset;
  /**
   * Paging position for keyword search, kept apart from offset; refreshShopList resets it to 0.
   */
  int searchOffset;
  String keyword;
  boolean pendingSearch;
  PullToRefreshBase.OnRefreshListener2 refreshListener;
  private AdapterView.OnItemClickListener itemClickListener;
  private TextWatcher searchWatcher;


  /**
   * Each listener is built with a reference to this activity.
   */
  public ChooseShopActivity()
  {
    this.offset = 0;
    this.searchOffset = 0;
    this.refreshListener = new ChooseShopRefreshListener(this);
    this.itemClickListener = new ChooseShopItemClickListener(this);
    this.searchWatcher = new ChooseShopSearchWatcher(this);
  }

  private void initViews()
  {
    this.backView = ((ImageView)findViewById(2131034148));
    this.titleView = ((TextView)findViewById(2131034149));
    this.confirmButton = ((Button)findViewById(2131034150));
    this.refreshListView = ((PullToRefreshListView)findViewById(2131034210));
    // Pull-up loading starts off; handleShopList switches it to PULL_FROM_END only while the
    // server reports more shops than offset.
    this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    this.shopListView = ((ListView)this.refreshListView.getRefreshableView());
    this.shopListView.setPadding(0, 0, 0, 0);
    this.searchEdit = ((ClearBtnEditText)findViewById(2131034144));
    this.loadingLayout = ((LinearLayout)findViewById(2131034726));
    // statusHelper drives the loading, empty-result and stopped states shown inside loadingLayout.
    this.statusHelper = new LoadingStateView(this, this.loadingLayout, new Handler());
    this.titleView.setText(2131165482);
    this.confirmButton.setText(2131165526);
    this.confirmButton.setOnClickListener(new ShopSearchClickListener(this));
    this.refreshListView.setOnRefreshListener(this.refreshListener);
  }

  /**
   * These static helpers only forward to the instance methods, so the listener classes can call
   * them with the activity they were given.
   */
  static void selectShop(ChooseShopActivity paramActivity, GeoPoint2 paramGeoPoint2)
  {
    paramActivity.returnSelectedShop(paramGeoPoint2);
  }

  static void startAddShop(ChooseShopActivity paramActivity, String paramString)
  {
    paramActivity.openAddShop(paramString);
  }

  static void loadShops(ChooseShopActivity paramActivity, boolean nextPage)
  {
    paramActivity.requestShops(nextPage);
  }

  /**
   * Reuses the extras this activity was started with, so whatever the caller passed comes back
   * along with id, name and address under result code 100.
   */
  void returnSelectedShop(GeoPoint2 paramGeoPoint2)
  {
    Bundle localBundle = getIntent().getExtras();
    localBundle.putInt("id", paramGeoPoint2.getId());
    localBundle.putString("name", paramGeoPoint2.getName());
    localBundle.putString("address", paramGeoPoint2.getAddress());
    Logger.debug("bundle = " + localBundle);
    Intent localIntent = new Intent();
    localIntent.putExtras(localBundle);
    setResult(100, localIntent);
    finish();
    // The soft keyboard is closed after finish has been requested.
    SoftInputUtil.closeSoftInput(this);
  }

  /**
   * nextPage is true for a follow-up page. Only the first page (false) gets the id -1 header
   * row. On failure the list shows the -1 row (first page only) followed by a -3 row that holds the server's
   * message.
   */
  final void handleShopList(Object paramObject, boolean nextPage)
  {
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    int i = localJsonResponse.getStatus();
    JSONObject localJSONObject = localJsonResponse.getResult();
    if (i == 200)
    {
      try
      {
        // Total number of shops the server has for this query, used below to decide whether more
        // pages remain.
        int k = localJSONObject.getInt("count");
        JSONArray localJSONArray = localJSONObject.getJSONArray("list");
        int m;
        if (localJSONArray != null)
        {
          m = localJSONArray.length();
          // The header row is added once, ahead of the first page, and only when that page has
          // rows; a first page of 30 shops gives 31 rows in shops.
          if ((m > 0) && (!nextPage))
          {
            String str1 = getString(2131165485);
            GeoPoint2 localGeoPoint21 = new GeoPoint2();
            localGeoPoint21.setId(-1);
            localGeoPoint21.setAddress(null);
            localGeoPoint21.setName(str1);
            localGeoPoint21.setLongitude(0.0D);
            localGeoPoint21.setLatitude(0.0D);
            this.shops.add(localGeoPoint21);
          }
          // A missing key in any item throws JSONException and stops the loop; rows added before
          // it stay in shops and are still shown by the final notifyDataSetChanged.
          for (int n = 0; n < m; ++n)
          {
            JSONObject localJSONObject1 = localJSONArray.getJSONObject(n);
            GeoPoint2 localGeoPoint2 = new GeoPoint2();
            localGeoPoint2.setId(localJSONObject1.getInt("Id"));
            localGeoPoint2.setName(localJSONObject1.getString("Name"));
            localGeoPoint2.setAddress(localJSONObject1.getString("Addr"));
            this.shops.add(localGeoPoint2);
          }
        }
        else
        {
          m = 0;
        }
        // This looks at the whole list, not just this page, so a later empty page does not replace
        // rows already shown with the empty message.
        if (this.shops.size() == 0)
          this.statusHelper.showNoResultDefault("暂时没有发现你周边的餐馆");
        else
          this.statusHelper.stopLoading();
        // offset grows by the size of this page. For example, count 45 and a first page of 30 give
        // offset 30, and since 45 > 30, pull-up stays enabled.
        this.offset += m;
        this.refreshListView.onRefreshComplete();
        // With count 30 and offset 30 the comparison fails and pull-up is switched off.
        if (k > this.offset)
          this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        else
          this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
      }
      catch (JSONException localJSONException1)
      {
        // On a parse failure offset and the pull mode stay as they were.
        localJSONException1.printStackTrace();
      }
    }
    else
    {
      // A failed request still stops the loading indicator before the error rows are built.
      this.statusHelper.stopLoading();
      try
      {
        String str3 = localJSONObject.getString("errormsg");
        // One fixed phrase in the server message is replaced with another before the message is
        // shown as a row.
        String str4 = str3.replace("请稍后重试", "点击屏幕重试");
        String str5 = getString(2131165485);
        GeoPoint2 localGeoPoint25 = new GeoPoint2();
        localGeoPoint25.setId(-1);
        localGeoPoint25.setAddress(null);
        localGeoPoint25.setName(str5);
        localGeoPoint25.setLongitude(0.0D);
        localGeoPoint25.setLatitude(0.0D);
        // A follow-up page already has its header row, so only the error row is appended.
        if (!nextPage)
          this.shops.add(localGeoPoint25);
        // Row carrying the server's error message
        GeoPoint2 localGeoPoint26 = new GeoPoint2();
        localGeoPoint26.setId(-3);
        localGeoPoint26.setAddress(null);
        localGeoPoint26.setName(str4);
        localGeoPoint26.setLongitude(0.0D);
        localGeoPoint26.setLatitude(0.0D);
        this.shops.add(localGeoPoint26);
      }
      catch (JSONException localJSONException2)
      {
        localJSONException2.printStackTrace();
      }
      this.refreshListView.onRefreshComplete();
    }
    // Runs on every path, so the list always reflects whatever rows were appended above.
    this.shopAdapter.notifyDataSetChanged();
  }

  /**
   * Retargets this activity's own intent at AddShopActivity and puts the typed name into its
   * extras; request code 102 is the one onActivityResult checks.
   */
  void openAddShop(String paramString)
  {
    Intent localIntent = getIntent();
    localIntent.setClass(this, AddShopActivity.class);
    Bundle localBundle = getIntent().getExtras();
    localBundle.putString("name", paramString);
    localIntent.putExtras(localBundle);
    startActivityForResult(localIntent, 102);
  }

  /**
   * Coordinates are sent only when the locate state is 2 and, if a city was chosen, the located
   * city is that chosen city; otherwise only the chosen city id goes out. A chosen city that
   * differs from the located one sends just cid.
   */
  void requestShops(boolean nextPage)
  {
    this.statusHelper.showLoading();
    String s = PaiApp.buildApiUrl("Shop.getShopListByPoint");
    HashMap localHashMap = new HashMap();
    if (PaiApp.userConfig.hasChosenCity())
    {
      if ((PaiApp.userConfig.getLocateState() == 2) && (PaiApp.userConfig.getLocatedCityId().equals(PaiApp.userConfig.getCityId())))
      {
        localHashMap.put("lat", PaiApp.userConfig.getLatitude());
        localHashMap.put("lng", PaiApp.userConfig.getLongitude());
        localHashMap.put("cid", PaiApp.userConfig.getLocatedCityId());
      }
      else
      {
        localHashMap.put("cid", PaiApp.userConfig.getCityId());
      }
    }
    else if (PaiApp.userConfig.getLocateState() == 2)
    {
      localHashMap.put("lat", PaiApp.userConfig.getLatitude());
      localHashMap.put("lng", PaiApp.userConfig.getLongitude());
      localHashMap.put("cid", PaiApp.userConfig.getLocatedCityId());
    }
    else
    {
      localHashMap.put("cid", PaiApp.userConfig.getCityId());
    }
    // Pages are always requested 30 at a time from the current offset; nextPage does not change
    // the parameters and only goes to the callback.
    localHashMap.put("offset", String.valueOf(this.offset));
    localHashMap.put("limit", "30");
    TaskUtil.startTask(new ChooseShopLoadCallback(this, nextPage), s, localHashMap);
  }

  private void bindListeners()
  {
    this.shopListView.setOnItemClickListener(this.itemClickListener);
    this.searchEdit.addTextWatcher(this.searchWatcher);
    this.backView.setOnClickListener(new BackClickListener(this));
  }

  /**
   * Searches keyword from its first page.
   */
  final void refreshShopList(String keyword)
  {
    this.keyword = keyword;
    this.searchOffset = 0;
    requestSearchShops(false);
  }

  /**
   * Sends user id, session id, the chosen city and the current keyword, with searchOffset as the
   * paging position.
   */
  final void requestSearchShops(boolean nextPage)
  {
    this.statusHelper.showLoading();
    HashMap localHashMap = new HashMap();
    String s = PaiApp.buildApiUrl("Shop.getShopListByKeywordV2");
    localHashMap.put("uid", PaiApp.userConfig.getUserId());
    localHashMap.put("ssid", PaiApp.userConfig.getSessionId());
    localHashMap.put("cid", PaiApp.userConfig.getCityId());
    localHashMap.put("keyword", this.keyword);
    localHashMap.put("offset", String.valueOf(this.searchOffset));
    localHashMap.put("limit", "30");
    TaskUtil.startTask(new ChooseShopSearchCallback(this, nextPage), s, localHashMap);
  }

  /**
   * Needs shops from onCreate and shopListView from initViews; currentAdapter records which
   * adapter the list is showing.
   */
  private void setupAdapter()
  {
    this.shopAdapter = new AddressAdapter(this, this.shops);
    this.currentAdapter = this.shopAdapter;
    this.shopListView.setAdapter(this.shopAdapter);
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent intent)
  {
    super.onActivityResult(paramInt1, paramInt2, intent);
    // Only result code 102 for request 102 is relayed; id, name and address from AddShopActivity's
    // result are copied into this activity's extras and returned under code 100.
    if ((paramInt1 == 102) && (paramInt2 == 102))
    {
      Bundle localBundle1 = intent.getExtras();
      Bundle localBundle2 = getIntent().getExtras();
      localBundle2.putInt("id", localBundle1.getInt("id"));
      localBundle2.putString("name", localBundle1.getString("name"));
      localBundle2.putString("address", localBundle1.getString("address"));
      Intent localIntent = new Intent();
      localIntent.putExtras(localBundle2);
      setResult(100, localIntent);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903048);
    this.app = ((PaiApp)getApplication());
    this.app.registerPage(this);
    // Both lists must exist before the adapters that wrap them are built.
    this.shops = new ArrayList();
    this.searchResults = new ArrayList();
    this.searchAdapter = new NoticeAdapter(this, this.searchResults);
    // Order matters: initViews sets the views that setupAdapter and bindListeners use, and
    // statusHelper must exist before requestShops calls showLoading.
    initViews();
    setupAdapter();
    bindListeners();
    requestShops(false);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}

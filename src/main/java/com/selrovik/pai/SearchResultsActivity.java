/*
 * Shows paged search results for a keyword, category, area or location passed in the intent
 * extras. onCreate calls initViews before initData because initData writes to titleText. If there
 * are no extras, initData finishes the activity and onCreate returns before any list request is
 * made. loadList fills one reused parameter map from the fields and sends it to the Search.getList
 * API, with SearchResultsCallback receiving the reply. The filter headers, lists and
 * pull-to-refresh use listener objects that hold this activity and work on its package-visible
 * fields.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.adapter.SearchResultAdapter;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.pai.database.HotAreaDao;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultsActivity extends BaseActivity {
	PullToRefreshListView pullListView;
	private ListView listView;
	private ProgressDialog progressDialog;
	ArrayList resultItems;
	SearchResultAdapter resultAdapter;
	private ImageView backButton;
	private TextView titleText;

	/**
	 * Both defaults are overwritten in initData; Bundle.getInt returns 0 for a missing key, so a
	 * missing "dist" sends 0, and a missing "keyword" leaves null here.
	 */
	private String keyword = "";
	private int distance = 500;
	int cateId;
	String cityId;
	int areaId;
	double latitude;
	double longitude;
	private Button titleRightButton;
	private String uid;
	private String ssid;
	private String flag;
	/**
	 * Paging state sent as "offset"; loadList resets offset and pageIndex to 0 only when isMore is
	 * true and isForce is false.
	 */
	int offset = 0;
	int pageIndex = 0;
	private String order = null;
	private String listUrl;
	boolean loading = false;
	private HashMap requestParams;
	int categoryIndex = 0;
	int areaIndex = 0;
	int sortIndex = 0;
	int pageSize = 0;
	int totalCount = 0;
	int selectedIndex = 0;
	HotAreaData hotArea;
	CookStyleBean cookStyle;
	LinearLayout areaLayout;
	LinearLayout sortLayout;
	LinearLayout categoryLayout;
	TextView categoryText;
	TextView areaText;
	LinearLayout nearbyLayout;
	LoadingHelper loadingHelper;
	LinearLayout emptyLayout;
	ListView categoryList;
	ListView areaList;
	ArrayList areaItems;
	CookStyleAdapter areaAdapter;
	ArrayList categoryItems;
	CookStyleAdapter categoryAdapter;
	ArrayList nearbyItems;
	ArrayList nearbySubAreas = new ArrayList();
	ArrayList hotAreaList;
	private View.OnClickListener headerClickListener = new SearchResultsTabClickListener(
			this);
	private AdapterView.OnItemClickListener categoryItemListener = new SearchResultsItemClickListener(
			this);
	private AdapterView.OnItemClickListener areaItemListener = new SearchResultsSubAreaClickListener(
			this);
	private PullToRefreshBase.OnRefreshListener2 refreshListener = new SearchResultsRefreshListener(
			this);

	private void initData() {
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setProgressStyle(0);
		this.progressDialog.setMessage(getString(2131165299));
		this.uid = PaiApp.userConfig.getUid();
		this.ssid = PaiApp.userConfig.getSsid();
		Bundle bundle = getIntent().getExtras();
		// With no extras the activity finishes and requestParams stays null, which is why onCreate
		// checks isFinishing before loadList.
		if (bundle == null) {
			finish();
			return;
		}
		Logger.log("bundle = " + bundle.getString("keyword"));
		this.order = "";
		this.cityId = bundle.getString("cityId");
		this.cateId = bundle.getInt("cateId");
		this.latitude = bundle.getDouble("lat");
		this.longitude = bundle.getDouble("lng");
		this.flag = bundle.getString("flag");
		this.keyword = bundle.getString("keyword");

		// A missing "areaid" reads as 0, not -1, so fillRequestParams still sends areaid=0; only
		// an explicit -1 leaves it out.
		this.areaId = bundle.getInt("areaid");
		this.distance = bundle.getInt("dist");

		// With flag "near" only the title is set; otherwise the keyword becomes the title, the
		// nearby and category lists are created, and SearchResultsAreaInitTask is started.
		if (TextUtils.equals(this.flag, "near")) {
			this.titleText.setText(getString(2131165393));
		} else {
			String areaName = bundle.getString("areaName");
			String cookStyleName = bundle.getString("cateName");
			if (TextUtils.isEmpty(areaName)) {
				getString(2131165550);
			}
			if (TextUtils.isEmpty(cookStyleName)) {
				getString(2131165551);
			}
			this.titleText.setText(this.keyword);
			this.nearbyItems = new ArrayList();
			this.categoryItems = new ArrayList();
			loadRemoteData();
		}
		// Created once and reused by every loadList call, so keys set earlier stay in the map for
		// later requests.
		this.requestParams = new HashMap();
	}

	/**
	 * The argument must be a HotAreaData; hotAreaList is replaced with the cached sub-areas for
	 * that area id and parent id, and the cache is closed straight after.
	 */
	final void onHotAreaLoaded(Object data2) {
		HotAreaData data = (HotAreaData) data2;
		HotAreaCache cache = new HotAreaCache(this);
		this.hotAreaList = cache.listSubAreas(data.getAreaId(),
				data.getParentId());
		cache.close();
	}

	/**
	 * Examples: loadList(false, true) restarts from offset 0; loadList(true, true) and
	 * loadList(false, false) keep the current offset, which is 0 on the first call from onCreate.
	 */
	final void loadList(boolean isForce, boolean isMore) {
		this.loading = false;
		this.loadingHelper.showLoading();

		if (isMore && (!isForce)) {
			this.offset = 0;
			this.pageIndex = 0;
		}

		fillRequestParams();
		this.requestParams.put("offset", Integer.toString(this.offset));

		SearchResultsCallback callback = new SearchResultsCallback(this, isMore,
				isForce);
		TaskUtil.startTask(callback, listUrl, this.requestParams);
	}

	/**
	 * Reads the city's hot areas from the local database and inserts an entry named for all
	 * business areas, with parent id -1, at index 0, so it always heads the list.
	 */
	final void loadHotAreas() {
		HotAreaDao dao = new HotAreaDao(this);
		this.hotAreaList = ((ArrayList) dao.getHotAreas(this.cityId));
		dao.close();
		HotAreaData _all = new HotAreaData();
		_all.setParentId(-1);
		_all.setAreaName("所有商圈");
		this.hotAreaList.add(0, _all);
	}

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.backButton));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.titleText = ((TextView) findViewById(R.id.titleText));
		this.titleRightButton = ((Button) findViewById(R.id.titleRightButton));
		this.titleRightButton.setVisibility(View.GONE);
		this.pullListView = ((PullToRefreshListView) findViewById(R.id.searchResults));

		// The pull-to-refresh widget wraps the actual ListView, which receives the scroll listener
		// and later the adapter; pull gestures start out disabled.
		this.listView = ((ListView) this.pullListView.getRefreshableView());
		this.listView.setOnScrollListener(new ImageScrollListener());
		this.pullListView.setOnRefreshListener(this.refreshListener);
		this.pullListView.setMode(PullToRefreshBase.Mode.DISABLED);

		this.nearbyLayout = ((LinearLayout) findViewById(R.id.hd_layout_tab));
		// LoadingHelper shows its loading state inside nearbyLayout, and tapping that layout goes
		// to SearchResultsReloadListener.
		this.loadingHelper = new LoadingHelper(this, this.nearbyLayout,
				new Handler());
		this.nearbyLayout.setOnClickListener(new SearchResultsReloadListener(
				this));
		this.areaLayout = ((LinearLayout) findViewById(R.id.hd_layout_area));
		this.categoryText = ((TextView) findViewById(R.id.category_textview));
		this.categoryLayout = ((LinearLayout) findViewById(R.id.hd_layout_category));
		this.areaText = ((TextView) findViewById(R.id.hd_tab_near));
		this.sortLayout = ((LinearLayout) findViewById(R.id.hd_layout_sort));

		this.categoryText.setText(2131165551);
		// When onCreate calls this method, hotArea and cookStyle are still null, so the default
		// labels from resources are shown.
		if (this.hotArea != null)
			this.areaText.setText(this.hotArea.getAreaName());
		else {
			this.areaText.setText(2131165394);
		}
		if (this.cookStyle != null) {
			this.categoryText.setText(this.cookStyle.getStyleName());
		}

		this.emptyLayout = ((LinearLayout) findViewById(R.id.search_empty_layout));
		this.categoryList = ((ListView) findViewById(R.id.category_list));
		this.areaList = ((ListView) findViewById(R.id.area_list));

		this.categoryList.setOnItemClickListener(this.categoryItemListener);
		this.areaList.setOnItemClickListener(this.areaItemListener);

		this.categoryLayout.setOnClickListener(this.headerClickListener);
		this.sortLayout.setOnClickListener(this.headerClickListener);
	}

	final void loadLocalData() {
		Logger.log("shop", "AreaAndCateActivity getDataBylocal");

		new SearchResultsAreaLoadTask(this).execute();
	}

	/**
	 * Sends a fixed page size of 20. Latitude and longitude go out as String.valueOf of a double,
	 * for example "0.0" when the extras had none. The keyword is added only when it is non-empty,
	 * and the area only when areaId is not -1.
	 */
	private void fillRequestParams() {
		this.requestParams.put("order", this.order);
		this.requestParams.put("uid", this.uid);
		this.requestParams.put("ssid", this.ssid);
		this.requestParams.put("cid", this.cityId);
		if (!TextUtils.isEmpty(this.keyword)) {
			this.requestParams.put("keyword", this.keyword);
		}
		this.requestParams.put("cateid", Integer.toString(this.cateId));
		this.requestParams.put("lat", String.valueOf(this.latitude));
		this.requestParams.put("lng", String.valueOf(this.longitude));
		this.requestParams.put("dist", String.valueOf(this.distance));
		this.requestParams.put("offset", Integer.toString(this.offset));
		this.requestParams.put("limit", "20");
		if (this.areaId != -1)
			this.requestParams.put("areaid", String.valueOf(this.areaId));
	}

	private void loadRemoteData() {
		new SearchResultsAreaInitTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		com.analytics.agent.Analytics.onCreate(this);
		this.listUrl = PaiApp.buildApiUrl("Search.getList");
		initViews();
		initData();
		if (isFinishing()) {
			return;
		}
		// The adapter is created only after the early return, so a finished activity never starts
		// a request.
		this.resultItems = new ArrayList();
		this.resultAdapter = new SearchResultAdapter(this.resultItems, this,
				this.flag);
		listView.setAdapter(this.resultAdapter);
		loadList(false, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.Analytics.onResume(this);
	}
}

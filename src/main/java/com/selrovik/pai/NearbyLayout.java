/*
 * Drives the nearby restaurant screen. It inflates and configures the views, turns filter and
 * location state into search parameters, starts list requests through TaskUtil, and refreshes the
 * cached area and category conditions for the city. The constructor builds the views; start() runs
 * the first location check, the condition refresh and the receiver registration; onDestroy undoes
 * the registration. Many fields are package-private because listener and task classes in this
 * package read and write them directly, so they are shared state. For example, HotAreaLoadTask
 * fills areaList and cateList.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.adapter.SearchResultAdapter;
import com.selrovik.pai.adapter.StringListAdapter;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.data.KeyValue;
import com.selrovik.pai.database.CateClassCache;
import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.pai.database.HotAreaDao;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.widget.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyLayout {
    PaiApp app;
    Context context;
	private LayoutInflater inflater;
	
	/**
	 * These lists back the two dropdown ListViews. cateList can hold HotAreaData rows,
	 * CookStyleBean rows or plain distance strings, depending on which loader filled it last.
	 */
	ArrayList areaList,cateList;
	CookStyleAdapter areaAdapter,cateAdapter;
	
	ImageView areaIcon,arrowIcon,mapButton;
	LinearLayout filterLayout,areaFilter,sortFilter,cateFilter,locationBar,overlayLayout,cityLayout,dropdownContainer;
	TextView titleText,cateText,sortText,distanceText,locationText,hintText;
	Button cityButton;
	LoadingStateView messageHelper;
	ListView areaListView,cateListView;
	SearchResultAdapter nearbyAdapter;
	PullToRefreshListView restaurantList;
	
	FrameLayout contentFrame;
	
	/**
	 * These filter values are copied into each request: cateId as cateid, order as order, and
	 * distance in metres as dist, but only when it is positive.
	 */
	int cateId = 0;
	String order = "dist";
	int distance = 0;
	/**
	 * requestParams serves plain list loads and hotAreaParams serves area loads. Both maps are
	 * reused, so keys from an earlier request stay unless they are removed or overwritten.
	 */
	HashMap requestParams=new HashMap();
	HashMap hotAreaParams=new HashMap();
	/**
	 * Each request sends offset and limit for paging; several reload paths set offset back to 0
	 * before loading.
	 */
	int pageSize=20;
	ArrayList shops = new ArrayList();
	int position=0;
	boolean loading=false;
	String locationStr="";
	
	private boolean pending=false;
	int areaPosition=0;
	int catePosition=0;
	int sortPosition=0;
	
	int sortMode = 0;
	
	public NearbyMapLayout dropdownPanel = null;
	public boolean panelShown = false;
	
	int selectedIndex=0;
	HotAreaData selectedArea=null;
	CookStyleBean selectedCate=null;
	KeyValue selectedSort=null;
	
	String cityId;
	private String latitude;
	private String longitude;
	int offset;
	/**
	 * Starts false and is cleared by requestConditions. It is set again by handleConditionResponse
	 * for every status, or by loadConditionsIfExpired when no request is needed.
	 */
	boolean dataLoaded=false;
	private boolean isHomeMode;

	int retryCount=0;

    private int viewType = 0;

    /**
     * Set by the first loadData. onLocationFailed uses it to start an initial load when none has
     * been made yet.
     */
    private boolean dataRequested = false;
	
	public NearbyLayout(Context context, boolean home, PaiApp app, String cityId, String latitude, String longitude, int viewType) {
		this.context = context;
		isHomeMode = home;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.app = app;

		// searchApi and conditionItems are set before initView runs. The listener fields declared
		// further down already exist at that point, because instance initializers run before the
		// constructor body.
		searchApi = PaiApp.buildApiUrl("Search.getList");
		conditionItems=new ArrayList();

		this.cityId = cityId;
		this.latitude = latitude;
		this.longitude = longitude;

        this.viewType = viewType;

		initView();
	}
	
	/**
	 * Fills hotAreaParams for a request scoped to one area. order, uid, ssid, cid and cateid match
	 * fillShopParams, so only the location keys differ.
	 */
	private void fillHotParams(HotAreaData area) {
		hotAreaParams.put("order",order);
		hotAreaParams.put("uid",PaiApp.userConfig.getUid());
		hotAreaParams.put("ssid",PaiApp.userConfig.getSsid());
		hotAreaParams.put("cid",cityId);
		hotAreaParams.put("cateid", Integer.toString(cateId));
		Logger.log("setHotAreaParams parea id="
				+ area.getLevel());
		// Rows built in handleConditionResponse store the JSON Lng in latitude and Lat in
		// longitude. Reading getLongitude for lat therefore sends back the server's Lat value, and
		// areaid carries the server's AreaId held in parentId.
		hotAreaParams.put("lat", String.valueOf(area.getLongitude()));
		hotAreaParams.put("lng", String.valueOf(area.getLatitude()));
		hotAreaParams
				.put("offset", Integer.toString(offset));
		hotAreaParams
				.put("limit", Integer.toString(pageSize));
		hotAreaParams.put("areaid", String.valueOf(area
				.getParentId()));
	}
	
	/**
	 * Marks a request as made, shows the loading state, fills the map that matches the source and
	 * posts it to searchApi. A null data uses the current filters, otherwise the given area is
	 * used. refresh and nextPage are only handed on to SearchListCallback.
	 */
	final void loadData(HotAreaData data,boolean refresh,boolean nextPage){
        dataRequested = true;

		loading=true;
		messageHelper.showLoading();
		if(data==null){
			fillShopParams();
		}else{
			fillHotParams(data);
		}
		
		SearchListCallback listCall = new SearchListCallback(this,refresh,nextPage);
		if(data == null){
			TaskUtil.startTask(listCall, searchApi,requestParams);
		}else{
			TaskUtil.startTask(listCall, searchApi,hotAreaParams);
		}
	}
	String searchApi;

	ArrayList conditionItems;

	/**
	 * Parses the search-condition reply. On status 200 it appends to conditionItems an all-shops
	 * entry, one HotAreaData per Area, an all-classes entry and one CookStyleBean per Cate. It
	 * then replaces that city's cached areas and categories and stamps the update time.
	 */
	void handleConditionResponse(Object res) {
		JsonResponse json = new JsonResponse();
    	json.parseResponse(res);
		int status = json.getStatus();
		JSONObject result=json.getResult();
		// cid comes from the configured city rather than cityId, matching the cid that
		// requestConditions sends.
		int cid=Integer.parseInt(PaiApp.userConfig.getCityId());
		Logger.logTag("shop","getCondition data = "+res.toString());

		if (status==200) {
			
			// A malformed entry throws JSONException and skips the rest of the block. The cache is
			// left as it was and no time is stored, although entries already appended stay in
			// conditionItems.
			try {
				JSONObject json2=result.getJSONObject("condition");
				JSONArray ja2 = json2.getJSONArray("Area");
				HotAreaData d0=new HotAreaData();
				d0.setAreaId(cid);
				d0.setAreaName(context.getResources().getString(R.string.allshops));
				d0.setParentId(0);
				d0.setLongitude(0);
				d0.setLatitude(0);
				conditionItems.add(d0);
				
				ArrayList hotDataList=new ArrayList();
				
				for (int i = 0; i < ja2.length(); i++) {
					JSONObject temp = ja2.getJSONObject(i);
					HotAreaData d=new HotAreaData();
					// Fields are stored under other names: parentId gets AreaId, areaId gets
					// CityId, level gets PAreaId, latitude gets Lng and longitude gets Lat.
					// fillShopParams and fillHotParams read them back the same way.
					d.setParentId(Integer.parseInt(temp.getString("AreaId")));
					d.setAreaId(Integer.parseInt(temp.getString("CityId")));
					d.setAreaName(temp.getString("AreaName"));
					d.setLevel(Integer.parseInt(temp.getString("PAreaId")));							
					d.setLatitude(temp.getDouble("Lng"));
					d.setLongitude(temp.getDouble("Lat"));
					conditionItems.add(d);
					hotDataList.add(d);
				}
				
				CookStyleBean d3=new CookStyleBean();
				d3.setSortOrder(cid);
				d3.setStyleId(0);			
				d3.setStyleName(context.getResources().getString(R.string.allclass));
				conditionItems.add(d3);
				
				ArrayList cateList=new ArrayList();
				
				JSONArray ja3 = json2.getJSONArray("Cate");
				for (int i = 0; i < ja3.length(); i++) {
					JSONObject temp = ja3.getJSONObject(i);
					CookStyleBean d1=new CookStyleBean();
					d1.setStyleId(Integer.parseInt(temp.getString("Id")));
					d1.setStyleName(temp.getString("Name"));
					d1.setSortOrder(cid);						
					conditionItems.add(d1);
					cateList.add(d1);
				}
				
				HotAreaDao hotAreaDao=new HotAreaDao(context);
				hotAreaDao.deleteHotAreasByCity(String.valueOf(cid));
				hotAreaDao.saveHotAreas(hotDataList);
				hotAreaDao.close();
				
				CateClassCache cateClassCache=new  CateClassCache(context);
				cateClassCache.deleteByCity(String.valueOf(cid));
				cateClassCache.saveAll(cateList);
				cateClassCache.close();
				
				PaiApp.userConfig.setConditionUpdateTime(cid, System.currentTimeMillis());
				
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		} else if(status == 203){
			HotAreaData d0=new HotAreaData();
			d0.setAreaId(cid);
			d0.setAreaName(context.getResources().getString(R.string.allshops));
			d0.setParentId(-1);
			d0.setLongitude(0);
			d0.setLatitude(0);
			conditionItems.add(d0);
			PaiApp.userConfig.setConditionUpdateTime(cid, System.currentTimeMillis());
		}else {
			try {
				
				String str = result.getString("errormsg");
				if (!TextUtils.isEmpty(str)) {
					Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		dataLoaded=true;
	}
	

	
	
	
	/**
	 * Replaces cateList with the sub-areas of the given row, looked up by its areaId and parentId.
	 * The argument must be a HotAreaData, or the cast throws.
	 */
	void handleShopResponse(Object data){
		HotAreaData area=(HotAreaData) data;
		HotAreaCache hotAreaCache=new HotAreaCache(this.context);
		cateList=hotAreaCache.listSubAreas(area.getAreaId(),
				area.getParentId());
		hotAreaCache.close();
	}
	
	/**
	 * Fills cateList with the city's stored hot areas from HotAreaDao and puts a catch-all entry
	 * with parentId -1 in front.
	 */
	final void loadCircleList(boolean clear) {
		HotAreaDao hotAreadao = new HotAreaDao(this.context);
		this.cateList = (ArrayList) hotAreadao.getHotAreas(this.cityId);
		hotAreadao.close();
		HotAreaData hd = new HotAreaData();
		hd.setParentId(-1);
		hd.setAreaName("全部商圈");
		this.cateList.add(0, hd);
	}

	/**
	 * Inflates the screen and wires the views. The viewType and isHomeMode branches decide which
	 * header controls appear, and may replace cityId, latitude and longitude with stored config
	 * values.
	 */
	private void initView() {
		Logger.logTag("zhangsan", "NearbyLayout createRootView");
		rootView = inflater.inflate(R.layout.near_restaurant_list,null);
		
		cityButton = (Button) rootView.findViewById(R.id.home_city_button);
		mapButton = (ImageView) rootView.findViewById(R.id.titlebar_map_button);
		areaIcon = (ImageView) rootView.findViewById(R.id.near_area_icon);
		cityLayout = (LinearLayout) rootView.findViewById(R.id.near_city_frame);
		titleText = (TextView) rootView.findViewById(R.id.titlebar_title);
		arrowIcon = (ImageView) rootView.findViewById(R.id.near_arrow_icon);
		hintText = (TextView) rootView.findViewById(R.id.near_city_hint);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.near_content_frame);
		restaurantList = (PullToRefreshListView) rootView.findViewById(R.id.near_list);

		locationBar = (LinearLayout) rootView.findViewById(R.id.location_bar);
		messageHelper = new LoadingStateView(context, locationBar, new Handler());
		locationBar.setOnClickListener(new ReloadClickListener(this));
		
		locationText = (TextView) rootView.findViewById(R.id.homepage_location_text);
			
		// viewType 0 is the normal list. In home mode the city button shows the configured city
		// and cityId follows it; otherwise the map button acts as back.
		if(viewType == 0){
			cityLayout.setOnClickListener(clickListener);
			areaIcon.setOnClickListener(clickListener);
			
			if(isHomeMode){
				cityButton.setBackgroundResource(R.drawable.cicro_bg);
				cityButton.setMaxWidth(PhoneInfoUtil.dip2px(context, 67.0F));
				cityButton.setSingleLine();
				cityButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				cityButton.setMarqueeRepeatLimit(-1);
				cityButton.setVisibility(View.VISIBLE);
				mapButton.setVisibility(View.GONE);
				setCityButton();
				cityId = PaiApp.userConfig.getCityId();
			}else{
				cityButton.setVisibility(View.GONE);
				mapButton.setVisibility(View.VISIBLE);
				mapButton.setOnClickListener(new BackClickListener((Activity)context));
				// If any of city, latitude or longitude was not passed, fall back to the
				// configured city, and take stored coordinates only when that city is the located
				// one. With all three given, the area icon is hidden instead.
				if(TextUtils.isEmpty(cityId) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
					cityId = PaiApp.userConfig.getCityId();
					if(cityId.equals(PaiApp.userConfig.getLocationCityId())){
						latitude = PaiApp.userConfig.getLatitude();
						longitude = PaiApp.userConfig.getLongitude();
					}
				}else{					
					areaIcon.setVisibility(View.GONE);					
				}
			}
		}else if(viewType == 1){
			// viewType 1 shows a hint header instead of city controls, starts with a 2000 m
			// distance and catePosition 1, and removes the content frame's margins.
			hintText.setVisibility(View.VISIBLE);
			cityLayout.setVisibility(View.GONE);
			hintText.setText(context.getResources().getString(R.string.near_title_hint));
			areaIcon.setVisibility(View.GONE);
	        cityButton.setVisibility(View.GONE);
	        locationText.setVisibility(View.GONE);
	        mapButton.setOnClickListener(new BackClickListener((Activity)context));
			distance=2000;
			catePosition=1;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams(); 
			params.setMargins(0, 0, 0, 0);
            contentFrame.setLayoutParams(params);
		}
		
		filterLayout=(LinearLayout) rootView.findViewById(R.id.near_top_container);
		areaFilter=(LinearLayout) rootView.findViewById(R.id.filter_area_bar);
		cateText=(TextView) rootView.findViewById(R.id.pop_rst_class_text);
		cateFilter=(LinearLayout) rootView.findViewById(R.id.filter_cate_bar);
		sortText=(TextView) rootView.findViewById(R.id.pop_rst_sort_text);
		sortFilter=(LinearLayout) rootView.findViewById(R.id.filter_sort_bar);
		distanceText=(TextView) rootView.findViewById(R.id.pop_rst_area_text);
		
        areaFilter.setOnClickListener(clickListener);
        cateFilter.setOnClickListener(clickListener);
        sortFilter.setOnClickListener(clickListener);
		
		overlayLayout=(LinearLayout) rootView.findViewById(R.id.near_dropdown_overlay);
		// The overlay swallows all touches, so views under it can't be tapped.
		overlayLayout.setOnTouchListener(new TouchBlockListener2(this));
		
		areaListView=(ListView) rootView.findViewById(R.id.near_dropdown_area_list);
		cateListView=(ListView) rootView.findViewById(R.id.near_dropdown_cate_list);		
		areaListView.setOnItemClickListener(areaItemListener);
		cateListView.setOnItemClickListener(cateItemListener);
		
		restaurantList.setOnRefreshListener(refreshListener);
		locationText.setOnClickListener(clickListener);

		restaurantList.setMode(PullToRefreshBase.Mode.DISABLED);
		restaurantList.setOnScrollListener(new ImageScrollListener());
		nearbyAdapter = new SearchResultAdapter(shops, context, "near");
		restaurantList.setAdapter(nearbyAdapter);

		dropdownContainer=(LinearLayout) rootView.findViewById(R.id.near_dropdown_container);
	}
	
	private AdapterView.OnItemClickListener areaItemListener = new FilterItemClickListener(this);
	private AdapterView.OnItemClickListener cateItemListener = new AreaItemClickListener2(this);
	private View.OnClickListener clickListener = new ToolbarClickListener(this);
	
	final void openCityPicker(){
		IntentUtil.redirect(this.context, ChangeCityActivity.class, false, null);
	}
	
	
	
	/**
	 * Builds requestParams from the current filters. With a selected area it sends that area's
	 * coordinates and areaid and drops dist. Otherwise it sends the stored coordinates, drops
	 * areaid and adds dist only for a positive distance: 500 gives dist=500, and 0 sends none.
	 */
	private void fillShopParams() {
		requestParams.put("order", order);
		requestParams.put("uid",PaiApp.userConfig.getUid());
		requestParams.put("ssid",PaiApp.userConfig.getSsid());
		requestParams.put("cid",cityId);
		requestParams.put("cateid", Integer.toString(cateId));
		if(selectedArea!=null){
			Logger.log("hot data = pid"+selectedArea.getLevel());
			Logger.log("hot data = areaname"+selectedArea.getAreaName());
			requestParams.put("lat", String.valueOf(selectedArea.getLongitude()));
			requestParams.put("lng", String.valueOf(selectedArea.getLatitude()));
			requestParams.put("areaid", String.valueOf(selectedArea.getParentId()));
			requestParams.remove("dist");
			
		}else{
			// lat and lng are not removed when both coordinates are null. Earlier values then stay
			// in the map unless it was cleared, as onResume does.
			if(latitude != null || longitude != null){
				requestParams.put("lat", latitude);
				requestParams.put("lng", longitude);
			}
			requestParams.remove("areaid");
			requestParams.remove("dist");
			if(distance>0)
			requestParams.put("dist", Integer.toString(distance));
		}	
		requestParams.put("offset", Integer.toString(offset));
		requestParams.put("limit", Integer.toString(pageSize));
	}
	

	
	final void onLocationResult() {
		if(PaiApp.userConfig.getLocationState()==2){
			Logger.log("locationSuccess");
			showLocation();
		}else{
			Logger.log("locationFaild");
			onLocationFailed();
		}	
	}
	
	/**
	 * 设置筛选栏的默认文字，位置信息变化时重新加载列表
	 */
	private void showLocation() {
		// Only filters the user hasn't picked get default labels. In the located city the normal
		// view also defaults to a 500 m radius.
		if(selectedSort==null)
			sortText.setText(R.string.defaultsort);
		if(selectedCate==null)
			cateText.setText(R.string.allclass);
		if(selectedArea==null){
			if(cityId.equals(PaiApp.userConfig.getLocationCityId())){
				if(viewType == 1){
					distanceText.setText(R.string.distancefrommyposition);
				}else{					
					distanceText.setText("500米");
					distance=500;								
				}
			}else{
				distanceText.setText(R.string.distancefrommyposition);
			}
		}		
		// From here on, a tap on the location bar uses RefreshClickListener2 instead of the
		// initial ReloadClickListener.
		locationBar.setOnClickListener(new RefreshClickListener2(this));
		Logger.log("mLocationStr ="+locationStr);
		Logger.log("PaiApp.PFUTIL.getLocationDetail() ="+PaiApp.userConfig.getLocationDetail());
		// Reloads only when the remembered location text is empty, the stored detail is empty, or
		// the two differ. For example, a second call with unchanged detail only resets the labels.
		if (TextUtils.isEmpty(locationStr) || TextUtils.isEmpty(PaiApp.userConfig.getLocationDetail())||!locationStr.equals(PaiApp.userConfig.getLocationDetail())) {
			locationStr = PaiApp.userConfig.getLocationDetail();
			
			// The location line is rewritten only on success, so after a failure the text set by
			// onLocationFailed stays.
			if(PaiApp.userConfig.getLocationState()==2)
				locationText.setText(context.getResources().getString(R.string.near_location_head)+PaiApp.userConfig.getLocationDetail());

			contentFrame.setVisibility(View.VISIBLE);
			filterLayout.setVisibility(View.VISIBLE);
			
			restaurantList.setMode(PullToRefreshBase.Mode.DISABLED);
			offset = 0;
			if (nearbyAdapter != null)
				nearbyAdapter.notifyDataSetChanged();
			loadData(null,true,false);
		}
	}

	/**
	 * 当定位失败后
	 */
	private void onLocationFailed() {
		locationText.setText(context.getResources().getString(R.string.near_location_head) + 
				context.getResources().getString(R.string.locationfail));
		
		Logger.log("mcid = "+cityId);
		Logger.log("mLocationID = "+PaiApp.userConfig.getLocationCityId());
		
		// If no list request has been made yet, showLocation still runs, so the page loads with
		// whatever city and coordinates are held.
		if(!dataRequested){
			Logger.log("when location failed goto success");
			showLocation();
		}
		Logger.log("nearby locationFaild");
	}

	/**
	 * Always resets the three filter labels. Selections, positions and the overlay are cleared
	 * only when the current city isn't the located city.
	 */
	private void resetFilters() {
		if(cityId != null && !cityId.equals(PaiApp.userConfig.getLocationCityId())){
			selectedCate=null;
			selectedSort=null;
			selectedArea=null;
			areaPosition=0;
			catePosition=0;
			overlayLayout.setVisibility(View.GONE);	
		}
		contentFrame.setVisibility(View.VISIBLE);
		filterLayout.setVisibility(View.VISIBLE);
		distanceText.setText(R.string.distancefrommyposition);
		sortText.setText(R.string.defaultsort);
		cateText.setText(R.string.allclass);
	}
	
	/**
	 * Reads the last update time that handleConditionResponse stored for the configured city.
	 * Inside the threshold, dataLoaded is set at once and no request is made.
	 */
	private void loadConditionsIfExpired() {
		long latest=PaiApp.userConfig.getConditionUpdateTime(Integer.parseInt(PaiApp.userConfig.getCityId()));
		// 超过有效期才重新请求商圈和分类
		if((System.currentTimeMillis()-latest)>24*3600L*300000L){
			requestConditions();
		}else{
			dataLoaded=true;
		}
	}
	
	/**
	 * Clears dataLoaded and asks the server for the configured city's areas and categories;
	 * DataCallback receives the reply.
	 */
	private void requestConditions(){
		dataLoaded=false;
		String api = PaiApp.buildApiUrl("Search.getSearchConditionByCid");
		HashMap hm = new HashMap();
		hm.put("uid", PaiApp.userConfig.getUid());
		hm.put("ssid", PaiApp.userConfig.getSsid());
		hm.put("cid", PaiApp.userConfig.getCityId());
		Logger.log("NearByActivityV3 getDataByNet");
		TaskUtil.startTask(new DataCallback(this), api, hm);
	}
	
	/**
	 * Puts three distance labels into cateList as plain strings; HotAreaLoadTask uses this when
	 * the nearby entry is selected.
	 */
	final void loadDistanceOptions(){
		this.cateList = new ArrayList();
		this.cateList.add("500米");
		this.cateList.add("2000米");
		this.cateList.add("8000米");
	}
	
	/**
	 * Runs HotAreaLoadTask, which rebuilds areaList and cateList off the UI thread and then
	 * replaces both dropdown adapters.
	 */
	final void loadHotAreaData() {
		Logger.log("AreaAndCateActivity getDataOfHotData");
		new HotAreaLoadTask(this).execute();
	}
	
	private PullToRefreshBase.OnRefreshListener2 refreshListener = new RestaurantRefreshListener(this);
	
	/**
	 * Shows a two-row dialog, nearest position and cancel. LocateDialogListener acts only on the
	 * first row.
	 */
	final void showSortDialog(){
		ListDialog jobDialog = new ListDialog(
				this.context, this.context.getResources()
						.getString(R.string.sort), 1);
		jobDialog.setCanceledOnTouchOutside(true);
		jobDialog.show();
		ListView list = jobDialog.getListView();
		ArrayList ls = new ArrayList();
		ls.add(this.context.getResources().getString(R.string.nearestposition));
		ls.add(this.context.getResources().getString(R.string.cancel));
		list.setAdapter(new StringListAdapter(this.context, ls));
		
		list.setOnItemClickListener(new LocateDialogListener(this,jobDialog));
	}
	
	final void restartLocation(){
		this.app.locationClient.stop();
		this.app.locationClient.start();
		this.app.locationClient.requestLocation();
	}
	
		
	private BroadcastReceiver locationReceiver =new LocationReceiver(this);
	
	private boolean receiverRegistered=false;
	
	/**
	 * 注册广播接收器
	 */
	private void registerLocationReceiver(){
		// The flag lets onDestroy unregister only a receiver that was actually registered.
		receiverRegistered =true;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.selrovik.pai.Location");
		context.registerReceiver(locationReceiver, intentFilter);
	}
	
	public void start() {
		// The order matters. The location check may start the first list load, the condition check
		// may start a network request, and only after both does the receiver begin listening for
		// location broadcasts.
		onLocationResult();
		
		// 加载商圈和分类数据
		
		loadConditionsIfExpired();
		registerLocationReceiver();
	}
	
	/**
	 * Pauses and hides the map panel; INVISIBLE keeps its space in the layout. With update set,
	 * the list adapter is refreshed and an empty shops list shows the no-result message.
	 */
	public void hideFilterPanel(boolean update) {
		if(dropdownPanel!=null)
			dropdownPanel.onPause();
		this.dropdownContainer.setVisibility(View.INVISIBLE);
		panelShown = false;
		if(update){
			this.nearbyAdapter.notifyDataSetChanged();
			if(shops!=null&&shops.size()==0){
				messageHelper.showNoResultDefault("暂无餐馆信息");
			}
		}
	}

    private View rootView;
    public View getRootView(){
        return rootView;
    }

    PaiActionListener panelListener = new NearbyPageListener(this);

    /**
     * Does nothing outside home mode. In home mode it closes the panel and takes the configured
     * city, keeping coordinates only when that city is the located one. It then clears
     * requestParams so no old lat, lng, areaid or dist survives, resets the filters and reloads
     * from offset 0.
     */
    public void onResume(boolean navigation) {
        Logger.log("NearbyLayout onResume");

        if(this.isHomeMode){
            hideFilterPanel(false);
            cityId = PaiApp.userConfig.getCityId();
			if(cityId != null && !cityId.equals(PaiApp.userConfig.getLocationCityId())){
				latitude = null;
				longitude = null;
			}else{
				latitude = PaiApp.userConfig.getLatitude();
				longitude = PaiApp.userConfig.getLongitude();
			}
            offset = 0;
            this.selectedArea=null;
            this.requestParams.clear();
            resetFilters();
            loadData(null,true,false);
        }
    }
    /**
     * The panel is created and attached only once, then reused. Every call resumes it and hands it
     * the current shops and position.
     */
    public void showFilterPanel(){
        if(dropdownPanel==null){
            dropdownPanel = new NearbyMapLayout(context, true);
            dropdownContainer.addView(dropdownPanel.getView());
            dropdownPanel.setListener(panelListener);
        }
        this.dropdownContainer.setVisibility(View.VISIBLE);
        dropdownPanel.onResume();
        dropdownPanel.setData(shops,true, false,position);
    }

    public void setCityButton() {
        cityButton.setText(PaiApp.userConfig.getCityName());
        cityButton.setOnClickListener(clickListener);
    }
    
    /**
     * Reloads from the first page only when the stored location detail differs from the one last
     * shown.
     */
    public void onLocationChanged() {
        if(!locationStr.equals(PaiApp.userConfig.getLocationDetail())){
            locationStr = PaiApp.userConfig.getLocationDetail();
            locationText.setText(locationStr);
            offset = 0;
            if(nearbyAdapter!=null)
                nearbyAdapter.notifyDataSetChanged();
            loadData(null,true,false);
        }
    }

    public void onShow() {
        if(this.panelShown&&dropdownPanel!=null){
            dropdownPanel.onResume();
        }
    }

    public void onHide() {
        if(this.panelShown&&dropdownPanel!=null){
            dropdownPanel.onPause();
        }
    }

    /**
     * Unregisters the receiver if registered, clears the image loader's state for this context,
     * and destroys the panel if it was created.
     */
    public void onDestroy(){
        if(receiverRegistered){
            context.unregisterReceiver(locationReceiver);
            receiverRegistered=false;
        }
        ImageLoaderUtilV2.instance.clean(context);
        if(this.dropdownPanel!=null)
            dropdownPanel.onDestroy();
    }
}

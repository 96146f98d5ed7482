/*
 * Shows a shop's location on a Baidu map and plans driving, transit or walking routes from the
 * user's stored position to that shop. A caller opens the activity through start, whose extras
 * feed readIntentExtras; onCreate then builds the views, marks the shop and registers the tab,
 * step and map-touch listeners. Tapping a route tab calls searchRoute, which hands the query to
 * MKSearch, and results come back through the search listener registered in onCreate. The
 * prev/next buttons then call nodeClick, which walks currentStepIndex through the steps held in
 * currentRoute or transitOverlay and shows each one in a popup. The map view's pause, resume and
 * state-saving calls are forwarded from the matching activity callbacks.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.widget.MyLocationMapView;

public class ShopAddrMapActivity extends BaseActivity {

	RelativeLayout drivingTab = null;

	RelativeLayout transitTab = null;

	RelativeLayout walkingTab = null;

	TextView drivingLabel = null;

	TextView transitLabel = null;

	TextView walkingLabel = null;

	ImageView prevStepButton = null;

	ImageView nextStepButton = null;

	/**
	 * Step cursor shared by searchRoute's listeners and nodeClick; nodeClick ignores clicks while
	 * it is below -1, so the starting value -2 keeps browsing off until something sets it to -1 or
	 * higher.
	 */
	int currentStepIndex = -2;

	MKRoute currentRoute = null;

	TransitOverlay transitOverlay = null;

	RouteOverlay routeOverlay = null;

	boolean routeSearched = false;

	// 0：驾车; 1：公交; 2：步行

	int routeType = -1;

	/**
	 * Created once in initPopup and reused by nodeClick for every step popup.
	 */
	private PopupOverlay popupOverlay = null;

	private TextView popupText = null;

	private View popupView = null;

	MyLocationMapView mapView = null;

	MKSearch mkSearch = null;

	ItemizedOverlay shopOverlay = null;

	// 从前页传递过来的商家位置
	int shopLat;

	int shopLng;

	String shopName;

	ImageView shopImage;

	TextView titleView;

	Button confirmButton;

	/**
	 * The bundle keys must match the ones readIntentExtras reads; lat and lng are passed as
	 * integer microdegrees.
	 */
	public static void start(Context context, int lat, int lng, String shopName) {
		Bundle bundle = new Bundle();
		bundle.putInt("lat", lat);
		bundle.putInt("lng", lng);
		bundle.putString("shopName", shopName);
		IntentUtil.redirect(context, ShopAddrMapActivity.class, false, bundle);
	}
	
	/**
	 * Sets up the map controls and marks the shop's position, centering the
	 * map on it.
	 */
	private void refreshShopOverlay() {

		// Zoom level 18 is fixed on every call, so the shop marker is always shown close up.
		mapView.setBuiltInZoomControls(false);
		mapView.getController().setZoom(18);
		mapView.getController().enableClick(true);

		// The marker overlay is reused: on a later call its old item is removed, so only one shop
		// marker remains in it.
		if (shopOverlay == null) {
			Logger.log("mOverlay is null");
			shopOverlay = new ItemizedOverlay(this.getResources().getDrawable(
					R.drawable.ic_map_mark), mapView);
		} else {
			Logger.log("mOverlay is not null");
			shopOverlay.removeAll();
		}

		// create a geopoint
		GeoPoint point = new GeoPoint(shopLat, shopLng);

		OverlayItem overlayitem = new OverlayItem(point, "", "");
		shopOverlay.addItem(overlayitem);

		mapView.getController().setCenter(point);
		mapView.getOverlays().add(shopOverlay);

		mapView.refresh();

	}

	private void initViews() {
		mapView = (MyLocationMapView) findViewById(R.id.bmapsView);
		drivingTab = (RelativeLayout) findViewById(R.id.route_tab_drive);
		transitTab = (RelativeLayout) findViewById(R.id.route_tab_transit);
		walkingTab = (RelativeLayout) findViewById(R.id.route_tab_walk);

		drivingLabel = (TextView) findViewById(R.id.driving_label);
		transitLabel = (TextView) findViewById(R.id.bus_label);
		walkingLabel = (TextView) findViewById(R.id.walking_label);

		prevStepButton = (ImageView) findViewById(R.id.prevStep);
		nextStepButton = (ImageView) findViewById(R.id.nextStep);
		prevStepButton.setVisibility(View.INVISIBLE);
		nextStepButton.setVisibility(View.INVISIBLE);
		
		// The back image closes the screen, and the confirm button from the shared title bar is
		// hidden because this screen has no use for it.
		shopImage = (ImageView) findViewById(R.id.backImage);
		titleView = (TextView) findViewById(R.id.titleView);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		confirmButton.setVisibility(View.GONE);
		titleView.setText(shopName);
		shopImage.setOnClickListener(new BackClickListener(this));
	}

	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		// With no extras the shop fields keep their defaults, so the marker lands at 0,0 and the
		// title is set to null.
		if (bundle != null) {
			shopLat = bundle.getInt("lat");
			shopLng = bundle.getInt("lng");
			shopName = bundle.getString("shopName");
		}
	}

	/**
	 * 响应浏览地图事件
	 */
	public void initPopup() {

		ShopAddrPopupListener popupListener = new ShopAddrPopupListener(this);
		popupOverlay = new PopupOverlay(mapView, popupListener);

	}

	/**
	 * 发起路线搜索
	 */
	void searchRoute(View v) {
		// 重置浏览节点的路线数据
		currentRoute = null;
		routeOverlay = null;
		transitOverlay = null;

		// 处理搜索按钮响应
		prevStepButton.setVisibility(View.INVISIBLE);
		nextStepButton.setVisibility(View.INVISIBLE);

		// 起点为当前位置的坐标
		MKPlanNode stNode = new MKPlanNode();
		
		// The stored user position is a decimal-degree string, and GeoPoint takes integer
		// microdegrees: for example "28.2" becomes 28200000; a non-numeric string throws
		// NumberFormatException here.
		stNode.pt = new GeoPoint(
				(int) (Double.parseDouble(PaiApp.userConfig.getLatitude()) * 1e6),
				(int) (Double.parseDouble(PaiApp.userConfig.getLongitude()) * 1e6));
		
		// 终点为商家的坐标
		MKPlanNode enNode = new MKPlanNode();
		enNode.pt = new GeoPoint(shopLat, shopLng);
		// Which search runs depends on which tab view was tapped; each branch shows only that
		// tab's label, and a view matching no tab starts no search.
		if (drivingTab.equals(v)) {
			drivingLabel.setVisibility(View.VISIBLE);
			transitLabel.setVisibility(View.INVISIBLE);
			walkingLabel.setVisibility(View.INVISIBLE);
			// Driving and walking searches take a city for each end: the start uses the user's
			// configured city and the end uses a fixed city name.
			mkSearch.drivingSearch(PaiApp.userConfig.getCity(), stNode, "长沙",
					enNode);
		} else if (transitTab.equals(v)) {
			drivingLabel.setVisibility(View.INVISIBLE);
			transitLabel.setVisibility(View.VISIBLE);
			walkingLabel.setVisibility(View.INVISIBLE);
			mkSearch.transitSearch(PaiApp.userConfig.getCity(),
					stNode, enNode);
		} else if (walkingTab.equals(v)) {
			drivingLabel.setVisibility(View.INVISIBLE);
			transitLabel.setVisibility(View.INVISIBLE);
			walkingLabel.setVisibility(View.VISIBLE);
			mkSearch.walkingSearch(PaiApp.userConfig.getCity(),
					stNode, "长沙", enNode);
		}

	}

	/**
	 * 节点浏览
	 */
	public void nodeClick(View v) {
		

		View popupLeft;
		TextView popupLeftTV;

		// A fresh popup view is inflated on every click and replaces popupView and popupText, so
		// the popup always shows the step chosen by this click.
		popupLeft = getLayoutInflater().inflate(R.layout.popup_text, null);
		popupLeftTV = (TextView) popupLeft.findViewById(R.id.popuptext);
		popupView = popupLeft;
		popupText = popupLeftTV;

		// Driving and walking share this branch: valid indices run from 0 to getNumSteps()-1.
		if (routeType == 0 || routeType == 2) {
			if (currentStepIndex < -1 || currentRoute == null)
				return;
			if (currentStepIndex < currentRoute.getNumSteps()) {

				if (prevStepButton.equals(v)) {
					nextStepButton.setImageResource(R.drawable.next_node);
					// Going back stops at step 0, where the prev icon is greyed; for example, with
					// 3 steps, index 1 goes to 0 and further prev clicks do nothing.
					if (currentStepIndex > 0) {
						currentStepIndex--;
						if (currentStepIndex == 0) {
							prevStepButton.setImageResource(R.drawable.prev_node_unable);
						}
						mapView.getController().animateTo(
								currentRoute.getStep(currentStepIndex)
										.getPoint());
						popupText.setText(currentRoute
								.getStep(currentStepIndex).getContent());
						popupOverlay.showPopup(popupView,
								currentRoute.getStep(currentStepIndex)
										.getPoint(), 5);
					}
				}
				if (nextStepButton.equals(v)) {
					prevStepButton.setImageResource(R.drawable.prev_node);
					// Going forward stops at the last step, where the next icon is greyed; with 3
					// steps, index 1 goes to 2, the next icon turns grey, and index 2 stays put.
					if (currentStepIndex < currentRoute.getNumSteps()-1) {
						currentStepIndex++;
						if (currentStepIndex == currentRoute.getNumSteps()-1) {
							nextStepButton.setImageResource(R.drawable.next_node_unable);
						}
						mapView.getController().animateTo(
								currentRoute.getStep(currentStepIndex)
										.getPoint());
						popupText.setText(currentRoute
								.getStep(currentStepIndex).getContent());
						Logger.log("address map pop ="
								+ popupOverlay);
						popupOverlay.showPopup(popupView,
								currentRoute.getStep(currentStepIndex)
										.getPoint(), 5);
					}
				}
			}
		}
		// Transit steps come from the overlay's items rather than MKRoute; prev needs index > 1
		// and next needs index < size-2, so with 5 items only indices 1 to 3 are visited and the
		// first and last items are skipped.
		if (routeType == 1 && currentStepIndex >= -1 && transitOverlay != null
				&& currentStepIndex < transitOverlay.getAllItem().size()) {
			if (prevStepButton.equals(v) && currentStepIndex > 1) {
				currentStepIndex--;
				mapView.getController().animateTo(
						transitOverlay.getItem(currentStepIndex).getPoint());
				popupText.setText(transitOverlay.getItem(currentStepIndex)
						.getTitle());
				popupOverlay.showPopup(popupView, transitOverlay.getItem(
						currentStepIndex).getPoint(), 5);
			}
			if (nextStepButton.equals(v)
					&& currentStepIndex < transitOverlay.getAllItem().size() - 2) {
				currentStepIndex++;
				mapView.getController().animateTo(
						transitOverlay.getItem(currentStepIndex).getPoint());
				popupText.setText(transitOverlay.getItem(currentStepIndex)
						.getTitle());
				popupOverlay.showPopup(popupView, transitOverlay.getItem(
						currentStepIndex).getPoint(), 5);
			}
		}

	}

	/**
	 * Activity暂停时暂停地图
	 */
	@Override
	protected void onPause() {

		// The map is paused before super.onPause and resumed before super.onResume, so the map
		// follows the activity's lifecycle.
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	/**
	 * Activity恢复时恢复地图
	 */
	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	/**
	 * activity摧毁 处理事件
	 */
	@Override
	protected void onDestroy() {
		Logger.log("ShopAddressMap onDestory");
		/**
		 * 程序结束时，可调用 MKSearch 的 destory() 方法注销搜索模块，释放其占用的资源
		 */
		if (mkSearch != null) {
			// Releases the search module's resources when the activity ends; the null check covers
			// an onCreate that returned early after a failed map init.
			mkSearch.destory();
		}

		super.onDestroy();
	}

	/**
	 * 如下为activity的生命周期管理，用于保存地图的信息
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		if (mapView != null) {
			// The map view's own state is saved and restored together with the activity's state.
			mapView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		PaiApp app = (PaiApp) this.getApplication();
		// 如果PaiApp没有初始化BMapManager，在这里再初始化一次BMapManager
		if (PaiApp.mapManager == null) {
			Logger.log("baidu app init in ShopAddress");
			PaiApp.mapManager = new BMapManager(getApplicationContext());
			if (!PaiApp.mapManager.init(
					"YOUR_BAIDU_MAP_KEY",
					new MapErrorListener())) {
				Toast.makeText(this, "初始失败", Toast.LENGTH_SHORT).show();
				Logger.log("init baidu error");
				// On init failure the activity stays open with no content, and none of the views
				// or listeners below are set up.
				return;
			}
		}

		setContentView(R.layout.shop_address_map);
		
		// Extras must be read before initViews, which sets the title from shopName, and before
		// refreshShopOverlay, which uses the coordinates.
		readIntentExtras();
		
		initViews();
		refreshShopOverlay();

		ShopAddrButtonListener buttonListener = new ShopAddrButtonListener(this);

		ShopAddrNodeClickListener nodeClickListener = new ShopAddrNodeClickListener(this);

		// 给路线TAB 注册事件
		drivingTab.setOnClickListener(buttonListener);
		transitTab.setOnClickListener(buttonListener);
		walkingTab.setOnClickListener(buttonListener);
		// 到下一站路线事件
		prevStepButton.setOnClickListener(nodeClickListener);
		nextStepButton.setOnClickListener(nodeClickListener);

		// 初始化浏览popupoverlay
		initPopup();
		
		mapView.regMapTouchListner(new MapTouchListener(this));

		// 初始化搜索模块，注册事件监听
		mkSearch = new MKSearch();
		// MKSearch is created last, after the views and popup that its listener's results rely on
		// already exist.
		mkSearch.init(PaiApp.mapManager, new ShopAddrMapSearchListener(this));
	}

}

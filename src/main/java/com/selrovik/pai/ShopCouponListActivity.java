/*
 * Lists the coupons of one shop, whose id comes from the intent extras, in a pull-to-refresh list.
 * onCreate reads the shop id, builds the adapter over the coupons list, wires the list view, then
 * calls loadCoupons, which shows the loading view and starts an API task for one page given by
 * offset and pageSize. The task's results go to CouponListCallback2, and a click on the loading
 * view goes to ShopCouponRetryListener; both get this activity, so they can reach the shared
 * coupons list, the paging fields and loadCoupons. Pull gestures start disabled.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CouponAdapter;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCouponListActivity extends BaseActivity {
	 LoadingHelper loadingHelper;
	 private LinearLayout loadingView;
	PullToRefreshListView couponListView;
	ImageView backImage;
	Button backButton;
	TextView titleView;
	LinearLayout emptyView;
	CouponAdapter couponAdapter;
	/**
	 * Static, so it is shared by all instances; it is rebuilt from PaiApp on every onCreate.
	 */
	static String couponApiName;
	// 优惠券列表
	ArrayList coupons = new ArrayList();

	// 下拉刷新相关设定
	int pageSize = 20;
	int pageCount = 0;
	int offset = 0;
	// 商家id
	int shopId = 0;

	private void readArgsAndCreateAdapter() {
		couponApiName = PaiApp.buildApiUrl("Shop.getCouponList");
		Bundle bundle = getIntent().getExtras();
		// Assumes the caller passed extras with a "shopid" int.
		shopId = bundle.getInt("shopid");

		couponAdapter = new CouponAdapter(this, coupons);

	}

	/**
	 * Field initializers run before onCreate, so these listeners exist by the time initViews
	 * attaches them.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener2(
			this);

	private PullToRefreshBase.OnRefreshListener2 refreshListener = new CouponRefreshListener2(
			this);

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.backImage);
		backButton = (Button) findViewById(R.id.confirmButton);
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("优惠劵");
		couponListView = (PullToRefreshListView) findViewById(R.id.couponListView);
		couponListView.setOnItemClickListener(itemClickListener);
		emptyView = (LinearLayout) findViewById(R.id.emptyView);
		couponListView.setEmptyView(emptyView);
		couponListView.setOnRefreshListener(refreshListener);
		// Pull-to-refresh starts disabled, so no pull gesture triggers the refresh listener in
		// this state.
		couponListView.setMode(Mode.DISABLED);
		couponListView.setPullToRefreshOverScrollEnabled(true);
		backImage.setOnClickListener(new BackClickListener(this));
		backButton.setVisibility(View.GONE);
		// The adapter must already exist from readArgsAndCreateAdapter, which is why onCreate
		// calls that first.
		couponListView.setAdapter(couponAdapter);
		couponListView.setOnScrollListener(new ImageScrollListener());
		loadingView = (LinearLayout) findViewById(R.id.loadingView);
	}

	final void loadCoupons() {

		// All request values are sent as strings; for example, the first request is id=shopId,
		// offset=0, limit=20.
		HashMap params = new HashMap();
		params.put("id", Integer.toString(shopId));
		params.put("offset", Integer.toString(offset));
		params.put("limit", Integer.toString(pageSize));
		// The loading view is shown before the task starts, so it covers the wait for the
		// response.
		loadingHelper.showLoading();
		TaskUtil.startTask(new CouponListCallback2(this), couponApiName, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.coupon_list);
		readArgsAndCreateAdapter();

		initViews();
		// LoadingHelper needs loadingView, which only exists once initViews has run.
		loadingHelper = new LoadingHelper(this, loadingView, new Handler());
		loadingView.setOnClickListener(new ShopCouponRetryListener(this));
		loadCoupons();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

}

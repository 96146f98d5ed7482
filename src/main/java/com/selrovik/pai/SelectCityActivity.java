/*
 * Fetches the cities offered for coupons and events from the server and shows them in a ListView
 * backed by cities, with SelectCityCallback receiving the reply. The requesting flag gates
 * loadCities: the method clears the flag before it starts the request, and while the flag is false
 * further calls do nothing. A tap on the loading layout goes to SelectCityRetryListener.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.CityListAdapter;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
	List cities;
	CityListAdapter cityAdapter;
	LinearLayout loadingLayout;
	LoadingHelper loadingHelper;
	/**
	 * Starts true so the first loadCities call goes through; loadCities sets it to false before
	 * sending.
	 */
	boolean requesting = true;
	private ListView cityList;

	private void initViews() {
		this.loadingLayout = ((LinearLayout) findViewById(R.id.hd_layout_tab));
	}

	final void loadCities() {
		if (this.requesting) {
			this.requesting = false;
			String url = PaiApp.buildApiUrl("City.getCoponAndEventCity");
			this.loadingHelper.showLoading();

			SelectCityCallback _selectCityCallback = new SelectCityCallback(
					this);
			TaskUtil.startTask(_selectCityCallback, url);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_selector);

		this.cityList = ((ListView) findViewById(R.id.city_list));
		initViews();
		// Must exist before loadCities runs, because loadCities calls showLoading on it.
		this.loadingHelper = new LoadingHelper(this, this.loadingLayout,
				new Handler());
		this.loadingLayout
				.setOnClickListener(new SelectCityRetryListener(this));

		((ImageView) findViewById(R.id.backButton))
				.setOnClickListener(new BackClickListener(this));

		((TextView) findViewById(R.id.titleText)).setText("优惠活动");

		((Button) findViewById(R.id.titleRightButton)).setVisibility(View.GONE);
		// The adapter holds this list, so any change to cities shows up in the list view once the
		// adapter is notified.
		this.cities = new ArrayList();
		this.cityAdapter = new CityListAdapter(this, this.cities);
		this.cityList.setAdapter(this.cityAdapter);
		loadCities();
	}
}

/*
 * Shows a city picker made of a search box that filters as text is typed, a city list, and a
 * header line with the currently located city. onCreate builds the views and fills the header from
 * the stored location state. It then starts a background locate run on ChangeCityLoader while the
 * loading view shows. Clicks and text changes go to helper listener classes that each receive this
 * activity, and the package-private fields are the state those classes can reach. The static start
 * method opens the picker for a result from any activity.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.listener.IconTouchListener;
import com.selrovik.pai.adapter.TitleImageAdapter;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.layout.ClearBtnEditText;

import java.util.ArrayList;

public class ChangeCityActivity extends BaseActivity{
	private ImageView backButton;
	private TextView titleText;;
	private Button okButton;
	private TextView locationText;
	PaiApp app;
	LoadingStateView locationHelper;
	ArrayList cities;
	private RelativeLayout rootLayout;
	TitleImageAdapter cityAdapter;
	ListView cityList;
	Intent intent;
	private LinearLayout loadingLayout;

	private Button searchButton;
	ClearBtnEditText searchEdit;

	private ImageView searchIcon;
	/**
	 * Nine city names paired by index with the ids in cityIds, so entry i of one belongs to entry
	 * i of the other; both arrays must keep the same length and order.
	 */
	String[] cityNames={"北京","上海","广州","深圳","成都","南京","长沙","武汉","杭州"};
	int[] cityIds={2,1,226,306,47,282,127,187,148};

	/**
	 * A requestCode below 0 opens the picker without waiting for its result.
	 */
	public static void start(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, ChangeCityActivity.class), requestCode);
	}
	
	/**
	 * Shows the loading state on the calling thread first, then runs the loader on a fresh plain
	 * thread so locating does not block it.
	 */
	private void startLocate(){

		this.locationHelper.showLoading();

		new Thread(new ChangeCityLoader(this)).start();
	}

	/**
	 * Like the search listener below, this is created at construction time, before onCreate, so
	 * initViews can attach it.
	 */
	private AdapterView.OnItemClickListener itemClickListener=new CityItemClickListener(this);

	private View.OnClickListener searchClickListener=new CitySearchClickListener(this);

	private void initViews(){
		backButton =(ImageView)findViewById(R.id.title_back);
		titleText =(TextView)findViewById(R.id.title_text);
		okButton =(Button)findViewById(R.id.title_ok);
		//隐藏okBtn
		this.okButton.setVisibility(View.GONE);

		this.loadingLayout=(LinearLayout)this.findViewById(R.id.loading);
		this.loadingLayout.setVisibility(View.GONE);

		// The Handler is created during onCreate on the main thread, so it is bound to the main
		// looper.
		this.locationHelper=new LoadingStateView(this,this.loadingLayout,new Handler());
		
		//SearchBar
		this.searchEdit = (ClearBtnEditText)findViewById(R.id.searchEdit);
		// The search button belongs to the custom edit text; it is hidden, yet still given
		// searchClickListener below.
		this.searchButton = this.searchEdit.getSearchBtn();
		//隐藏searchBtn
		this.searchButton.setVisibility(View.GONE);
		//searchPanel
		this.rootLayout=(RelativeLayout)findViewById(R.id.locationroot);
		this.searchIcon=(ImageView)findViewById(R.id.searchicon);		
		//设置tuchemonitor
		this.rootLayout.setOnTouchListener(new IconTouchListener(searchIcon));
		//locationCityName
		this.locationText=(TextView)findViewById(R.id.locationcityname);
		//list
		this.cityList=(ListView)findViewById(R.id.citylist);

		titleText.setText(R.string.market_locationtitle);
		this.searchEdit.setHint(this.getString(R.string.market_search_hint));

		this.backButton.setOnClickListener(new BackClickListener(this));
		this.rootLayout.setOnClickListener(new ChangeCityConfirmListener(this));
		this.cityList.setOnItemClickListener(this.itemClickListener);
		this.searchButton.setOnClickListener(this.searchClickListener);
		// Filtering is driven by text changes through this watcher rather than by the hidden
		// button.
		this.searchEdit.addTextWatcher(new CityFilterWatcher(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inspire_locationlist);
		this.app = (PaiApp)getApplication();
		this.intent = getIntent();

		// initViews must run first: it creates locationHelper, which startLocate uses, and looks
		// up locationText, which is used just below.
		this.initViews();

		// state 2 means the location was found
		if(PaiApp.userConfig.getLocationState()==2){
			// The located city name is formatted into the resource string and parsed as HTML, so
			// markup in that string is rendered.
			this.locationText.setText(Html.fromHtml(getString(R.string.market_locationmessage, PaiApp.userConfig.getLocationCity())));
		}else{
			// Any state other than 2 shows the fixed failure text; the locate run still starts
			// below.
			this.locationText.setText("定位失败");
		}
		this.startLocate();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Like onResume and onPause, this override only calls the superclass.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

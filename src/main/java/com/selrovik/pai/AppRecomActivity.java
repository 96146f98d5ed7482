/*
 * Lists recommended apps. onCreate finds the pull-to-refresh list, sets up the title bar with a
 * back button and a hidden right button, and attaches an ImageListAdapter backed by recommendList.
 * It then starts the first load. loadRecommendAds shows the loading state in adLayout and starts
 * an asynchronous Ad.getRecommendAdList request handled by AppRecomListCallback. Pull-to-refresh
 * and taps on adLayout go to their own listeners.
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
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.ImageListAdapter;
import com.selrovik.pai.util.LoadingStateView;

import java.util.ArrayList;
import java.util.List;

public class AppRecomActivity extends BaseActivity
{
	private ListView refreshableListView;
	PullToRefreshListView pullListView;
	LinearLayout adLayout;
	LoadingStateView adLoader;
	List recommendList;
	ImageListAdapter adapter;
	
	private void initViews(){
		adLayout = (LinearLayout)findViewById(R.id.adLayout);
	}
	
	final void loadRecommendAds() {
		String url = PaiApp.buildApiUrl("Ad.getRecommendAdList");
		adLoader.showLoading();
		TaskUtil.startTask(new AppRecomListCallback(this), url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.app_recom_layout);
		pullListView = (PullToRefreshListView) findViewById(R.id.collection_list_view);
		refreshableListView = pullListView.getRefreshableView();
		
		// Must run before the LoadingStateView is created, because that view is given adLayout.
		initViews();
		adLoader = new LoadingStateView(this, adLayout, new Handler());
		adLayout.setOnClickListener(new AppRecomClickListener(this));
		ImageView backButton = (ImageView) findViewById(R.id.leftButton);
		backButton.setOnClickListener(new BackClickListener(this));
		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText("应用推荐");
		Button button = (Button) findViewById(R.id.rightButton);
		button.setVisibility(View.GONE);
		
		pullListView.setOnRefreshListener(new AppRecomRefreshListener(this));
		// The list and its adapter are in place before the first loadRecommendAds call.
		recommendList = new ArrayList();
		adapter = new ImageListAdapter(this,recommendList);
		pullListView.setAdapter(adapter);
		loadRecommendAds();
	}
	
}

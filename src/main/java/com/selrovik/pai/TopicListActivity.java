/*
 * Shows a paged list of topics for the user's city. It follows the same sequence as the other list
 * screens: initViews sets the header, starts the pull list in DISABLED mode, and attaches the
 * item, scroll and footer listeners and statusHelper. onCreate then calls loadTopicList, which
 * requests ShopTopic.getList with limit, offset and the city id through TopicListLoadCallback.
 * items, adapter, offset and the views are package-private fields of the activity.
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
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.EventListAdapter2;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicListActivity extends BaseActivity{
	public static final String ACTION_TOPIC_CHANGED = "com.selrovik.pai.TopicChanged";

	ArrayList items = new ArrayList();
	EventListAdapter2 adapter;
	
	ImageView backButton;
	TextView titleView;
	Button rightButton;
	LinearLayout footerView;
	LoadingHelper statusHelper;
	PullToRefreshListView pullListView;
	ListView listView;
	
	/**
	 * Twenty topics per request. With offset 20, the second page of items 20 to 39 is requested.
	 */
	int limit = 20;
	int offset = 0;
	private OnRefreshListener2 refreshListener = new TopicListRefreshListener(this);  	//下拉刷新事件
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_left);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.nav_topic_list));
		
		rightButton = (Button)this.findViewById(R.id.btn_right);
   	 	rightButton.setVisibility(View.GONE);
   	 	
   	 	pullListView = (PullToRefreshListView) findViewById(R.id.listview);
        listView = pullListView.getRefreshableView();
        pullListView.setOnRefreshListener(refreshListener);
        // Pull gestures start disabled even though the refresh listener is attached above.
        pullListView.setMode(Mode.DISABLED);
        // The adapter displays the same items list that the field holds.
        adapter = new EventListAdapter2(this, items);
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.list_selector);
        listView.setOnItemClickListener(new TopicListItemClickListener(this));
        listView.setOnScrollListener(new TopicListScrollListener(this));
        footerView = (LinearLayout) findViewById(R.id.footer);
		// Created after the footer lookup because it wraps that view, and before loadTopicList,
		// which calls showLoading on it.
		statusHelper = new LoadingHelper(this, footerView, new Handler());
		footerView.setOnClickListener(new TopicListClickListener(this));
	}
	
	final void loadTopicList(){
		// The footer shows its loading state before the request is queued.
		statusHelper.showLoading();  
    	//获取话题列表
		HashMap params = new HashMap();
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        params.put("cid", PaiApp.userConfig.getCityId());
        
        // The request is a ShopTopic.getList call.
        String url = PaiApp.buildApiUrl("ShopTopic.getList");
		TopicListLoadCallback callback = new TopicListLoadCallback(this);
		TaskUtil.startTask(callback, url, params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_info_layout);
		initViews();
		// The first page is requested with the initial offset of 0.
		loadTopicList();
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

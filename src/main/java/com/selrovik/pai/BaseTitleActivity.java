package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.TopicPagerAdapter;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshListView;
import com.selrovik.widget.TabHeaderView;

import java.util.ArrayList;

/**
 * A BaseActivity whose body is two tabs, as HomeUserTopicActivity lays them out: the tab header
 * over a pager of two pull-to-refresh lists (page 0 the left list, page 1 the right), each with its
 * loading view, and the fly view that marks a refresh over rows already shown. setLeftAction and
 * setRightAction give a list what its pulls (a refresh listener) or a tap on its loading view (a
 * click listener) do.
 */
public class BaseTitleActivity extends BaseActivity {
	protected TabHeaderView tabHeader;
	protected ViewPager contentPager;
	protected PullToRefreshListView leftRefreshView;
	protected PullToRefreshListView rightRefreshView;
	protected ListView leftListView;
	protected ListView rightListView;
	protected LoadingHelper leftLoader;
	protected LoadingHelper rightLoader;
	protected HDFlyView flyView;
	private PullRefreshListView leftLayout;
	private PullRefreshListView rightLayout;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentLayout(R.layout.activity_topic_page);
		tabHeader = (TabHeaderView) findViewById(R.id.v3_home_topic_header);
		contentPager = (ViewPager) findViewById(R.id.v3_home_topic_content);
		flyView = (HDFlyView) findViewById(R.id.fly_view);
		leftLayout = new PullRefreshListView(this);
		rightLayout = new PullRefreshListView(this);
		leftRefreshView = leftLayout.getRefreshView();
		rightRefreshView = rightLayout.getRefreshView();
		leftListView = leftRefreshView.getRefreshableView();
		rightListView = rightRefreshView.getRefreshableView();
		leftLoader = new LoadingHelper(this, leftLayout.getLoadingLayout(), new Handler());
		rightLoader = new LoadingHelper(this, rightLayout.getLoadingLayout(), new Handler());
		ArrayList pages = new ArrayList();
		pages.add(leftLayout);
		pages.add(rightLayout);
		contentPager.setAdapter(new TopicPagerAdapter(this, pages));
	}

	protected void setLeftAction(PullToRefreshBase.OnRefreshListener2 action) {
		leftRefreshView.setOnRefreshListener(action);
	}

	protected void setLeftAction(View.OnClickListener action) {
		leftLayout.getLoadingLayout().setOnClickListener(action);
	}

	protected void setRightAction(PullToRefreshBase.OnRefreshListener2 action) {
		rightRefreshView.setOnRefreshListener(action);
	}

	protected void setRightAction(View.OnClickListener action) {
		rightLayout.getLoadingLayout().setOnClickListener(action);
	}
}

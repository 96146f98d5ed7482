/*
 * Shows the user's own topics and hot topics in two pull-to-refresh lists, at ViewPager pages 0
 * and 1. Both lists follow the same path. First the first page is read from CacheManager, using
 * the request params plus a list type (2 for own, 1 for other). Then the network is asked with
 * reload=true, and the callback either replaces the list and rewrites the cache (a reload of page
 * 0) or appends. Pull-down reloads, pull-up fetches the next page, and tapping a loading layout
 * retries. The own list loads at creation, and the other list loads whenever page 1 is selected
 * while refreshBlocked is false.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.listener.FinishClickListener;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.adapter.TopicListAdapter;
import com.selrovik.pai.adapter.TopicPagerAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.TopicListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.HDFlyView;
import com.selrovik.widget.PullRefreshListView;
import com.selrovik.widget.TabHeaderView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeUserTopicActivity extends BaseActivity {

	TabHeaderView tabHeader;
	ViewPager contentPager;
	private TopicPagerAdapter pagerAdapter;
	PullToRefreshListView ownTopicView;
	PullToRefreshListView otherTopicView;
	private ListView ownListView;
	private ListView otherListView;
	LoadingHelper ownLoader;
	LoadingHelper otherLoader;
	HDFlyView flyView;
	int ownPageIndex;
	int otherPageIndex;
	/**
	 * Page counters sent as the "offset" string. They are reset to 0 on a reload and incremented
	 * once per successful response.
	 */
	int ownOffset = 0;
	int otherOffset = 0;
	/**
	 * Kept as a String because it also goes into the params map handed to CacheManager. A
	 * different value would not match earlier cache entries.
	 */
	private String pageSize = "20";
	/**
	 * True while the list shows content. It is cleared on a network error, so the next load shows
	 * the full loader again.
	 */
	boolean ownLoaded = false;
	boolean otherLoaded = false;
	TopicListAdapter ownAdapter;
	TopicListAdapter otherAdapter;
	ArrayList ownTopics = new ArrayList();
	ArrayList otherTopics = new ArrayList();
	private boolean topicsRequested = false;
	/**
	 * Gates loadOtherIfNeeded; the right tab click clears it before switching pages.
	 */
	boolean refreshBlocked = false;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		// initViews finds contentPager and flyView, which initLists and the loads use, so it must
		// run first. Only the own list is loaded here.
		super.onCreateContent(savedInstanceState);
		setContentLayout(R.layout.activity_topic_page);
		initViews();
		initLists();
		loadOwnFromCache();
	}
	
    /**
     * Content shown: stop the fly animation, allow pull-down only, toast, and mark the list not
     * loaded. Not flagged but items present: reset the loader and toast. Empty: show the loader
     * error view. For example, a failed pull-up after one page takes the first branch, and
     * otherLoaded becomes false.
     */
    private void onOtherLoadError(String errorMsg){
		otherTopicView.onRefreshComplete();
    	if(otherLoaded){
    		flyView.stopAnim();
    		flyView.setVisibility(View.GONE);
    		otherTopicView.setMode(Mode.PULL_FROM_START);
            Toast.makeText(HomeUserTopicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            otherLoaded = false;
    	} else if(otherTopics.size() > 0){
    		otherLoader.resetState();
            Toast.makeText(HomeUserTopicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    	} else {
    		otherLoader.showError(errorMsg);
    	}
    }
    
    class OtherNetworkCallback implements INetWorkCallBack{
    	
    	/**
    	 * Captured per request, so the callback knows whether it was a reload and which params map
    	 * to cache under.
    	 */
    	boolean _reload;
    	HashMap _params;
    	
    	OtherNetworkCallback(boolean reload, HashMap params){
    		_reload = reload;
    		_params = params;
    	}
    	
    	@Override
		public void onFail(String errorMsg){
			onOtherLoadError(errorMsg);
        }

		@Override
		public void onSuccess(Object pojo){
            TopicListData topicListData = (TopicListData)pojo;
            // Only a reload whose counter is still 0 replaces the list. otherOffset is read when
            // the response arrives, not when the request is sent.
            if(_reload && (otherOffset == 0)) {
            	// Type 1 marks the other list in the cache. _params holds offset "0", which
            	// matches the key that loadOtherFromCache builds.
            	CacheManager.getInstance().saveCache(_params, topicListData, TopicListData.class.getName(), 1);
            	otherTopics.clear();
            	otherTopics.addAll(topicListData.list);
            	if(!otherLoaded){
            		otherLoaded = true;
                    otherTopicView.onRefreshComplete();
            		otherTopicView.setMode(Mode.DISABLED);
            		otherLoader.hideLoading();
            	}
            	
            } else {
            	flyView.stopAnim();
            	flyView.setVisibility(View.GONE);
            	otherTopicView.onRefreshComplete();
            	otherTopics.addAll(topicListData.list);
            }
            otherAdapter.notifyDataSetChanged();
            // Advances even on a reload, so after the first page the next pull-up requests offset
            // 1.
            otherOffset++;
            otherTopicView.setMode(Mode.BOTH);
        }
    }
    
	/**
	 * Progress shows as the fly animation if content is present, otherwise as the loader. A reload
	 * resets the counter before the params are built, so it always sends offset "0".
	 */
	private void loadOtherTopics(boolean reload){
		if(otherLoaded){
    		flyView.setVisibility(View.VISIBLE);
			flyView.startAnim();
    	} else {
    		otherLoader.showLoading();
    	}
		HashMap params = new HashMap();
		params.put("uid", UserSession.getInstance().getUserId());
		if(reload){
			otherOffset = 0;
		}
		params.put("offset", otherOffset + "");
		params.put("limit", pageSize);
		// The same params map goes to the callback and later into the cache save.
		RequestManager.getInstance().requestOtherTopics(params, new TopicListData(), new OtherNetworkCallback(reload, params));
	}

    /**
     * Same three cases as onOtherLoadError, applied to the own list.
     */
    private void onOwnLoadError(String errorMsg){
		ownTopicView.onRefreshComplete();
    	if(ownLoaded){
    		flyView.stopAnim();
    		flyView.setVisibility(View.GONE);
            ownTopicView.setMode(Mode.PULL_FROM_START);
            Toast.makeText(HomeUserTopicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            ownLoaded = false;
    	} else if(ownTopics.size() > 0){
    		ownLoader.resetState();
            Toast.makeText(HomeUserTopicActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    	} else {
    		ownLoader.showError(errorMsg);
    	}
    }

    class OwnNetworkCallback implements INetWorkCallBack{
    	
    	HashMap _params;
    	boolean _reload;
    	
    	OwnNetworkCallback(HashMap params, boolean reload){
    		_params = params;
    		_reload = reload;
    	}
    	
    	@Override
		public void onFail(String errorMsg){
			onOwnLoadError(errorMsg);
        }

		@Override
		public void onSuccess(Object pojo){
            TopicListData topicListData = (TopicListData)pojo;
            // Same replace-or-append rule as the other list, with cache type 2.
            if(_reload && (ownOffset == 0)) {
            	CacheManager.getInstance().saveCache(_params, topicListData, TopicListData.class.getName(), 2);
            	ownTopics.clear();
            	ownTopics.addAll(topicListData.list);
            	if(!ownLoaded){
            		ownLoaded = true;
                    ownTopicView.onRefreshComplete();
                    ownTopicView.setMode(Mode.DISABLED);
            		ownLoader.hideLoading();
            	}
            	
            } else {
            	flyView.stopAnim();
            	flyView.setVisibility(View.GONE);
            	ownTopicView.onRefreshComplete();
            	ownTopics.addAll(topicListData.list);
            }
            ownAdapter.notifyDataSetChanged();
            ownOffset++;
            ownTopicView.setMode(Mode.BOTH);
        }
    }
  
    /**
     * Like loadOtherTopics, but when content is present it also hides the loader before starting
     * the fly animation.
     */
    private void loadOwnTopics(boolean reload){
    	if(ownLoaded){
    		ownLoader.hideLoading();
    		flyView.setVisibility(View.VISIBLE);
			flyView.startAnim();
    	} else {
    		ownLoader.showLoading();
    	}
    	HashMap params = new HashMap();
		params.put("uid", UserSession.getInstance().getUserId());
		if(reload){
			ownOffset = 0;
		}
		params.put("offset", ownOffset + "");
		params.put("limit", pageSize);
		RequestManager.getInstance().requestOwnTopics(params, new TopicListData(), new OwnNetworkCallback(params, reload));	
    }
    
    /**
     * Builds the key a reload saves with: uid, offset "0" and limit pageSize. A cache hit clears
     * and replaces the list, and a reload request follows whether or not the cache held anything.
     */
    private void loadOtherFromCache(){
        HashMap params = new HashMap();
        params.put("uid", UserSession.getInstance().getUserId());
    	params.put("offset", "0");
		params.put("limit", pageSize);
		TopicListData topicListData = (TopicListData) CacheManager.getInstance().getCache(params, TopicListData.class.getName(), 1);
		if(topicListData != null && topicListData.list != null){
			otherTopics.clear();
			otherTopics.addAll(topicListData.list);
			otherAdapter.notifyDataSetChanged();
			otherTopicView.onRefreshComplete();
			otherTopicView.setMode(Mode.DISABLED);
			otherLoaded = true;
			otherLoader.hideLoading();
		}
		loadOtherTopics(true);
    }
    
    /**
     * The key uses ownOffset, which is 0 at creation and so matches the reload key. ownTopics is
     * empty at that point, so appending the cached list amounts to replacing it.
     */
    private void loadOwnFromCache(){
        HashMap params = new HashMap();
        params.put("uid", UserSession.getInstance().getUserId());
    	params.put("offset", ownOffset + "");
		params.put("limit", pageSize);
		TopicListData topicListData = (TopicListData) CacheManager.getInstance().getCache(params, TopicListData.class.getName(), 2);
		if(topicListData != null){
			ownTopics.addAll(topicListData.list);
			ownAdapter.notifyDataSetChanged();
			ownTopicView.onRefreshComplete();
			ownTopicView.setMode(Mode.DISABLED);
			ownLoaded = true;
			ownLoader.hideLoading();
		}
		loadOwnTopics(true);	
    }
    
    /**
     * Pull-down starts a reload from offset 0; pull-up requests the next page at the current
     * counter.
     */
    PullToRefreshBase.OnRefreshListener2 ownRefreshListener = new PullToRefreshBase.OnRefreshListener2(){

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			loadOwnTopics(true);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			loadOwnTopics(false);
		}};
		
	PullToRefreshBase.OnRefreshListener2 otherRefreshListener = new PullToRefreshBase.OnRefreshListener2(){

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				loadOtherTopics(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				loadOtherTopics(false);
			}};
    
    /**
     * Runs on each selection of page 1. While refreshBlocked is false, every selection re-reads
     * the cache and issues a reload.
     */
    final void loadOtherIfNeeded(){
    	if(!refreshBlocked){
    		loadOtherFromCache();
    	}
    }
    
	private void initViews(){
		backView.setOnClickListener(new FinishClickListener(this));
		titleView.setText(R.string.activity);
		tabHeader = (TabHeaderView) findViewById(R.id.v3_home_topic_header);
    	contentPager = (ViewPager) findViewById(R.id.v3_home_topic_content);
    	flyView = (HDFlyView) findViewById(R.id.fly_view);
    	tabHeader.setLeftText(getString(R.string.my_social_topic));
    	tabHeader.setRightText(getString(R.string.hot_topic));
    	tabHeader.selectLeft();
    	contentPager.setOnPageChangeListener(new OnPageChangeListener() {	
			@Override
			public void onPageSelected(int position) {
				if(position == 0){
					tabHeader.selectLeft();
				} else if(position == 1){
					tabHeader.selectRight();
					loadOtherIfNeeded();
				}
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tabHeader.setLeftOnclickLinster(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					contentPager.setCurrentItem(0);
				}
		});
		
		// Clears refreshBlocked before paging, so the selection that follows loads the other list.
		tabHeader.setRightOnclickLinster(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				refreshBlocked = false;
				contentPager.setCurrentItem(1);
			}
		});
	}
	
	/**
	 * The order of contents sets the pager positions: own list at 0 and other list at 1, matching
	 * onPageSelected. Each LoadingHelper gets its own loading layout and Handler.
	 */
	private void initLists(){
		PullRefreshListView ownRefreshView = new PullRefreshListView(this);
		ownTopicView = ownRefreshView.getRefreshView();
        
        PullRefreshListView otherRefreshView = new PullRefreshListView(this);
        otherTopicView = otherRefreshView.getRefreshView();
		
      	ownListView = (ListView) this.ownTopicView.getRefreshableView();
      	otherListView = (ListView) this.otherTopicView.getRefreshableView();
      	ownLoader = new LoadingHelper(this, ownRefreshView.getLoadingLayout(), new Handler());
		otherLoader = new LoadingHelper(this, otherRefreshView.getLoadingLayout(), new Handler());
		ArrayList contents = new ArrayList();
		contents.add(ownRefreshView);
		contents.add(otherRefreshView);
		pagerAdapter = new TopicPagerAdapter(this, contents);
		contentPager.setAdapter(pagerAdapter);
      	ownAdapter = new TopicListAdapter(this, ownTopics);
      	otherAdapter = new TopicListAdapter(this, otherTopics);
      	otherAdapter.setType(2);
      	ownListView.setAdapter(ownAdapter);
      	otherListView.setAdapter(otherAdapter);
      	// Tapping the loading layout, for example after showError, retries with a reload.
      	ownRefreshView.getLoadingLayout().setOnClickListener(new OnClickListener(){
      		public void onClick(View v){
      			loadOwnTopics(true);
      		}
      	});
      	otherRefreshView.getLoadingLayout().setOnClickListener(new OnClickListener(){
      		public void onClick(View v){
      			loadOtherTopics(true);
      		}
      	});
      	ownTopicView.setOnRefreshListener(ownRefreshListener);
      	otherTopicView.setOnRefreshListener(otherRefreshListener);
	}
}

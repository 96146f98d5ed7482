/*
 * Shows two paged lists in a tab pager: the left list is filled at creation, and the right list is
 * filled only when its page is first selected. Each list first shows a cached first page, then
 * requests the page at its offset through RequestManager. The matching callback replaces the list
 * and rewrites the cache on page 0, or appends later pages, then advances the offset by one.
 * Failures go to a per-list error handler, which picks a toast or the loader's error view
 * depending on whether content is already shown. mainLoaded and socialLoaded decide whether
 * progress appears as the fly animation or as the full loader.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.adapter.FeedAdapter;
import com.selrovik.pai.adapter.EatListAdapter;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.SocialListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.util.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeSocialActivity extends BaseTitleActivity {
	/**
	 * Page counters sent as "offset". Each successful response adds one, so they count pages
	 * rather than items, and 0 means the next response replaces the list.
	 */
	int mainOffset = 0;
	int socialOffset = 0;
	int pageLimit = 20;
	/**
	 * Set once the right list has issued a network request, so ensureSocialLoaded runs the lazy
	 * load only once.
	 */
	private boolean socialRequested = false;
	int pendingOffset;
	int pendingCount;
	
	/**
	 * True once a list shows content from cache or network. After that, loads use the fly
	 * animation and errors become toasts instead of the loader's error view.
	 */
	boolean mainLoaded = false;
	boolean socialLoaded = false;
	/**
	 * Checked before a request is issued; no request is sent while the flag is set.
	 */
	boolean mainLoading = false;
	boolean socialLoading = false;
	
	ArrayList mainItems;
	ArrayList socialItems;
	private LocationHelper refreshHelper;
	FeedAdapter mainAdapter;
	EatListAdapter socialAdapter;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		initViews();
		
		mainItems = new ArrayList();
		socialItems = new ArrayList();

		mainAdapter = new FeedAdapter(this, mainItems);
		leftListView.setAdapter(mainAdapter);

		socialAdapter = new EatListAdapter(this, socialItems);
		rightListView.setAdapter(socialAdapter);
		
		loadMainFromCache();
	}
	
	/**
	 * Three cases: with content shown, it toasts and allows pull-down only; with nothing shown on
	 * the first page, it reinstalls the loading header and shows the loader error; otherwise it
	 * toasts and resets the loader. For example, if the cache loaded and the network then fails,
	 * mainLoaded is true and the first branch runs.
	 */
	private void onMainLoadError(String errorMsg){
		mainLoading = false;
		leftRefreshView.onRefreshComplete();
		if(mainLoaded){
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			leftRefreshView.setMode(Mode.PULL_FROM_START);
			flyView.stopAnim();
			flyView.setVisibility(View.GONE);
		} else if(mainOffset == 0){
			setupLoadingHeader();
			leftLoader.showError(errorMsg);
		} else {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			leftLoader.resetState();
		}
	}
	
    class MainNetworkCallback implements INetWorkCallBack{

		@Override
		public void onFail(String errorMsg) {
			onMainLoadError(errorMsg);
		}

		@Override
		public void onSuccess(Object pojo) {
			SocialListData data = (SocialListData) pojo;
			// Offset 0 is the first page: it replaces whatever the cache put in the list and
			// becomes the new cache entry.
			if(mainOffset == 0){
				CacheManager.getInstance().saveMainCache(data);
				mainItems.clear();
				mainItems.addAll(data.list);
				if(!mainLoaded){
					mainLoaded = true;
					leftRefreshView.onRefreshComplete();
					// On this path the DISABLED mode is replaced by BOTH a few lines below.
					leftRefreshView.setMode(Mode.DISABLED);
				}
				leftLoader.hideLoading();
			} else {
				flyView.stopAnim();
				flyView.setVisibility(View.GONE);
				leftRefreshView.onRefreshComplete();
				mainItems.addAll(data.list);
			}
			mainAdapter.notifyDataSetChanged();
			// Example: the first page at offset 0 succeeds and the offset becomes 1, so the next
			// pull-up asks for offset 1 and appends.
			mainOffset++;
			// Every success leaves pulling enabled in both directions.
			leftRefreshView.setMode(Mode.BOTH);
			mainLoading = false;
		}
    }
    
    class SocialNetworkCallback implements INetWorkCallBack{

		@Override
		public void onFail(String errorMsg) {
			onSocialLoadError(errorMsg);
		}

		@Override
		public void onSuccess(Object pojo) {
			SocialListData data = (SocialListData) pojo;
			if(socialOffset == 0){
				CacheManager.getInstance().saveSocialCache(data);
				socialItems.clear();
				socialItems.addAll(data.list);
				if(!socialLoaded){
					socialLoaded = true;
					rightRefreshView.onRefreshComplete();
					rightRefreshView.setMode(Mode.DISABLED);
				}
				rightLoader.hideLoading();
			} else {
				flyView.stopAnim();
				flyView.setVisibility(View.GONE);
				rightRefreshView.onRefreshComplete();
				socialItems.addAll(data.list);
			}
			socialAdapter.notifyDataSetChanged();
			socialOffset++;
			rightRefreshView.setMode(Mode.BOTH);
			socialLoading = false;
		}
    }
    
    /**
     * Same three cases as onMainLoadError, except that the first-page error does not reinstall a
     * loading header.
     */
    final void onSocialLoadError(String errorMsg){
    	socialLoading = false;
		rightRefreshView.onRefreshComplete();
    	if(socialLoaded){
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			rightRefreshView.setMode(Mode.PULL_FROM_START);
			flyView.stopAnim();
			flyView.setVisibility(View.GONE);
    	} else if(socialOffset == 0){
    		rightLoader.showError(errorMsg);
    	} else {
    		Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    		rightLoader.resetState();
    	}
    }
    
    /**
     * Cached data is shown first, and a network request follows in every case. With no cache,
     * loadSocialFromNetwork shows the loader instead.
     */
    private void loadSocialFromCache(){
		SocialListData cacheData = (SocialListData) CacheManager.getInstance().getSocialCache();
		if(cacheData != null){
			socialItems.addAll(cacheData.list);
			socialAdapter.notifyDataSetChanged();
			socialLoaded = true;
			rightRefreshView.onRefreshComplete();
			rightRefreshView.setMode(Mode.DISABLED);
			rightLoader.hideLoading();
		}
		loadSocialFromNetwork();
    }
    
    final void loadSocialFromNetwork(){
    	if(!socialLoading){
    		// Set before the request so that later page selections don't start the lazy load
    		// again.
    		socialRequested = true;
    		if(socialLoaded){
    			flyView.setVisibility(View.VISIBLE);
    			flyView.startAnim();
    		} else {
    			rightLoader.showLoading();
    		}
    		HashMap params = new HashMap();
    		// The values go in as boxed Integers.
    		params.put("offset", socialOffset);
    		params.put("limit", pageLimit);
    		RequestManager.getInstance().requestSocialList(params, new SocialListData(), new SocialNetworkCallback());
    	}
    }
    
    private void loadMainFromCache(){
		SocialListData cacheData = (SocialListData) CacheManager.getInstance().getMainCache();
		if(cacheData != null){
			mainItems.addAll(cacheData.list);
			mainAdapter.notifyDataSetChanged();
			mainLoaded = true;
			leftRefreshView.onRefreshComplete();
			leftRefreshView.setMode(Mode.DISABLED);
			leftLoader.hideLoading();
		}
		loadMainFromNetwork();
    }
    
    final void loadMainFromNetwork(){
    	if(!mainLoading){
			if(mainLoaded){
    			flyView.setVisibility(View.VISIBLE);
    			flyView.startAnim();
			} else {
				leftLoader.showLoading();
			}
    		HashMap params = new HashMap();
    		params.put("offset", mainOffset);
    		params.put("limit", pageLimit);
    		RequestManager.getInstance().requestMainList(params, new SocialListData(), new MainNetworkCallback());
    	}
    }
    
    /**
     * Called when page 1 is selected. The first call loads the right list from cache and network;
     * once socialRequested is true, later calls do nothing.
     */
    final void ensureSocialLoaded(){
    	if(!socialRequested){
    		loadSocialFromCache();
    	}
    }
    
    private void initViews(){
    	
    	setTitleText(getString(R.string.home_app_name));
		tabHeader.setLeftText(getString(R.string.home));
		tabHeader.setRightText(getString(R.string.star));
		tabHeader.selectLeft();
		contentPager.setOnPageChangeListener(new OnPageChangeListener() {	
					@Override
					public void onPageSelected(int position) {
						// Position 0 is the left list and 1 is the right list; selecting the right
						// page starts its lazy load.
						if(position == 0){
							tabHeader.selectLeft();
						} else if(position == 1){
							tabHeader.selectRight();
							ensureSocialLoaded();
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
		
		tabHeader.setRightOnclickLinster(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				contentPager.setCurrentItem(1);
			}
		});
		
		// The header and top-bar actions are installed first, and the retry actions are set after
		// them.
		setupLoadingHeader();
    	setupRefreshListener();
		setLeftAction(new MainRetryAction(this));
		setRightAction(new SocialRetryAction(this));
		
		// Helper with a RefreshEventListener attached; it is released in onDestroy.
		refreshHelper = new LocationHelper(this);
		refreshHelper.setCallback(new RefreshEventListener(this));
    }
    

    
    private void setupRefreshListener(){
    	setRightAction(new TopBarAction(this));
    }
    
    final void refreshLeftTab(){
		setRightAction(new TopBarAction(this));
    }
    
    private void setupLoadingHeader(){
    	setLeftAction(new LoadingHeaderAction(this));
    }
    
    final void setupRightHeader(){
		setLeftAction(new LoadingHeaderAction(this));
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper created in initViews.
		refreshHelper.destroy();
	}

}

/*
 * Lets the user pick a shop and returns it to the caller with RESULT_OK as a serializable
 * "shopinfo" extra. With the search box empty, it lists shops from requestNearbyShops in shops
 * through ShopListAdapter. Typing runs a keyword search whose results fill searchResults through
 * DiaryShopAdapter. Both adapters take turns on the same ListView. The pull list's Mode also
 * serves as state: DISABLED means browse mode and any other mode means search mode, and the
 * refresh listener branches on it.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.DiaryShopAdapter;
import com.selrovik.pai.adapter.ShopListAdapter;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.layout.ClearBtnEditText;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.ShopInfo;
import com.selrovik.pai.netdata.ShopListData;
import com.selrovik.pai.util.LoadingHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialChooseShopActivity extends BaseActivity {
	
	PullToRefreshListView pullListView;
	ArrayList shops;
	ShopListAdapter shopAdapter;
	
	ListView listView;
	ClearBtnEditText searchEdit;
	
	/**
	 * Latest search text; search callbacks compare their own keyword against it to drop stale
	 * replies.
	 */
	String keyword;
	ArrayList searchResults;
	DiaryShopAdapter searchAdapter;
	
	/**
	 * total comes from the last browse reply, and hasMore is true while fewer shops have been
	 * loaded than that.
	 */
	int total;
	boolean hasMore = false;
	/**
	 * Start index of the next browse page; moved forward by 20 after every successful load.
	 */
	int offset = 0;
	/**
	 * Always the browse adapter. loadShops notifies this one, so the browse list refreshes even
	 * while the search adapter is on the list.
	 */
	BaseListAdapter adapter;
	
	LoadingHelper loadingHelper;
	private LinearLayout loadingLayout;
	private Button searchButton;

	/**
	 * Dispatches on the list's mode. In search mode a pull in either direction runs the keyword
	 * search again with the current keyword.
	 */
	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			if(pullListView.getMode() == Mode.DISABLED){
				loadShops(false);
			}else{
				searchShops(true);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
             if(pullListView.getMode() != Mode.DISABLED){
				searchShops(false);
			}
		}
	};
	

	/**
	 * Must follow initViews, which assigns listView.
	 */
	private void setupAdapter() {
		shopAdapter = new ShopListAdapter(this, shops);
		adapter = shopAdapter;
		listView.setAdapter(shopAdapter);
	}

	/**
	 * getItemAtPosition resolves the row through the parent, so header offsets are handled. Rows
	 * from either adapter are returned only if they are ShopInfo.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = parent.getItemAtPosition(position);
			if(item instanceof ShopInfo){
				finishWithShop((ShopInfo)item);
			}
		}
	};
	

	/**
	 * The caller receives the shop in onActivityResult under the same requestCode.
	 */
	public static void start(Context context, int requestCode) {
		IntentUtil.redirectForResult(context, SocialChooseShopActivity.class, null, requestCode);
	}
	
	/**
	 * The soft keyboard is closed before finishing, so it does not stay open over the calling
	 * screen.
	 */
	private void finishWithShop(ShopInfo shop) {
		Intent data = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("shopinfo", shop);
		data.putExtras(b);
		this.setResult(Activity.RESULT_OK, data);
		SoftInputUtil.closeSoftInput(this);
		finish();
	}
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every non-empty change starts a new search, so several requests can be in flight;
            // onSuccess keeps only the one matching the current text.
            if (!TextUtils.isEmpty(s)) {
                keyword = searchEdit.getEditText().getText().toString();
                searchShops(true);
            } else {
                searchButton.setVisibility(View.GONE);
                pullListView.setMode(Mode.DISABLED);
                if (shops.size() != 0) {
                    loadingHelper.hide();
                    pullListView.getRefreshableView().setAdapter(shopAdapter);
                    pullListView.getRefreshableView().setSelection(0);
                    shopAdapter.notifyDataSetChanged();
                } else {
                    pullListView.getRefreshableView().setAdapter(shopAdapter);
                    loadShops(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    
	/**
	 * With no shops yet, the error fills the loading area, which is tapped to retry. Otherwise a
	 * toast appears and the current list stays.
	 */
	private void showLoadError(String errorMsg) {
		pullListView.onRefreshComplete();
		if (shops.size() == 0) {
			loadingHelper.showError(errorMsg);
		} else {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			loadingHelper.hide();
		}
	}
	
	/**
	 * If the located city is the chosen city, the request sends coordinates and sort "3";
	 * otherwise only the chosen city id. offset and limit are sent as strings.
	 */
	private void loadShops(final boolean isLoadMore) {
		loadingHelper.showLoading();
		HashMap params = new HashMap();
		if (PaiApp.userConfig.getLocatedCityId().equals(PaiApp.userConfig.getCityId())) {
			params.put("lat", PaiApp.userConfig.getLatitude());
			params.put("lng",PaiApp.userConfig.getLongitude());
			params.put("cityid", PaiApp.userConfig.getLocatedCityId());
			params.put("sort", "3");
		} else {
			params.put("cityid", PaiApp.userConfig.getCityId());
		}

		params.put("offset", String.valueOf(offset));
		params.put("limit", "20");

		RequestManager.getInstance().requestNearbyShops(params, new ShopListData(), new RequestManager.Callback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(NetData data) {
				ShopListData shopListData = (ShopListData) data;
				loadingHelper.hide();
				pullListView.onRefreshComplete();
				List shopInfos = shopListData.shops;
				total = shopListData.total;
				if (shopInfos != null && shopInfos.size() > 0) {
					shops.addAll(shopInfos);
				}
				// Example: total 45 gives hasMore true after 20 or 40 shops and false at 45.
				hasMore = shops.size() < total;
				adapter.notifyDataSetChanged();
				// Moves forward by 20 even when the reply held fewer or no shops.
				offset += 20;
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				showLoadError(errorMsg);
			}
		});

	}
	
    /**
     * Search failure returns the mode to DISABLED, so later refreshes follow the browse branch,
     * and shows the error as a toast.
     */
    private void showSearchError(String errorMsg) {
        loadingHelper.hide();
        pullListView.onRefreshComplete();
        pullListView.setMode(Mode.DISABLED);
        searchAdapter.notifyDataSetChanged();
        hasMore = false;
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The keyword is URL-encoded as UTF-8; if that encoding failed, the raw keyword would be sent.
     * sentKeyword keeps the unencoded text for the staleness check.
     */
    private void searchShops(final boolean isLoadmore) {
        loadingHelper.showLoading();
        HashMap params = new HashMap();
        params.put("cityid", UserSession.getInstance().getCityId());
        String keyword2 = keyword;
        try {
            keyword2 = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("keyword", keyword2);
        final String sentKeyword = keyword;
        RequestManager.getInstance().searchShops(params, new ShopListData(), new RequestManager.Callback() {
            @Override
            public void onSuccess(NetData data) {
                // Drops the reply if the text changed or the box was cleared while waiting.
                // Example: a reply for "ca" arriving after the user typed "caf" is ignored.
                if (!sentKeyword.equals(keyword) || TextUtils.isEmpty(searchEdit.getEditText().getText())) {
                    return;
                }
                ShopListData shopListData = (ShopListData) data;
                searchResults.clear();
                searchResults.addAll(shopListData.shops);
                searchAdapter.notifyDataSetChanged();
                loadingHelper.hide();
                pullListView.onRefreshComplete();
                // Swapping in the search adapter and enabling both pulls is what puts the screen
                // into search mode.
                listView.setAdapter(searchAdapter);
                listView.setSelection(0);
                pullListView.setMode(Mode.BOTH);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showSearchError(errorMsg);
            }
        });

    }
	
	private void initViews() {
		pullListView = (PullToRefreshListView) findViewById(R.id.shop_pull_listview);
		pullListView.setMode(Mode.DISABLED);
		listView = pullListView.getRefreshableView();
        listView.setPadding(0, 0, 0, 0);
        
        searchEdit = (ClearBtnEditText) findViewById(R.id.search_shop_clear_edit);
        searchButton =  searchEdit.getSearchBtn();
        searchButton.setVisibility(View.GONE);
        
    	loadingLayout = (LinearLayout) findViewById(R.id.loadingview);
    	loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
    	
		titleView.setText(R.string.topic_choose_shop);
		rightButton.setVisibility(View.GONE);
		
		pullListView.setOnRefreshListener(refreshListener);
		// Tapping the loading area retries the browse load with the current offset.
		loadingLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				loadShops(false);
			}});
	}
	
	private void bindListeners() {
		listView.setOnItemClickListener(itemClickListener);
		searchEdit.getEditText().addTextChangedListener(textWatcher);
	}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.social_choose_shop_layout);
        
        // Both lists and the search adapter are created before initViews and setupAdapter, since
        // the adapters wrap these instances. Listeners are bound last, after every view they use
        // exists.
        shops = new ArrayList();
        searchResults = new ArrayList();
        searchAdapter = new DiaryShopAdapter(this, searchResults);
        
        initViews();
        setupAdapter();
        bindListeners();
        
		loadShops(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

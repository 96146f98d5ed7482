/*
 * Keyword search screen whose single list shows either the saved search history or live shop
 * suggestions, with currentAdapter recording which one is showing. searchShops asks the
 * Shop.getShopListByKeywordV2 API for up to 30 matches in the user's city, and
 * SearchKeywordCallback receives the reply. Tapping a suggestion saves the keyword on a background
 * thread, then opens either a shop page or the results screen. Tapping a history row opens the
 * results screen, unless it is the appended clear-history row. History reads go through
 * HistoryKeywordDao, which is opened and closed on each call.
 */
package com.selrovik.pai;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.SearchHistoryAdapter;
import com.selrovik.pai.adapter.SearchSuggestionAdapter;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.database.HistoryKeywordDao;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchForKeywordActivity extends ListActivity {
	EditText searchEdit;
	Button searchButton;
	private ArrayList historyList;
	ArrayList shopList;
	SearchSuggestionAdapter shopAdapter;
	SearchHistoryAdapter historyAdapter;
	/**
	 * onListItemClick compares this by identity with shopAdapter to decide whether a position
	 * indexes shopList or historyList.
	 */
	BaseAdapter currentAdapter;
	HistoryKeywordDao historyStore;
	private PaiApp app;
	private Button backButton;
	private String searchUrl;

	private void initViews() {
		this.searchEdit = ((EditText) findViewById(R.id.search_edit));
		this.searchButton = ((Button) findViewById(R.id.search_button));
		this.backButton = ((Button) findViewById(R.id.search_back_button));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.searchEdit
				.setOnEditorActionListener(new SearchKeywordEditorActionListener(
						this));
		this.searchEdit.addTextChangedListener(new SearchKeywordTextWatcher(
				this));
		this.searchButton
				.setOnClickListener(new SearchKeywordClearListener(this));
	}

	private void openShop(int shopId) {
		Bundle bundle = new Bundle();
		bundle.putInt("shopId", shopId);
		IntentUtil.redirect(this, ShopInfosActivity.class, false, bundle);
	}

	/**
	 * A null or empty keyword clears the suggestions immediately and skips the network call.
	 */
	void searchShops(String keyword) {
		if (TextUtils.isEmpty(keyword)) {
			this.shopList.clear();
			this.shopAdapter.notifyDataSetChanged();
			return;
		}
		HashMap params = new HashMap();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		params.put("cid", PaiApp.userConfig.getCityId());
		params.put("keyword", keyword);
		// Always asks for the first page only: offset 0, at most 30 items.
		params.put("offset", "0");
		params.put("limit", "30");

		JsonResponse jsonResponse = new JsonResponse();
		SearchKeywordCallback callback = new SearchKeywordCallback(this,
				jsonResponse);
		TaskUtil.startTask(callback, this.searchUrl, params);
	}

	final void loadHistory() {
		Logger.log("getHistoryData 1 ");
		this.historyStore = new HistoryKeywordDao(this);
		ArrayList items = this.historyStore.getHistoryKeywords();
		// The clear-history row is appended only when at least one keyword exists, so an empty
		// history shows no rows at all.
		if ((items != null) && (items.size() > 0))
			items.add("清空搜索记录");
		// The DAO is closed right after the read, and a new one is created on every call.
		this.historyStore.close();
		this.historyList = items;
		this.historyAdapter.setItems(this.historyList);
		Logger.log("getHistoryData 2 =" + this.historyList.size());
		this.historyAdapter.notifyDataSetChanged();
	}

	/**
	 * History writes and clears run on new threads so the database work stays off the UI thread.
	 */
	private void saveHistory(String key) {
		new Thread(new SearchKeywordRunnable(this, key)).start();
	}

	private void clearHistory() {
		new Thread(new SearchKeywordShowRunnable(this)).start();
	}

	final void openSearchResults(String keyword) {
		Bundle bundle = new Bundle();
		bundle.putString("cityId", PaiApp.userConfig.getCityId());
		bundle.putString("keyword", keyword);
		IntentUtil.redirect(this, SearchResultsActivity.class, false, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_keyword);

		this.app = ((PaiApp) getApplication());
		app.registerActivity(this);
		com.analytics.agent.Analytics.onCreate(this);
		this.searchUrl = PaiApp.buildApiUrl("Shop.getShopListByKeywordV2");
		initViews();
		Logger.log("SearchForKeywordActivity oncreate");
		this.shopList = new ArrayList();
		this.historyList = new ArrayList();
		this.shopAdapter = new SearchSuggestionAdapter(this, shopList);
		this.historyAdapter = new SearchHistoryAdapter(this, this.historyList);
		setListAdapter(this.historyAdapter);
		this.currentAdapter = this.historyAdapter;
		loadHistory();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.shopList.clear();
		this.historyList.clear();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		if (this.currentAdapter == this.shopAdapter) {
			GeoPoint2 point = (GeoPoint2) this.shopList.get(position);
			String keyword = point.getName();
			Logger.log("data = " + keyword);
			saveHistory(keyword);

			// A suggestion with id -1 or with no address is treated as a plain keyword and opens
			// the results screen; any other suggestion opens that shop by id.
			if ((point.getId() == -1) || (point.getAddress() == null))
				openSearchResults(keyword);
			else
				openShop(point.getId());
		} else{
			String keyword = (String) this.historyList.get(position);
			// The clear row is recognised by its text, so a stored keyword with exactly that text
			// would also trigger a clear.
			if (keyword.equals("清空搜索记录")) {
				clearHistory();
				// The visible list is emptied at once while the database delete runs on its own
				// thread.
				this.historyList.clear();
				this.historyAdapter.notifyDataSetChanged();
			} else {
				openSearchResults(keyword);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.Analytics.onResume(this);
	}
}

/*
 * Loads the shop's dish names into foods, which the list adapter shows and which filterFoods
 * searches. onCreate wires the search box, loading area, pull-to-refresh list and item taps to
 * their listeners, then calls loadFoods. The answer comes back through onFoodsLoaded, which
 * refills the list or shows an error with a tap to retry. confirmSelection returns the chosen name
 * and closes the screen.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.TextItemAdapter;
import com.selrovik.pai.layout.ClearBtnEditText;
import com.selrovik.pai.util.LoadingHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the dish for a photo: the dishes already published at the shop ("id" extra), filtered by
 * what is typed, or a new one. The name goes back as "foodname" with result code 101.
 */
public class FoodSelectActivity extends BaseActivity {

	/** The list's items, replaced as the search text changes. */
	static class FoodAdapter extends TextItemAdapter {
		FoodAdapter(Context context, List list) {
			super(context, list);
		}

		/**
		 * This only swaps the list reference, so the caller must still call notifyDataSetChanged
		 * before the list redraws.
		 */
		void setData(List list) {
			items = list;
		}
	}

	ClearBtnEditText searchEdit;
	PullToRefreshListView refreshList;
	LinearLayout loadingContainer;
	LoadingHelper loadingHelper;
	FoodAdapter adapter;
	/**
	 * Starts empty, so the list shows nothing until the first answer arrives; the adapter is built
	 * on this same list.
	 */
	List<String> foods = new ArrayList<String>();
	private int shopId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_select);
		// Without an "id" extra this is 0, and the request still goes out with shopid=0.
		shopId = getIntent().getIntExtra("id", 0);
		searchEdit = (ClearBtnEditText) findViewById(R.id.food_search);
		searchEdit.addTextWatcher(new FoodSelectTextWatcher(this));
		loadingContainer = (LinearLayout) findViewById(R.id.food_loading);
		loadingContainer.setOnClickListener(new FoodSelectClickListener(this));
		loadingHelper = new LoadingHelper(this, loadingContainer, new Handler());
		refreshList = (PullToRefreshListView) findViewById(R.id.food_list);
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new FoodSelectRefreshListener(this));
		adapter = new FoodAdapter(this, foods);
		ListView listView = (ListView) refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FoodSelectItemClickListener(this));
		// This runs last because onFoodsLoaded touches the list, adapter and loading helper, which
		// must already exist.
		loadFoods();
	}

	final void loadFoods() {
		// Retry taps stay off while a request is running; only the error paths in onFoodsLoaded
		// turn them back on.
		loadingContainer.setClickable(false);
		loadingHelper.showLoading();
		// The shop id is joined with "&", so the built API URL already carries a query string.
		String url = PaiApp.buildApiUrl("Shop.getFoodList") + "&shopid=" + shopId;
		TaskUtil.startTask(new FoodSelectCallback(this), url);
	}

	/** Fills the list from the answer's result.list of dish names. */
	final void onFoodsLoaded(Object data) {
		// The pull indicator is reset first, so it stops on success, on server error and on a
		// parse failure alike.
		refreshList.onRefreshComplete();
		JsonResponse response = new JsonResponse();
		response.parseResponse(data);
		try {
			if (response.getStatus() != 200) {
				// If "errormsg" is missing, getString throws and the catch below shows the generic
				// network error instead.
				loadingHelper.showError(response.getResult().getString("errormsg"));
				loadingContainer.setClickable(true);
				return;
			}
			JSONArray list = response.getResult().getJSONArray("list");
			// Clearing happens only after the status check, so a failed reload keeps the dishes
			// already shown.
			foods.clear();
			for (int i = 0; i < list.length(); i++) {
				foods.add(list.getString(i));
			}
		} catch (JSONException e) {
			loadingHelper.showError(getString(R.string.error_network_error));
			loadingContainer.setClickable(true);
			return;
		}
		loadingHelper.hideContainer();
		adapter.setData(foods);
		adapter.notifyDataSetChanged();
	}

	/** The dishes containing key, then an entry to add key as a new dish unless it is listed. */
	final List<String> filterFoods(String key) {
		List<String> found = new ArrayList<String>();
		for (String food : foods) {
			// The match is case-sensitive: for key "noodles", "Beef noodles" matches and "Noodles"
			// does not. An empty key matches every dish.
			if (food.contains(key)) {
				found.add(food);
			}
		}
		// The add-new entry is left out only on an exact, whole-name match, so "noodle" still
		// offers a new dish beside "Beef noodles".
		if (!foods.contains(key)) {
			found.add(getString(R.string.food_add_new) + key);
		}
		return found;
	}

	final void confirmSelection(String food) {
		Intent intent = new Intent();
		intent.putExtra("foodname", food);
		// Without the finish that follows, the caller's onActivityResult would not receive this
		// result.
		setResult(101, intent);
		finish();
	}
}

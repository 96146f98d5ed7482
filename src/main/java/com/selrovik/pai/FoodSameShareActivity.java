/*
 * Builds a pull-to-refresh list headed by the passed title and fills it through loadData, which
 * runs on create and on every pull. Each request sends paiId, the current offset and a page size
 * of 20. FoodSameShareCallback handles the reply and shares items, adapter and offset with this
 * activity.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.selrovik.common.listener.FinishActivityListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.PaiListAdapter;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The other shares of the same dish as one pai, opened from its detail page and paged by offset
 * and limit. A row opens that share's detail page, its photo the sharer's home.
 */
public class FoodSameShareActivity extends BaseActivity {
	PullToRefreshListView listView;
	LoadingHelper loadingHelper;
	LinearLayout loadingContainer;
	PaiListAdapter adapter;
	/**
	 * The adapter is built over this same list, so changes to it show once the adapter is
	 * notified.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Starts at 0, and nothing in this class advances it; loadData keeps asking for the first page
	 * unless another class changes the value.
	 */
	int offset;
	private String pageSize = "20";
	private String title;
	private String paiId;

	/**
	 * Title and paiId travel in the bundle under the keys onPageCreate reads back.
	 */
	public static void start(Context context, String title, String paiId) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("paiId", paiId);
		IntentUtil.redirect(context, FoodSameShareActivity.class, false, bundle);
	}

	@Override
	protected void onPageCreate(Bundle savedInstanceState) {
		super.onPageCreate(savedInstanceState);
		title = getIntent().getStringExtra("title");
		paiId = getIntent().getStringExtra("paiId");

		PullRefreshListView list = new PullRefreshListView(this);
		setLayoutView(list);
		listView = list.getRefreshView();
		loadingContainer = list.getLoadingLayout();
		loadingHelper = new LoadingHelper(this, loadingContainer, new Handler());
		loadingContainer.setOnClickListener(new FoodSameShareClickListener(this));
		// Every pull, whatever its direction, calls loadData with the current offset rather than
		// resetting it.
		listView.setOnRefreshListener(refreshView -> loadData());

		backButton.setOnClickListener(new FinishActivityListener(this));
		titleText.setText(title);
		// The adapter is in place before the first loadData, so the reply has a list to refresh.
		adapter = new PaiListAdapter(this, items, title);
		listView.getRefreshableView().setAdapter(adapter);
		loadData();
	}

	final void loadData() {
		loadingHelper.showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", paiId);
		params.put("offset", offset + "");
		params.put("limit", pageSize);
		TaskUtil.startTask(new FoodSameShareCallback(this), PaiApp.buildApiUrl("Pai.getSameShareList"), params);
	}
}

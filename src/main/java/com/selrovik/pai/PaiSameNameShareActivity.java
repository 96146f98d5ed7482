/*
 * Lists items that share one food name at one shop. onPageCreate builds a PullRefreshListView,
 * wires a LoadingHelper onto its loading layout and attaches a SameNameListAdapter over itemList.
 * It then reads shopId and foodName from extras, sets the title and calls loadData. loadData
 * requests a page by shop id, encoded name, offset and limit through a SameNameCallback.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.listener.FinishActivityListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.SameNameListAdapter;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.SameNameListData;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.PullRefreshListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class PaiSameNameShareActivity extends BaseActivity
{
	/********************************* views ****************************************/
	PullToRefreshListView pullListView;
	LoadingHelper loadingHelper;
	private ListView listView;
	
	/********************************* adapters ****************************************/
	
	SameNameListAdapter adapter;
	
	/********************************* data ****************************************/
	ArrayList itemList = new ArrayList(); // 列表数据
	
	/*********************************  paging   ****************************************/
	int totalCount;
	/**
	 * Starts at 0 as an int field default and is sent as the "offset" parameter.
	 */
	int offset;
	private String pageSize = "20";
	
	private String shopId;
	private String foodName;
	
	public static void start(Context context, String shopId, String foodName)
	{
		Bundle bundle = new Bundle();
		bundle.putString("shopId", shopId);
		bundle.putString("foodName", foodName);
		IntentUtil.redirect(context, PaiSameNameShareActivity.class, false, bundle);
	}
	
	/**
	 * If items are already listed, a failure only ends the refresh and shows a toast; with an
	 * empty list the loading area shows the error instead.
	 */
	void showError(String message)
	{
		pullListView.onRefreshComplete();
		if (itemList.size() > 0)
		{
			loadingHelper.hide();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		else
		{
			loadingHelper.showError(message);
		}
	}
	
	@Override
	protected void onPageCreate(Bundle savedInstanceState)
	{
		super.onPageCreate(savedInstanceState);
		
		PullRefreshListView list = new PullRefreshListView(this);
		setLayoutView(list);
		
		pullListView = list.getRefreshView();
		listView = pullListView.getRefreshableView();
		loadingHelper = new LoadingHelper(this, list.getLoadingLayout(), new Handler());
		
		list.getLoadingLayout().setOnClickListener(new LoadingClickListener(this));
		adapter = new SameNameListAdapter(this, itemList);
		listView.setAdapter(adapter);
		
		// parseIntent must run before initViews and loadData, because they read foodName and
		// shopId.
		parseIntent();
		initViews();
		loadData();
	}
	
	private void initViews()
	{
		backButton.setOnClickListener(new FinishActivityListener(this));
		
		titleText.setText(foodName);
	}
	
	private void parseIntent()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			shopId = bundle.getString("shopId");
			foodName = bundle.getString("foodName");
		}
	}
	
	final void loadData()
	{
		loadingHelper.showLoading();
		
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("shopid", shopId);
		
		try
		{
			// The name is URL-encoded as UTF-8, so a space becomes "+" and non-ASCII characters
			// become %XX byte escapes; if the encoding is unsupported, the raw name is sent.
			String encodeName = URLEncoder.encode(foodName, "UTF-8");
			params.put("name", encodeName);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			params.put("name", foodName);
		}
		
		params.put("offset", offset + "");
		params.put("limit", pageSize);
		
		RequestManager.getInstance().getSameNameList(params, new SameNameListData(), new SameNameCallback(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
	}
}

/*
 * Lets the user pick interests from a grid and save them. start opens the screen for a result and
 * passes any items already selected, which readExtras copies into selectedList. loadInterests
 * requests the full list through InterestListCallback, and submitInterests joins the selected ids
 * and sends them through InterestSaveCallback.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.InterestData;
import com.selrovik.pai.netdata.InterestListData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HobbyListActivity extends BaseActivity{

	private GridView gridView;
	
	private LinearLayout loadingLayout;
	
	final int maxCount=5;
	
	LoadingHelper loadingHelper;
	com.selrovik.pai.adapter.HobbyAdapter adapter;
	ArrayList selectedNames = new ArrayList();

	ArrayList selectedList=new ArrayList();
	int selectedCount=0;
	
	/**
	 * The list extra is added only when it is non-empty, so a null or empty list arrives as no
	 * "list" key and selectedList starts empty.
	 */
	public static void start(Context context, ArrayList list, int requestCode) {
		Bundle bundle = new Bundle();
		if(list != null && list.size() > 0) {
			bundle.putSerializable("list", list);
		}
		IntentUtil.redirectForResult(context, HobbyListActivity.class, bundle, requestCode);
	}
	
	void showToast(String message) {
		Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the message in the full-screen error state rather than as a toast.
	 */
	final void showMessage(String str) {
        loadingHelper.showError(str);
    }
	
	private void readExtras(){
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			ArrayList list=(ArrayList)bundle.getSerializable("list");
			if(list!=null){
				selectedList.addAll(list);
				// selectedCount starts equal to the number of items passed in.
				selectedCount=selectedList.size();
			}
		}
	}
	
	/*
	 * 按钮操作
	 */
	
	final void submitInterests() {
		// Builds a comma-separated id string. Ids 3 and 7 give "3,7,", and the trailing comma is
		// cut to leave "3,7". An empty selection sends an empty string.
		String interests = "";
		for (int i = 0; i < selectedList.size(); i++) {
			interests += (((InterestData)selectedList.get(i)).id + ",");
		}
		if(interests.length() > 0)
			interests = interests.substring(0, interests.length() - 1);
		final Map<String,String> params=new HashMap<String,String>();
    	params.put("interests", interests);
    	RequestManager.getInstance().saveInterests(params, new InterestSaveCallback(this));
	}
	
	
	private void initViews() {
		setHeaderTitle(getString(R.string.interest_chosen));
		setRightButton(getString(R.string.save),new HobbySaveClickListener(this));
		
		gridView = (GridView) findViewById(R.id.grid);
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setOnClickListener(new HobbyRetryClickListener(this));
        loadingHelper = new LoadingHelper(this,loadingLayout,new Handler());
		
		gridView.setOnItemClickListener(new HobbyItemClickListener(this));
	}
	
	final void loadInterests(){
		loadingHelper.showLoading();
		RequestManager.getInstance().requestInterestList(new InterestListData(), new InterestListCallback(this));
	}
	
	/*
	 * App生命周期
	 */
	@Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.hobby_list);

		// Extras are read before the grid exists. initViews must run before loadInterests, which
		// uses loadingHelper.
		readExtras();

		initViews();

		adapter=new com.selrovik.pai.adapter.HobbyAdapter(this,selectedNames);
		gridView.setAdapter(adapter);
		loadInterests();
	}

}

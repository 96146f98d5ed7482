/*
 * Shows a paged list of shops for the user's city in a pull-to-refresh list. loadShopList requests
 * one page of `limit` items starting at `offset`, and onShopListResult parses a response into
 * shopList, advances offset, refreshes the adapter and picks the pull mode. The footer view serves
 * as the loading, empty and error indicator through statusHelper, and it is clickable only after a
 * non-200 status or a parse failure. onCreate must run initViews first, because statusHelper, the
 * adapter and the listeners all need the views that initViews looks up.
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
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.DayShopAdapter;
import com.selrovik.pai.data.OptionItem;
import com.selrovik.pai.util.LoadingStateView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListActivity extends BaseActivity{
    LinearLayout footerView;
    LoadingStateView statusHelper;

    private PullToRefreshListView pullListView;
    private ListView listView;
    private DayShopAdapter adapter;
    private ArrayList shopList;
    /**
     * Created with the activity instance, so it already exists when onCreate attaches it to the
     * pull list.
     */
    OnRefreshListener2 refreshListener = new PullRefreshListener(this);

    private int totalCount;
    private int limit = 10;
    /**
     * Index of the next item to request. It starts at 0 and grows by limit after each successful
     * page that has a positive count.
     */
    int offset;
    /**
     * onShopListResult shows error messages only while this is false, and it resets the flag to
     * false at the end of every result.
     */
    private boolean loading = false;
    /*
     * 数据加载
     */
    final void loadShopList(){
        String url = PaiApp.buildApiUrl("ShopTopic.getDaysShopList");
        HashMap params = new HashMap();
        params.put("cid", PaiApp.userConfig.getCityId());
        // offset and limit are sent as strings. With offset 20 and limit 10, the server is asked
        // for items 20 to 29, which is the third page.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        ShopListTaskCallback callback = new ShopListTaskCallback(this);
        // The request runs through TaskUtil with a callback that holds this activity.
        TaskUtil.startTask(callback, url, params);
    }
    final void onShopListResult(int status, JSONObject json) {
        try{
            //解析返回的JSON数据
            if (status == 200) {
                totalCount = json.getInt("count");
                if(totalCount > 0){
                    // A result for offset 0 replaces the list instead of appending to it, so
                    // reloading from the start does not duplicate shops.
                    if(offset ==0)
                        shopList.clear();
                    JSONArray array = json.getJSONArray("list");
                    for(int i=0; i<array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);
                        OptionItem item = new OptionItem();
                        item.setIndex(obj.getInt("Id"));
                        item.setValue(obj.getString("Image"));
                        item.setLabel(obj.getString("Content"));
                        item.setHint(obj.getString("CreateTime"));
                        shopList.add(item);
                    }
                    // The offset advances by limit rather than by the array length, so a short
                    // last page of 5 items still moves the offset forward by 10.
                    offset+= limit;
                    adapter.notifyDataSetChanged();
                    statusHelper.stopLoading();
                }else{
                    // A count of 0 leaves the list untouched and shows the not-yet-open message in
                    // the footer.
                    String tip = "该城市暂未开放，敬请期待";
                    statusHelper.showNoResultDefault(tip);
                }
                footerView.setClickable(false);
            } else {
                if(!loading){
                    String msg = json.getString("errormsg");
                    // With nothing on screen the error fills the footer; if items are already
                    // loaded, they stay visible and the message is only toasted.
                    if(shopList.size() == 0){
                        statusHelper.showError(msg);
                    }else{
                        statusHelper.stopLoading();
                        Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                footerView.setClickable(true);
            }
        } catch (JSONException e) {
            if(!loading){
                if(shopList.size()>0){
                    statusHelper.stopLoading();
                    Toast.makeText(this.getApplicationContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }else{
                    statusHelper.showError(getString(R.string.no_data));
                }
            }
            e.printStackTrace();
            footerView.setClickable(true);
        }
        // Runs for every outcome, so the pull indicator always stops spinning.
        pullListView.onRefreshComplete();
        // For example, with totalCount 25 and pages of 10, 10 and 5, the list reaches 25 and only
        // pull-from-start stays enabled; at 20 items, both ends stay active. After an error,
        // totalCount keeps its previous value.
        if(shopList.size()>= totalCount){
            pullListView.setMode(Mode.PULL_FROM_START);
        }else{
            pullListView.setMode(Mode.BOTH);
        }
        loading = false;
    }

	private void initViews() {
    	TextView titleView = (TextView) findViewById(R.id.tv_title);
    	Button rightButton = (Button) findViewById(R.id.btn_right);
    	rightButton.setVisibility(View.GONE);
    	ImageView leftButton = (ImageView) findViewById(R.id.btn_left);
    	leftButton.setOnClickListener(new BackClickListener(this));
    	titleView.setText("每日一店");
		

    	pullListView = (PullToRefreshListView)this.findViewById(R.id.listview);
    	listView = pullListView.getRefreshableView();
    	// Looked up here because onCreate passes this view to LoadingStateView and gives it a
    	// click listener.
    	footerView = (LinearLayout) findViewById(R.id.footer); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoplist);
		initViews();

		//初始化信息栏
        statusHelper = new LoadingStateView(this, footerView, new Handler());
        // Created before the adapter and the first load, because the adapter displays this same
        // list object and the result handler clears and appends to it.
        shopList = new ArrayList();
		adapter = new DayShopAdapter(this, shopList);
        listView.setAdapter(adapter);
        pullListView.setOnRefreshListener(refreshListener);
        footerView.setOnClickListener(new ShopListFooterClickListener(this));
        // The first request goes out with offset 0.
        loadShopList();
	}
}

/*
 * Shows the entries of a single top list identified by topId, with a share button in the header.
 * Callers launch it through start, which packs topId, title and cover into the extras. onCreate
 * reads them back in readExtras before initViews, because initViews sets the header text from
 * title. loadInfo shows the footer's loading state and requests Top.getInfo for topId through
 * TopInfoListLoadCallback. shareTop hands the same three values to the ShareUtil instance, and
 * onActivityResult forwards every result to it.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.ContactListAdapter;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TopInfoListActivity extends BaseActivity{
	String topId, title, cover;
	ArrayList items = new ArrayList();
	ContactListAdapter adapter;
	
	ImageView backButton;
	TextView titleView;
	Button rightButton;
	LinearLayout footerView;
	LoadingHelper statusHelper;
	PullToRefreshListView pullListView;
	ListView listView;
    private ShareUtil resultHelper = new ShareUtil();
    
    private void readExtras() {
    	Bundle extras = getIntent().getExtras();
    	// Without extras, all three fields stay null, and the title view is set to null text.
    	if(extras != null){
    		topId = extras.getString("topId");
    		title = extras.getString("title");
    		cover = extras.getString("cover");
    	}
    }
	
	public static void start(Context context, String topId, String title, String cover) {
		Bundle b = new Bundle();
		b.putString("topId", topId);
		b.putString("title", title);
		b.putString("cover", cover);
		IntentUtil.redirect(context, TopInfoListActivity.class, false, b);
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_left);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		// Uses title, so readExtras must already have run.
		titleView.setText(title);
		
		rightButton = (Button)this.findViewById(R.id.btn_right);
   	 	rightButton.setBackgroundResource(R.drawable.share_button);
   	 	rightButton.setText(getString(R.string.label_share));
   	 	rightButton.setOnClickListener(new TopInfoListHeaderClickListener(this));
   	 	
   	 	pullListView = (PullToRefreshListView) findViewById(R.id.listview);
        listView = pullListView.getRefreshableView();
        // Pull gestures are disabled, so the list is filled only through loadInfo.
        pullListView.setMode(Mode.DISABLED);
        // The adapter is built over the same items list that the field exposes.
        adapter = new ContactListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.list_selector);
        listView.setOnItemClickListener(new TopInfoListItemClickListener(this));
        listView.setOnScrollListener(new TopInfoListScrollListener(this));
        footerView = (LinearLayout) findViewById(R.id.footer);
        // Needs footerView, so this must follow the findViewById call just above.
        statusHelper = new LoadingHelper(this, footerView, new Handler());
        footerView.setOnClickListener(new TopInfoListFooterClickListener(this));
	}
	
	final void loadInfo(){
		statusHelper.showLoading();
		HashMap params = new HashMap();
		params.put("id", topId);
		String url = PaiApp.buildApiUrl("Top.getInfo");
		TopInfoListLoadCallback callback = new TopInfoListLoadCallback(this);
		TaskUtil.startTask(callback, url, params);
	}
	
	/*
     * 分享榜单
     */
    final void shareTop(){
    	Bundle b = new Bundle();
    	// String concatenation turns a null topId into the text "null" instead of throwing.
    	b.putString("id", ""+topId);
		b.putString("name", title);
		b.putString("cover", cover);
    	resultHelper.show2(TopInfoListActivity.this, b , 8);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		resultHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_info_layout);
		readExtras();
		initViews();
		// Must come after initViews, because it calls statusHelper.showLoading.
		loadInfo();
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

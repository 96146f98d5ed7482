/*
 * Shows a four-column pull-to-refresh grid of users fetched for a given user id, using one of two
 * server methods chosen by a category number, 20 users per request. start puts the user id and
 * category into the intent extras. onCreate then builds the views, readArguments picks the API
 * method and titles and builds the request parameters, and loadUsers asks for the first page.
 * Callback and listener classes receive this activity and work on its package-visible fields such
 * as users, adapter, offset and loadingHelper.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshGridView;
import com.selrovik.pai.adapter.DouziGridAdapter;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

public class UserFollowActivity extends BaseActivity{

	ImageView backButton;
	private TextView titleView;
	Button actionButton;
	LinearLayout loadingContainer;
	PullToRefreshGridView gridRefresh;
	private GridView gridView;
	LoadingHelper loadingHelper;
	DouziGridAdapter adapter;
	private String userId;
	ArrayList users;
	/**
	 * 0 selects the follow-list method and 1 selects the fans method; any other value leaves
	 * apiUrl and title unset.
	 */
	int category;
    private String apiUrl;
    private String title;
    /**
     * Request parameters built once in readArguments; each call to loadUsers only overwrites the
     * offset entry.
     */
    private HashMap params;
	private String uid;
	private String ssid;
	int offset = 0;
    private int pageSize = 20;
    PaiApp app;
    /**
     * True when the viewed user id equals the logged-in user's id; it chooses between the self and
     * other title strings.
     */
    boolean isSelf = false;
	
	/**
	 * Must run before readArguments, which writes to titleView and attaches the adapter to
	 * gridView.
	 */
	private void initViews() {
		loadingContainer = (LinearLayout)findViewById(R.id.loading);
		loadingHelper = new LoadingHelper(this, loadingContainer, new Handler());
		loadingContainer.setOnClickListener(new FollowReloadClickListener(this));
		
		gridRefresh = (PullToRefreshGridView)findViewById(R.id.grid_refresh_view);
		gridRefresh.setOnRefreshListener(refreshListener);

		gridView = (GridView)gridRefresh.getRefreshableView();
    	gridView.setOnScrollListener(new ImageScrollListener());
    	gridView.setNumColumns(4);	

		// Spacing is given in dp and converted to pixels for the screen density: 17 dp between
		// rows and 19 dp between columns.
		int vSpace = PhoneInfoUtil.dip2px(this,17.0F);
		int hSpace = PhoneInfoUtil.dip2px(this,19.0F);
	
		gridView.setVerticalSpacing(vSpace);
		gridView.setHorizontalSpacing(hSpace);
		
		backButton = (ImageView)findViewById(R.id.topbar_left_btn);
		actionButton = (Button)findViewById(R.id.topbar_right_btn);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView)findViewById(R.id.topbar_title_view);
		
		actionButton.setText(getString(R.string.operation_iniviteTa));
		actionButton.setOnClickListener(new FollowInviteClickListener(this));
	}

	/**
	 * The field initialiser runs before onCreate, so the listener already exists when initViews
	 * registers it.
	 */
	private PullToRefreshBase.OnRefreshListener2 refreshListener = new FollowRefreshListener(this);

	/**
	 * The extras written here, "userId" and "cate", are the keys readArguments reads back.
	 */
	public static void start(Context context,int category,String userId){
		Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("cate", category);
        IntentUtil.redirect(context, UserFollowActivity.class, false, bundle);
	}
	
	/**
	 * Reuses params, so uid, ssid, userid and limit are sent on every request along with the
	 * current offset. Example: offset 40 is sent as the string "40" next to limit "20".
	 */
	final void loadUsers(boolean callFromUploader, boolean refresh) {
		loadingHelper.showLoading();
		params.put("offset", Integer.toString(offset));
		TaskUtil.startTask(new FollowListCallback(this), apiUrl, params);
	}
	
    /**
     * Needs extras carrying "userId", since the id is compared with the logged-in user's id
     * without a null check. The users list and adapter are created here, after the views exist.
     */
    private void readArguments() {
        Bundle arguments = getIntent().getExtras();
        userId = arguments.getString("userId");
        category =arguments.getInt("cate");
        if(userId.equals(PaiApp.userConfig.getUserId())){
        	isSelf = true;
        }else{
        	isSelf = false;
        }
        if(category == 0){
        	apiUrl = PaiApp.buildApiUrl("Follow.getFollowUserByUid");
        	if(isSelf){
        		titleView.setText(getString(R.string.title_user_follow_for_self));
        	}else{
        		titleView.setText(getString(R.string.title_user_follow_for_other));
        	}
        	title = getString(R.string.title_findDouzi);
        }else if(category == 1){
        	apiUrl = PaiApp.buildApiUrl("PaiUserInfo.getFansByUid");
        	if(isSelf){
        		titleView.setText(getString(R.string.title_user_fans_for_self));
        	}else{
        		titleView.setText(getString(R.string.title_user_fans_for_other));
        	}
        	title = getString(R.string.operation_findPeople);
        }
        uid = PaiApp.userConfig.getUserId();
        ssid = PaiApp.userConfig.getSsid();
        users = new ArrayList();
        adapter = new DouziGridAdapter(this, users);
        gridView.setAdapter(adapter);
        params = new HashMap();
        params.put("uid", uid);
        params.put("ssid", ssid);
        params.put("userid", userId);
        params.put("limit", Integer.toString(pageSize));
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_user_follow);
            app = (PaiApp)getApplication();
            initViews();
            readArguments();
            loadUsers(false,false);
    }

    @Override
    protected void onDestroy() {
            super.onDestroy();
    }

    @Override
    protected void onPause() {
            super.onPause();
    }

    @Override
    protected void onResume() {
            super.onResume();
    }	
}

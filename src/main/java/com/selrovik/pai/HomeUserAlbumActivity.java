/*
 * Shows a user's albums in a two-page ViewPager: page 0 lists albums the user created, page 1
 * lists albums the user follows. Each page is a pull-to-refresh list with its own footer
 * LoadingHelper, data list and offset. onCreate resolves the user id, builds the title bar, tabs
 * and pages, then installs the created-albums adapter and requests its first page. Tab clicks,
 * page changes and item clicks go to separate listener classes that receive this activity, and
 * requests report to callback classes started through TaskUtil.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.SpecialAdapter;
import com.selrovik.pai.adapter.ViewListPagerAdapter;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

//用户相册页面
public class HomeUserAlbumActivity extends BaseActivity{
	ImageView backButton;    
	TextView titleView;
	Button actionButton;
	
	RelativeLayout leftTabLayout;
	RelativeLayout rightTabLayout;
	
	TextView leftTabText;
	TextView rightTabText;
	
	ImageView leftTabIndicator;
	ImageView rightTabIndicator;
    
    ViewPager pager;
    ViewListPagerAdapter pagerAdapter;
    
    PullToRefreshListView albumRefresh;
    ListView albumList;
    LinearLayout albumFooter;
    LoadingHelper albumLoader;
    
    PullToRefreshListView followRefresh;
    ListView followList;
    LinearLayout followFooter;
    LoadingHelper followLoader;
   
    ArrayList albumData;
    ArrayList followData;
    
    SpecialAdapter albumAdapter;
    SpecialAdapter followAdapter;
    
    /**
     * Sent as "limit", so each page request asks for up to 9 albums.
     */
    int pageSize = 9;
    /**
     * Sent as "offset" for the next page of each list.
     */
    int albumOffset = 0, followOffset = 0;
    boolean showingAlbums = true;
    int currentTab = 0;
    // Whose albums: the user another home passes as "userId", else mine.
    String userId;
    
    /**
     * Created at field initialization with this activity. initViews attaches them once the lists
     * exist.
     */
    AdapterView.OnItemClickListener albumItemClickListener = new CreatedAlbumItemClickListener(this);
    
    AdapterView.OnItemClickListener followItemClickListener = new FollowedAlbumItemClickListener(this);
    
	/**
	 * initPagers must run after pager is found, because it sets the pager's adapter. The item
	 * listeners are attached afterwards because initPagers creates albumList and followList.
	 */
	private void initViews() {
		findViewById(R.id.titleLayout).setBackgroundColor(getResources().getColor(R.color.white));
		
		backButton = (ImageView)this.findViewById(R.id.left1BackImageView);
		titleView = (TextView)this.findViewById(R.id.middleTextView);
		actionButton = (Button)findViewById(R.id.right1Button);
		
		actionButton.setVisibility(View.GONE);
		
		titleView.setText(getString(R.string.profile_title_album));
		backButton.setOnClickListener(new BackClickListener(this));
		
		leftTabLayout = (RelativeLayout)this.findViewById(R.id.toTimeOrderLayout);
		rightTabLayout = (RelativeLayout)this.findViewById(R.id.toCollectLayout);
		leftTabText = (TextView)this.findViewById(R.id.timeorderText);
		rightTabText = (TextView)this.findViewById(R.id.collectText);
		leftTabIndicator = (ImageView)this.findViewById(R.id.arrow1ImageView);
		rightTabIndicator = (ImageView)this.findViewById(R.id.arrow2ImageView);
		
		leftTabText.setText(getString(R.string.profile_albumtab_my));
		rightTabText.setText(getString(R.string.profile_albumtab_followed));
		// Sets the initial look with the left (created albums) label highlighted.
		switchTab(true);
		
		leftTabLayout.setOnClickListener(new AlbumTab0ClickListener(this));
		
		rightTabLayout.setOnClickListener(new AlbumTab1ClickListener(this));
		
		pager = (ViewPager)findViewById(R.id.mViewPager);
		
		initPagers();
		
		pager.setOnPageChangeListener(new AlbumPageChangeListener(this));
		
		albumList.setOnItemClickListener(albumItemClickListener);
		followList.setOnItemClickListener(followItemClickListener);
	}
	
	/**
	 * true gives the left label a green background with white text and shows the right indicator.
	 * false swaps both colors and indicators.
	 */
	final void switchTab(boolean tab) {
		if (tab) {
			rightTabIndicator.setVisibility(View.VISIBLE);
			rightTabText.setBackgroundColor(getResources().getColor(R.color.white));
			rightTabText.setTextColor(getResources().getColor(R.color.black));
			
			leftTabIndicator.setVisibility(View.INVISIBLE);
			leftTabText.setBackgroundColor(getResources().getColor(R.color.green_color));
			leftTabText.setTextColor(getResources().getColor(R.color.white));
		}else {
			rightTabIndicator.setVisibility(View.INVISIBLE);
			rightTabText.setBackgroundColor(getResources().getColor(R.color.green_color));
			rightTabText.setTextColor(getResources().getColor(R.color.white));
			
			leftTabIndicator.setVisibility(View.VISIBLE);
			leftTabText.setBackgroundColor(getResources().getColor(R.color.white));
			leftTabText.setTextColor(getResources().getColor(R.color.black));
		}
	}
    
    /**
     * Both pages inflate the same layout, so each view is looked up in its own page root to get
     * separate objects. Pull-up does nothing; only pull-down and footer taps load.
     */
    private void initPagers() {
    	View item0 = getLayoutInflater().inflate(R.layout.home_not_my_v3_piclayout, null);
    	View item1 = getLayoutInflater().inflate(R.layout.home_not_my_v3_piclayout, null);
    	
    	albumRefresh = (PullToRefreshListView)item0.findViewById(R.id.FoodRefreshEasyList);
		albumList = albumRefresh.getRefreshableView();
		albumRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadAlbums();
			}  
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {   
			}
		});
		
		albumFooter = (LinearLayout)item0.findViewById(R.id.listFooterLayout);
		albumLoader = new LoadingHelper(this, albumFooter, new Handler());
		
		followRefresh = (PullToRefreshListView)item1.findViewById(R.id.FoodRefreshEasyList);
		followList = followRefresh.getRefreshableView();
		followList.setSelector(R.drawable.album_line);
		followRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadFollowAlbums();
			}  
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {   
			}
		});
		
		followFooter = (LinearLayout)item1.findViewById(R.id.listFooterLayout);
		followLoader = new LoadingHelper(this, followFooter, new Handler());
	    ArrayList inflaterList = new ArrayList();
		
	    inflaterList.add(item0);
	    inflaterList.add(item1);
	    // List order sets page order: index 0 is created albums, index 1 is followed albums.
	    pagerAdapter = new ViewListPagerAdapter(this, inflaterList);
	    
	    pager.setAdapter(pagerAdapter);
	    
	    albumFooter.setOnClickListener(new View.OnClickListener(){
	    	public void onClick(View v) { loadAlbums(); }
	    });
	    
	    followFooter.setOnClickListener(new View.OnClickListener(){
	    	public void onClick(View v) { loadFollowAlbums(); }
	    });
    }
    
    /**
     * Requests the next page of created albums for userId, with the result going to
     * CreatedAlbumListCallback.
     */
    final void loadAlbums() {
    	albumLoader.showLoading();
    	
    	String url = PaiApp.buildApiUrl("Wo.getUserAlbumList");
    	HashMap params = new HashMap();
    	params.put("uid", PaiApp.userConfig.getUserId());
    	params.put("ssid", PaiApp.userConfig.getSessionId());
    	params.put("sign", PaiApp.userConfig.getSign());
    	params.put("userid", userId);
    	params.put("offset", String.valueOf(albumOffset));
    	params.put("limit", String.valueOf(pageSize));
    	
    	TaskUtil.startTask(new CreatedAlbumListCallback(this), url, params);
    }
    
    /**
     * Marks the followed list as shown, then requests its next page. userId is still sent even
     * though the endpoint is the follow-album list.
     */
    final void loadFollowAlbums() {
    	showingAlbums = false;
    	
    	followLoader.showLoading();
    	
    	String url = PaiApp.buildApiUrl("Wo.getMyFollowAlbumList");
    	HashMap params = new HashMap();
    	params.put("uid", PaiApp.userConfig.getUserId());
    	params.put("ssid", PaiApp.userConfig.getSessionId());
    	params.put("sign", PaiApp.userConfig.getSign());
    	params.put("userid", userId);
    	params.put("offset", String.valueOf(followOffset));
    	params.put("limit", String.valueOf(pageSize));
    	
    	TaskUtil.startTask(new FollowedAlbumListCallback(this), url, params);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.home_user_album_activity);
    	// With no "userId" extra, the logged-in user's albums are shown.
    	userId = getIntent().getStringExtra("userId");
    	if (userId == null) {
    		userId = PaiApp.userConfig.getUserId();
    	}
    	
    	initViews();
 
    	// The lists are created after initViews, and the album adapter is set before loadAlbums,
    	// so the first page has an adapter to feed.
    	albumData = new ArrayList();
    	followData = new ArrayList();
    	
    	albumAdapter = new SpecialAdapter(this, albumData);
    	albumList.setAdapter(albumAdapter);
    	
    	loadAlbums();
    }
}

/*
 * Shows two pull-to-refresh lists in a ViewPager, one of notices and one of messages, each fetched
 * page by page with an offset and a limit. onCreate resolves the API URLs into static fields, then
 * builds the views with initViews and the pager and adapters with initAdapters, in that order. It
 * then creates the loading helpers and asks for the unread count and the first notice page. Every
 * request goes through TaskUtil.startTask with a callback object that receives this activity, and
 * all requests except the message clear share one parameter map. onPause marks the loaded notices
 * as read, and a later onResume reloads everything when the app reports a login.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.MessageBeanAdapter;
import com.selrovik.pai.adapter.MessageListAdapter;
import com.selrovik.pai.adapter.ViewListPagerAdapter;
import com.selrovik.pai.data.MessageData;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MessageActivity extends PaiBaseActivity {
	private ImageView backButton;
    Button clearButton;
    private TextView titleText;
    /**
     * These are set by PaiApp.buildApiUrl in onCreate, so they are null until the first onCreate
     * has run.
     */
    static String noticeListUrl;
	static String msgCountUrl;
	static String messageListUrl;
	static String clearNoticeUrl;
	private ViewPager.OnPageChangeListener pageChangeListener = new MessagePageChangeListener(this);
	private PullToRefreshBase.OnRefreshListener2 messageRefreshListener = new MessageTabPullListener(this);
	private PullToRefreshBase.OnRefreshListener2 noticeRefreshListener = new MessageListPullListener(this);
	private View.OnClickListener noticeTabClickListener = new FirstTabClickListener(this);
	private View.OnClickListener messageTabClickListener = new SecondTabClickListener(this);
    private RelativeLayout noticeLayout;
	private RelativeLayout messageLayout;
	private TextView badgeText;
	private ListView noticeListView;
	private ListView messageListView;
	private FrameLayout noticePage;
	private FrameLayout messagePage;
	/**
	 * One map is reused by every request, so keys written by one loader (offset, sign) stay for
	 * later calls; clearAll and loadUnreadCount send whatever offset was last written.
	 */
	private HashMap requestParams;
	private ViewListPagerAdapter pagerAdapter;
	ViewPager viewPager;
	int currentPage;
	/**
	 * Selects what clearAll empties: 0 for the notice list, 1 for the message list.
	 */
	int tabIndex;
	TextView noticeTitleText;
	TextView messageTitleText;
	private AdapterView.OnItemClickListener noticeItemClickListener = new MessageItemClickListener(this);
	private AdapterView.OnItemClickListener messageItemClickListener = new MessageDataItemClickListener(this);
	MessageListAdapter noticeAdapter;
	ArrayList noticeData;
	ArrayList messageData;
	PaiApp app3;
	int pendingCount;
	int noticeOffset;
	/**
	 * Stays false until the first onResume ends, so the resume right after onCreate, which has
	 * already started loading, does not trigger a reload.
	 */
	boolean resumed2;
	PullToRefreshListView noticePullList;
	PullToRefreshListView messagePullList;
	MessageBeanAdapter messageAdapter;
	/**
	 * Sent as the "limit" parameter, so each page request asks for up to 20 items.
	 */
	int pageSize;
	int messageOffset;
	boolean hasMore;
	int unreadNoticeCount;
	int unreadMessageCount;
	LoadingHelper noticeTabBadge;
	LoadingHelper messageTabBadge;
	LinearLayout noticeTab;
	LinearLayout messageTab;
	private android.view.View.OnClickListener backClickListener;
	
	public MessageActivity() {
		resumed2 = false;
		noticeOffset = 0;
		pageSize = 20;
		messageOffset = 0;
		hasMore = true;
		tabIndex = 0;
		unreadNoticeCount = 0;
		unreadMessageCount  = 0;
		backClickListener = new MessageDeleteClickListener(this);
	}
	
	/**
	 * Must run after initViews, because it reads the inflated pages and list views. Pager index 0
	 * holds messagePage and index 1 holds noticePage. noticeAdapter, over noticeData, is attached
	 * to messageListView, and messageAdapter is attached to noticeListView.
	 */
	private void initAdapters()
	{
		ArrayList arraylist = new ArrayList();
		arraylist.add(messagePage);
		arraylist.add(noticePage);
		pagerAdapter = new ViewListPagerAdapter(this, arraylist);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// The map is created here, so no loader may run before initAdapters.
		requestParams = new HashMap();
		noticeData = new ArrayList();
		PaiApp.userConfig.setNewMessageFlag(false);
		noticeAdapter = new MessageListAdapter(this, noticeData);
		messageListView.setAdapter(noticeAdapter);
		messageData = new ArrayList();
		messageAdapter = new MessageBeanAdapter(messageData, this, 0x7f030056);
		noticeListView.setAdapter(messageAdapter);
		// The defaults are offset "0" and limit "20", which apply to the first request before a
		// loader overwrites the offset.
		requestParams.put("offset", "0");
		requestParams.put("limit", Integer.toString(pageSize));
	}

	/**
	 * Caps the text at 99 and hides the badge for zero or negative counts; for example, 150 shows
	 * "99" and 0 hides it.
	 */
	final void setBadgeCount(int i)
	{
		if (i > 0)
		{
			badgeText.setVisibility(View.VISIBLE);
			int j;
			if (i > 99)
				j = 99;
			else
				j = i;
			badgeText.setText((new StringBuilder(String.valueOf(j))).toString());
		} else
		{
			badgeText.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the current notice offset into the shared map. It refreshes uid and ssid on each call
	 * so a changed login is picked up, shows the loading state on noticeTabBadge, and hands flag1
	 * to NotificationListCallback.
	 */
	final void loadNotices(boolean flag, boolean flag1)
	{
		requestParams.put("offset", Integer.toString(noticeOffset));
		requestParams.put("uid", PaiApp.userConfig.getUid());
		requestParams.put("ssid", PaiApp.userConfig.getSsid());
		noticeTabBadge.showLoading();
		TaskUtil.startTask(new NotificationListCallback(this, flag1), noticeListUrl, requestParams);
	}

	/**
	 * Looks up the title bar and tab views on the activity. Both pages are inflated from the same
	 * layout, so ids inside them are resolved through each page's own findViewById.
	 */
	private void initViews()
	{
		backButton = (ImageView)findViewById(0x7f050024);
		backButton.setVisibility(View.GONE);
		titleText = (TextView)findViewById(0x7f050025);
		titleText.setText("\u6D88\u606F");
		clearButton = (Button)findViewById(0x7f050026);
		clearButton.setBackgroundResource(0x7f020104);
		clearButton.setTextColor(getResources().getColor(0x7f0a0011));
		clearButton.setOnClickListener(backClickListener);
		clearButton.setText(getString(0x7f070190));
		noticeLayout = (RelativeLayout)findViewById(0x7f05009d);
		noticeLayout.setOnClickListener(noticeTabClickListener);
		messageLayout = (RelativeLayout)findViewById(0x7f05009f);
		messageLayout.setOnClickListener(messageTabClickListener);
		viewPager = (ViewPager)findViewById(0x7f05002a);
		LayoutInflater layoutinflater = LayoutInflater.from(this);
		noticePage = (FrameLayout)layoutinflater.inflate(0x7f0300c4, null);
		messagePage = (FrameLayout)layoutinflater.inflate(0x7f0300c4, null);
		noticePullList = (PullToRefreshListView)noticePage.findViewById(0x7f0500c4);
	 noticePullList.setOnRefreshListener(noticeRefreshListener);
	 messagePullList = (PullToRefreshListView)messagePage.findViewById(0x7f0500c4);
	 messagePullList.setOnRefreshListener(messageRefreshListener);
		noticePullList.setBackgroundColor(getResources().getColor(0x7f0a0001));
		messagePullList.setBackgroundColor(getResources().getColor(0x7f0a0001));
		noticeListView = (ListView)noticePullList.getRefreshableView();
		noticeListView.setOnScrollListener(new ImageScrollListener());
		noticeListView.setOnItemClickListener(noticeItemClickListener);
		messageListView = (ListView)messagePullList.getRefreshableView();
		messageListView.setOnItemClickListener(messageItemClickListener);
		messageListView.setOnScrollListener(new ImageScrollListener());
		backButton.setOnClickListener(new BackClickListener(this));
		badgeText = (TextView)findViewById(0x7f05009b);
		noticeTitleText = (TextView)findViewById(0x7f05009c);
		messageTitleText = (TextView)findViewById(0x7f05009e);
		// noticeTab comes from messagePage and messageTab from noticePage, so each helper sits on
		// the same page that holds the list it is named after in initAdapters.
		noticeTab = (LinearLayout)messagePage.findViewById(0x7f05003d);
		messageTab = (LinearLayout)noticePage.findViewById(0x7f05003d);
	}

	/**
	 * Same as loadNotices but with messageOffset, messageTabBadge and MessageListCallback.
	 */
	final void loadMessages(boolean flag, boolean flag1)
	{
		requestParams.put("uid", PaiApp.userConfig.getUid());
		requestParams.put("ssid", PaiApp.userConfig.getSsid());
		requestParams.put("offset", Integer.toString(messageOffset));
		messageTabBadge.showLoading();
		TaskUtil.startTask(new MessageListCallback(this, flag1), messageListUrl, requestParams);
	}

	/**
	 * Adds "sign" to the shared map, which keeps it for later requests. The offset and limit left
	 * by the last loader are sent as well.
	 */
	final void loadUnreadCount()
	{
		requestParams.put("sign", PaiApp.userConfig.getSign());
		requestParams.put("uid", PaiApp.userConfig.getUid());
		requestParams.put("ssid", PaiApp.userConfig.getSsid());
		TaskUtil.startTask(new MessageCountCallback(this), msgCountUrl, requestParams);
	}

	/**
	 * Does nothing when the selected list is empty. The clear button is made unclickable before
	 * the request starts, so a second tap cannot send a second clear while one is pending.
	 */
	final void clearAll()
	{
		if (tabIndex == 0)
		{
			if (noticeData.size() > 0)
			{
				clearButton.setClickable(false);
				TaskUtil.startTask(new MessageClearCallback(this), clearNoticeUrl, requestParams);
			}
		} else
		if (tabIndex == 1 && messageData.size() > 0)
		{
			clearButton.setClickable(false);
			String s = PaiApp.buildApiUrl("Message.clearAllMessage");
			TaskUtil.startTask(new ClearMessageCallback(this), s, requestParams);
		}
	}

	/**
	 * Sets flags to 2 on every loaded notice, redraws the list and hides the badge. It then
	 * changes the icon on main tab index 3, so PaiApp.mainTabHost must exist and hold at least
	 * four tabs.
	 */
	final void markNoticesRead()
	{
		if (noticeData != null && noticeData.size() > 0)
		{
			for (Iterator iterator = noticeData.iterator(); iterator.hasNext(); ((MessageData)iterator.next()).setFlags(2));
			noticeAdapter.notifyDataSetChanged();
			setBadgeCount(0);
			((ImageView)PaiApp.mainTabHost.getTabWidget().getChildTabViewAt(3).findViewById(0x7f050258)).setImageResource(0x7f02007e);
		}
	}

	/**
	 * The URLs must be set before any loader runs, and initViews must precede initAdapters.
	 */
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(0x7f030022);
		Analytics.onCreate(this);
		app3 = (PaiApp)getApplication();
		noticeListUrl = PaiApp.buildApiUrl("Notice.getAllNoticeByUid");
		messageListUrl = PaiApp.buildApiUrl("Message.getListByUid");
		clearNoticeUrl = PaiApp.buildApiUrl("Notice.clearAllNotice");
		msgCountUrl = PaiApp.buildApiUrl("Account.getNoticeAndMessageCnt");
		initViews();
		initAdapters();
		// The helpers need noticeTab and messageTab from initViews, and they must exist before
		// loadNotices calls showLoading.
		noticeTabBadge = new LoadingHelper(this, noticeTab, new Handler());
		noticeTab.setOnClickListener(new MessageClearClickListener(this));
		messageTabBadge = new LoadingHelper(this, messageTab, new Handler());
		messageTab.setOnClickListener(new MessageRefreshClickListener(this));
		loadUnreadCount();
		loadNotices(false, false);
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}

	protected void onPause()
	{
		super.onPause();
		markNoticesRead();
	}

	protected void onResume()
	{
		super.onResume();
		Logger.log("MessageActivity  onResume");
		// Both offsets go back to 0 so the lists reload from the first page. The login flag is
		// cleared so the next resume does not reload again.
		if (resumed2 && PaiApp.getInstance().isLoggedIn()) {
			Logger.log("MessageActivity  onResume getDataList");
			messageOffset = 0;
			noticeOffset = 0;
			PaiApp.getInstance().setLoggedIn(false);
			loadUnreadCount();
			loadNotices(false, true);
			loadMessages(false, true);
		}
		resumed2 = true;
	}


}

/*
 * Shows a one-to-one message conversation: onCreate resolves the endpoint URLs, reads the partner
 * and message ids from the intent extras, and builds a shared request-parameter map. initViews
 * then wires the views and listener objects, and loadData sends the map to the chat-list endpoint.
 * The listener objects and MsgChatLoadCallback are handed this activity, and its package-private
 * fields (params, offset, messages, adapter, inputText and others) are the state they share.
 * Because initViews reads userName, hideAction, messages and userId, those must be set before it
 * runs.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.MsgListAdapter;
import com.selrovik.pai.data.MsgInnerBean;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

// 消息聊天界面 Activity

public class MsgChatActivity extends BaseActivity {
	
	/**
	 * Static, so every instance shares the last value written by onCreate; it is also the value
	 * copied into loadApi.
	 */
	static String chatListApi; // 获取聊天列表的地址
	Button actionButton; // 动作菜单按钮
	EditText inputText; // 信息输入框
	LoadingHelper chatLayoutHelper; 
	
    private LinearLayout bottomBar;
    private Button sendButton; // 发送按钮
    private ImageView backButton; // 返回按钮
    private TextView titleView; // 标题
    private LinearLayout emptyView; 
    private String sessionId;
    private boolean hideAction;
    MsgInnerBean messageBean; 
    private String userName;
    String source;
    String loadApi; 
    String sendMessageApi;
    String messageId;
    String clearMessageApi;
    String targetUserId;
    String messageListApi;
    /**
     * Single request map reused for every load; entries persist between calls, so only keys that
     * are put again change.
     */
    HashMap params;
    PullToRefreshListView refreshList;
    ListView listView; // 列表
    ArrayList messages; // 消息
    /**
     * Paging offset; it only reaches the server through loadData, which copies it into params as
     * text, so 10 becomes "offset"="10".
     */
    int offset = 0; //偏移量
    MsgListAdapter adapter; 
    String userId;
    InputMethodManager inputMethodManager; 
    
    // 点击发送
    private View.OnClickListener sendClickListener = new MsgSendClickListener(this);
    
    // 点击动作按钮
    private View.OnClickListener actionClickListener = new MsgMenuClickListener(this);
    
    // 下拉刷新监听
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new MsgChatRefreshListener(this);
    
	/**
	 * Must run after messages and userId are assigned, since the adapter is built from them at the
	 * end of this method.
	 */
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(userName);
		
		actionButton = (Button)findViewById(R.id.action_button);
		actionButton.setBackgroundResource(R.drawable.btn_action_bg);
		actionButton.setTextColor(Color.BLACK);
		actionButton.setOnClickListener(actionClickListener);
		actionButton.setText(R.string.hint_action_button);
		// GONE rather than INVISIBLE, so the hidden button takes no space in the title bar.
		if (hideAction){
			actionButton.setVisibility(View.GONE); 
		}
		
		inputText = (EditText)findViewById(R.id.msg_input);
		
		sendButton = (Button)findViewById(R.id.msg_send_button);
		sendButton.setOnClickListener(sendClickListener);
		
		refreshList = (PullToRefreshListView)findViewById(R.id.message_list);
		listView = (ListView)refreshList.getRefreshableView();
		
		emptyView = (LinearLayout)findViewById(R.id.empty_view);
		// The pull-to-refresh list shows emptyView whenever its list has no rows.
		refreshList.setEmptyView(emptyView);
		
		refreshList.setOnRefreshListener(refreshListener);
		
		bottomBar = (LinearLayout)findViewById(R.id.bottom_bar);
		
		listView.setOnScrollListener(new ImageScrollListener()); 
		
		// The adapter holds the same messages list object, so anything added to messages is what
		// the adapter sees.
		adapter = new MsgListAdapter(this, messages, userId);
	}
	
	// 上报统计数据
	@Override
	protected void onPause() {
	    super.onPause();
	    com.analytics.agent.Analytics.onPause(this);
	}

	// 上报统计数据
	@Override
	protected void onResume() {
	    super.onResume();
	    com.analytics.agent.Analytics.onResume(this);
	}
	
	/**
	 * Only isAppend reaches the callback, together with a fixed false; isRefresh is not read here.
	 */
	final void loadData(boolean isRefresh, boolean isAppend) {
		// Re-reads offset on every call, so a change made elsewhere before calling is what gets
		// requested.
		params.put("offset", Integer.toString(offset));
		// Loads run asynchronously; results arrive in MsgChatLoadCallback, not in this method.
		TaskUtil.startTask(new MsgChatLoadCallback(this, isAppend, false), loadApi, params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_chat);

		// 统计
	    com.analytics.agent.Analytics.onCreate(this);
		
		// 初始化
		messageListApi = PaiApp.buildApiUrl("Message.getMessageList");
		// Each URL is built from PaiApp's template, so PaiApp.userConfig must already exist when
		// this runs.
		clearMessageApi = PaiApp.buildApiUrl("Message.clearOneMessageList");
		chatListApi = PaiApp.buildApiUrl("Message.getChatList");
		sendMessageApi = PaiApp.buildApiUrl("Message.sendMessage");
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Raw HashMap: keys and values are strings, but the compiler does not check them.
		params = new HashMap();
		
		// bundle 初始化
		Bundle extras = getIntent().getExtras();
		// getExtras() is dereferenced directly, so the launching intent has to carry extras.
		userName = extras.getString("username");
		messageId = extras.getString("mid");
		source = extras.getString("from");
		// Loads go to the chat-list endpoint; messageListApi is resolved but not used for loading
		// here.
		loadApi = chatListApi;
		targetUserId = extras.getString("userid");
		
		// 请求参数
		params.put("offset", Integer.toString(offset));
		params.put("userid", targetUserId);
		// Page size sent to the server is fixed at ten messages.
		params.put("limit", "10");
		params.put("mid", messageId);
		// A missing "flag_clean" reads as false, so the action button stays visible.
		hideAction = extras.getBoolean("flag_clean");
		
		// 读取消息 && 读取用户Id
		messages = new ArrayList();
		// Sent as "uid" together with the session id as "ssid" in every request.
		userId = PaiApp.userConfig.getLoginUserId();
		sessionId = PaiApp.userConfig.getLoginSession();
		
		// 参数
		params.put("uid", userId);
		params.put("ssid", sessionId);
		
		// 初始化 View
		initViews();

        // Created after initViews, because bottomBar is only assigned there; the first load then
        // starts at offset 0.
        chatLayoutHelper = new LoadingHelper(this, bottomBar, new Handler());
        bottomBar.setOnClickListener(new MsgChatLoadClickListener(this));

        // read data
        loadData(false, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

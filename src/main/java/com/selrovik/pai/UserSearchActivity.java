/*
 * Searches users by nickname as the user types, sending each text change to the
 * "Follow.getUserByName" API and listing the matches. onTextChanged calls search, which starts a
 * task with a SearchResultCallback built on this activity. parseResults turns a server reply into
 * DouziBean rows and attaches a new adapter. Follow changes made on another screen come back
 * through onActivityResult with request code 200 and update every row with the matching user id.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.DouziListAdapter;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.layout.ClearBtnEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSearchActivity extends BaseActivity implements TextWatcher 
{
	ImageView backButton;
	TextView titleView;
	Button cancelButton;
	Button moreButton;
	EditText input;
	ListView resultList;
	/**
	 * One list reused for every search; parseResults empties it at the start of each reply.
	 */
	ArrayList results;
	/**
	 * Stays null until the first reply with status 200, because the adapter is only created there.
	 */
	DouziListAdapter adapter;
	String keyword;
	String uid;
	String ssid;
	String apiUrl;
	LoadingHelper loadingHelper;
	private ClearBtnEditText searchInput;
	private LinearLayout loadingContainer;

	/**
	 * Posts SearchFocusRunnable on a main-thread Handler with a 100 ms delay, after onCreate has
	 * finished building the screen.
	 */
	private void searchDelayed() {
		new Handler().postDelayed(new SearchFocusRunnable(this),100L);
	}

	void parseResults(Object result)
	{
			// Clearing and notifying first means old rows disappear even when the new reply fails.
			results.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			JsonResponse response = new JsonResponse();
			response.parseResponse(result);
			int status = response.getStatus();
			JSONObject data = response.getResult();
			try {
				if (status == 200) {
					// With status 200, every item must hold every key read below; a missing key
					// throws a JSONException, which shows the parse-error toast. Rows added before
					// that failure remain in results. Example: a list of 3 valid items gives 3
					// beans and a new adapter.
					JSONArray list = data.getJSONArray("list");
				int count = list.length();
				for (int i = 0; i < count; i++) {
					JSONObject item = list.getJSONObject(i);
					DouziBean user = new DouziBean();
					user.setFansCount(item.getInt("FansCnt"));
					user.setFollowCount(item.getInt("FollowCnt"));
					user.setFollow(item.getBoolean("IsFollow"));
					user.setPaiCount(item.getInt("PaiCnt"));
					user.setUserId(item.getString("UserId"));
					user.setAvatar(item.getString("Avatar"));
					user.setUserName(item.getString("UserName"));
					user.setCity(item.getString("City"));
					user.setVip(item.getInt("Vip"));					
					user.setVipLevel(item.getInt("VipLevel"));
					user.setVipIconUrl(item.getString("VipIcoUrl"));
					results.add(user);
				}
				// A new adapter is built on each successful reply instead of notifying the old
				// one.
				adapter = new DouziListAdapter(this, results, R.layout.user_follow_item,false);
				resultList.setAdapter(adapter);
				loadingHelper.hide();
			} else {
				// On any other status the server's "errormsg" is shown.
				Toast.makeText(getBaseContext(), data.getString("errormsg"), Toast.LENGTH_SHORT).show();
				loadingHelper.hide();
			}
		} catch (JSONException e) {
			Toast.makeText(getBaseContext(), getString(R.string.error_data_parse), Toast.LENGTH_SHORT).show();
			loadingHelper.hide();
		}
	}
	
	/**
	 * The parameter shadows the field of the same name. The request sends uid, ssid and the
	 * keyword as "name".
	 */
	void search(String keyword)
	{
		loadingHelper.showLoading() ;
		HashMap paramMap = new HashMap();
		paramMap.put("uid", uid);
		paramMap.put("ssid", ssid);
		paramMap.put("name", keyword);
		TaskUtil.startTask(new SearchResultCallback(this), apiUrl, paramMap);
	}
	
	private void initViews()
	{
		backButton = (ImageView)findViewById(R.id.topbar_left_btn);
		moreButton = (Button)findViewById(R.id.topbar_right_btn);
		titleView = (TextView)findViewById(R.id.topbar_title_view);
		resultList = (ListView)findViewById(R.id.lv_result_list);
		resultList.setOnScrollListener(new ImageScrollListener());
	    searchInput = (ClearBtnEditText)findViewById(R.id.navigator_search_view);
	    searchInput.setHint("请输入昵称");
		cancelButton = searchInput.getSearchBtn();
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new BackClickListener(this));
		cancelButton.setVisibility(View.GONE);
		searchInput.getEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
		input = searchInput.getEditText();
		// The activity itself is the text watcher, so every edit reaches onTextChanged.
		input.addTextChangedListener(this);
		titleView.setText( R.string.title_user_search);
		moreButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new BackClickListener(this));
		loadingContainer = (LinearLayout)findViewById(R.id.search_loading);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only handled for RESULT_OK with request code 200. isFollow defaults to true when the
		// extra is missing, and every row with an equal user id is updated, not just the first.
		if(resultCode == RESULT_OK && requestCode==200) {
			Boolean isFollow = data.getBooleanExtra("isFollow", true);
			String Uid = data.getStringExtra("mUserId");
			for(DouziBean douzi : (ArrayList<DouziBean>)results) {
				if(douzi.getUserId().equals(Uid)) {
					douzi.setFollow(isFollow);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		com.analytics.agent.Analytics.onCreate(this);
		apiUrl = PaiApp.buildApiUrl("Follow.getUserByName");
		uid = PaiApp.userConfig.getUserId();
		ssid = PaiApp.userConfig.getSsid();
		results = new ArrayList();
		initViews();
		// Built after initViews, because the loading container is only looked up there; it starts
		// hidden until a search begins.
		loadingHelper = new LoadingHelper(this, loadingContainer, new Handler());
		loadingContainer.setOnClickListener(new UserSearchClickListener(this));
		searchDelayed();
		loadingHelper.hide();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every change fires a request, even when the text is empty. The cancel button is shown
		// only while the text is non-empty.
		keyword = searchInput.getText();
		search(keyword);
		if (keyword == null || (keyword != null && keyword.equals(""))) {
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}

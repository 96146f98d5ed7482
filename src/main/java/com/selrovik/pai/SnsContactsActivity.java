/*
 * Lets the user pick one followed friend, either from an alphabetised contact list or from a live
 * search over that list, and returns the choice with RESULT_OK as a serializable "atuser" extra.
 * onInit builds the views and adds a letter overlay window that the side bar drives. It then calls
 * loadFriends, which reads locally stored friend JSON on a worker thread if the last sync is under
 * a day old, and otherwise asks the server. Both paths end in loadFriendsResult on the main
 * thread, which fills the shared friends list, sets pinyin, sorts it and switches to list mode.
 * The atRoot flag decides whether back closes the activity or only leaves search mode.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.contact.ContactAdapter;
import com.selrovik.pai.contact.ContactComparator;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.contact.ContactManager;
import com.selrovik.pai.contact.PinyinHelper;
import com.selrovik.pai.contact.SideBar;
import com.selrovik.pai.layout.ClearBtnEditText;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.AtUser;
import com.selrovik.pai.netdata.FriendListData;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.SearchStyleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SnsContactsActivity extends BaseActivity {
	
	private PullToRefreshListView pullListView;
	private ListView contactListView;
	private ListView searchResultListView;
	ClearBtnEditText searchView;
	Context context;
	private ContactAdapter contactAdapter;
	private ContactManager contactManager;
	/**
	 * Backing list of contactAdapter; the adapter is given this same instance in initViews, so it
	 * is changed in place and never reassigned.
	 */
	ArrayList friends;
	/**
	 * Backing list of searchAdapter; filterContacts clears and refills it for each non-empty
	 * query.
	 */
	ArrayList searchResults;

	boolean sideBarHidden;
	private WindowManager windowManager;
	private TextView letterOverlay;
	private SideBar sideBar;

	private ContactComparator comparator;
	private ContactAdapter searchAdapter;
	/**
	 * True while the full contact list is showing; back and title-back close the activity only in
	 * this state, and otherwise return to the list.
	 */
	private boolean atRoot;
	LoadingHelper loadingHelper;
	private LinearLayout loadingLayout;
	private SearchStyleView searchStyleView;

	/**
	 * Runs on the main thread, reached from the network callback or through handler.post. Friends
	 * are appended to the list, not swapped in. xml is non-null only on the local-file path, and
	 * then the JSON is also handed to ContactManager on a worker thread.
	 */
	private void loadFriendsResult(NetData data, JSONObject xml) {
		FriendListData friendListData = (FriendListData) data;
		loadingHelper.hide();
		pullListView.onRefreshComplete();
		sideBar.setVisibility(View.VISIBLE);

		friends.addAll(friendListData.list);
		// With no friends, a fixed message is shown in the loading area and the screen still
		// returns to list mode.
		if (friends.size() == 0) {
			loadingHelper.showMessage("暂无关注的吃友");
			setSearchMode(false);
		} else {
			if (xml != null) {
				addAllFriends(xml);
			}
			// Sets pinyin on every friend before the list is sorted with ContactComparator.
			convertNamesToPinyin(friends);
			contactAdapter.notifyDataSetChanged();
			Collections.sort(friends, new ContactComparator());
			setSearchMode(false);
		}
	}

	/**
	 * Bound to the thread that creates the activity, so loadFriends can post work back to the main
	 * thread through it. Message 1 carries a NetData in obj with no JSON, and message 0 is
	 * ignored. Returning false lets the Handler's own handleMessage run as well.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			
				case 0:
					break;
				case 1:
					loadFriendsResult((NetData)msg.obj, null);
					break;
			}
			return false;
		}
		
	});

	/**
	 * Shared by the contact list and the search list. getItemAtPosition on the parent resolves the
	 * row even with the pull list's header offset. Rows that are not AtUser are ignored.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object obj = parent.getItemAtPosition(position);
				if (obj instanceof AtUser) {
					AtUser atUser = (AtUser) obj;
					Bundle b = new Bundle();
					b.putSerializable("atuser", atUser);
					Intent data = new Intent();
					data.putExtras(b);
					setResult(Activity.RESULT_OK, data);
					finish();
				}
		}
	};

	/**
	 * A friend matches if the query occurs anywhere in the nickname, or if the nickname's pinyin
	 * from ContactManager starts with it. For example, "zh" matches a nickname whose pinyin begins
	 * with "zh". For empty input only the hint is reset and the previous results stay in
	 * searchResults.
	 */
	private void filterContacts(String s) {
		if (TextUtils.isEmpty(s)) {
			searchView.setHint(getString(R.string.sns_search_contacts_hint));

		} else {
			searchResults.clear();
			for (int i = 0; i < friends.size(); i++) {
				AtUser atUser = (AtUser) friends.get(i);
				String nickname = atUser.nickname;
				// indexOf and startsWith are case-sensitive, so "Zh" and "zh" give different
				// results.
				if (nickname.indexOf(s.toString()) != -1 || contactManager.getPinyin(nickname).startsWith(s.toString())) {
					searchResults.add(atUser);
				}
			}
		}
		// With no matches, search mode is not entered, but the adapter is still notified so the
		// cleared list draws empty.
		if (searchResults.size() > 0) {
			Collections.sort(searchResults, comparator);
			searchAdapter.notifyDataSetChanged();
			searchAdapter.setShowIndex(false);
			setSearchMode(true);
			atRoot = false;
		} else {
			searchAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fire-and-forget: the JSON goes to ContactManager on a named worker thread, and nothing is
	 * reported back to the activity.
	 */
	private void addAllFriends(final JSONObject xml) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				contactManager.addAtUserContacts(xml);
			}
		}, "addAllFriends");
		t.start();

	}

	/**
	 * Switches between the two lists. Turning search on shows the real edit field and focuses it,
	 * and hides the side bar. Turning it off leaves the edit field's visibility as it is, and
	 * shows the side bar unless sideBarHidden is set.
	 */
	private void setSearchMode(boolean on) {
		if (on) {
			searchStyleView.setVisibility(View.INVISIBLE);
			searchResultListView.setVisibility(View.VISIBLE);
			contactListView.setVisibility(View.INVISIBLE);
			pullListView.setVisibility(View.INVISIBLE);
			sideBar.setVisibility(View.INVISIBLE);
			
			searchView.setVisibility(View.VISIBLE);
			searchView.getEditText().requestFocus();
			
			atRoot = false;

		} else {
			searchStyleView.setVisibility(View.VISIBLE);
			searchResultListView.setVisibility(View.INVISIBLE);
			contactListView.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.VISIBLE);
			if(sideBarHidden){
				sideBar.setVisibility(View.INVISIBLE);
			}else{
				sideBar.setVisibility(View.VISIBLE);
			}
			atRoot = true;
		}
	}

	/**
	 * Must run before loadFriends, because it creates loadingHelper, both adapters and their
	 * backing lists.
	 */
	private void initViews() {
		searchView = (ClearBtnEditText) findViewById(R.id.clear_edit);
		searchView.getSearchBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSearchMode(true);
			}
		});
		searchView.addTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filterContacts(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		searchStyleView = (SearchStyleView) findViewById(R.id.search_style_view);
		searchStyleView.setText(getString(R.string.sns_search_style_hint));
		searchStyleView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				setSearchMode(true);
			}});
		sideBar = (SideBar) findViewById(R.id.sideBar);
		// Inflated with no parent, so getParent() stays null until onInit adds it to the
		// WindowManager; onInit and onDestroy both rely on that check.
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.sns_overlay, null);
		pullListView = (PullToRefreshListView) findViewById(R.id.timeline_pull_list);
		// Pulling is disabled; onRefreshComplete calls elsewhere only reset the widget's state.
		pullListView.setMode(Mode.DISABLED);
		pullListView.setBackgroundColor(getResources().getColor(R.color.gray));
		contactListView = pullListView.getRefreshableView();
		contactListView.setOnScrollListener(new ImageScrollListener());
		contactListView.setOnItemClickListener(itemClickListener);
		loadingLayout = (LinearLayout) findViewById(R.id.contacts_loadingview);
		loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
		// Tapping the loading area always retries over the network and skips the local copy.
		loadingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestFriendList();
			}
		});

		searchResultListView = (ListView) findViewById(R.id.search_result_list);
	
		
		friends = new ArrayList();

		contactAdapter = new ContactAdapter(this, friends);
		contactListView.setAdapter(contactAdapter);

		searchResults = new ArrayList();

		searchAdapter = new ContactAdapter(this, searchResults);
		searchResultListView.setAdapter(searchAdapter);
		searchResultListView.setOnItemClickListener(itemClickListener);

	}

	/**
	 * Example: a sync 10 hours ago gives 36,000,000 ms, which is less than 86,400,000 ms (one
	 * day), so the local file is used. A stored time of 0 gives a difference equal to the current
	 * epoch millis, so the network is used.
	 */
	private void loadFriends() {
		long lastMillis = UserSession.getInstance().getFriendsSyncTime();
		long currentMillis = System.currentTimeMillis();
		// friends synced within the last day are read locally
		if (currentMillis - lastMillis < 1000L * 60 * 60 * 24) {
			loadingHelper.showLoading();
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					JSONObject json = null;
					try {
						// If the local JSON fails to parse, the code falls back to a network
						// request, posted to the main thread because it touches the views.
						json = contactManager.loadFriendsJson();
					} catch (JSONException e) {
						e.printStackTrace();
						handler.post(new Runnable() {
							@Override
							public void run() {
								requestFriendList();
							}
						});
						return;
					}
					final JSONObject xml = json;
					handler.post(new Runnable() {
						@Override
						public void run() {
							FriendListData attChat = new FriendListData();
							// A parse error is only logged; the partly filled FriendListData is
							// still passed on, together with the raw JSON.
							try {
								attChat.parse(xml);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							loadFriendsResult(attChat, xml);
						}

					});

				}
			}, "getAllFriends");
			t.start();
		} else {
			
			requestFriendList();
		}
	}

	/**
	 * Sends type=1 and shows the loading view. A success goes through the same loadFriendsResult
	 * path with no JSON, so nothing is passed to ContactManager.
	 */
	final void requestFriendList() {
		HashMap params = new HashMap();
		params.put("type", 1);
		loadingHelper.showLoading();
		RequestManager.getInstance().requestFriends(params, new FriendListData(), new RequestManager.Callback() {
			@Override
			public void onSuccess(NetData data) {
				loadFriendsResult(data, null);
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// The spinner is hidden and list mode restored before the server's message is
				// shown in the loading area. Tapping that area retries.
				loadingHelper.hide();
				pullListView.onRefreshComplete();
				setSearchMode(false);
				loadingHelper.showMessage(errorMsg);
			}

		});

	}

	/**
	 * Same branching as the back key in onKeyDown.
	 */
	@Override
	public void onTitleBackClick() {
		if(atRoot){
			finish();
		}else{
			setSearchMode(false);
			atRoot = true;
		}
	}

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.sns_contacts_layout);
		context = this;

		initViews();

		contactManager = ContactManager.getInstance();
		comparator = new ContactComparator();

		setTitleText(getString(R.string.sns_contact_title));

		letterOverlay.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) SnsContactsActivity.this
				.getSystemService(Context.WINDOW_SERVICE);
		// The overlay window can neither take focus nor receive touches, so input still reaches
		// the activity beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		if (letterOverlay.getParent() == null) {
			windowManager.addView(letterOverlay, lp);
		}
		// The side bar gets both the overlay, for showing the current letter, and the contact
		// list, so it can move the list to a letter.
		sideBar.setTextView(letterOverlay);
		sideBar.setListView(contactListView);
		loadFriends();

	}

	/**
	 * Stores each friend's pinyin on its AtUser in place; the list order is not changed.
	 */
	public void convertNamesToPinyin(List datas) {
		for (int i = 0; i < datas.size(); i++) {
			((AtUser)datas.get(i)).setPinyin(PinyinHelper.toPinyin(((AtUser)datas.get(i)).nickname));
		}
	}

	@Override
	protected void onPageResumed() {
		super.onPageResumed();
		StatisticsUtil.onEvent(StatPage.CONTACTS, "E2");
	}

	@Override
	protected void onPagePaused() {
		super.onPagePaused();
		StatisticsUtil.onEvent(StatPage.CONTACTS, "E3");
	}

	@Override
	protected void onPageStarted() {
		super.onPageStarted();
		StatisticsUtil.onEvent(StatPage.CONTACTS, "E1");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The overlay was added straight to the WindowManager, outside the activity's views, so it
		// has to be removed here or its window would outlive the activity.
		if (letterOverlay.getParent() != null) {
			windowManager.removeView(letterOverlay);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts (repeat count 0), and it is consumed whether it closes the
		// activity or leaves search mode.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (atRoot) {
				finish();
			} else {
				setSearchMode(false);
				atRoot = true;
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}

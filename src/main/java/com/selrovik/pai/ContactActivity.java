/*
 * Screen for picking friends from a sorted, searchable list and returning the picks to the caller.
 * Callers hand in the current picks through start2, and onCreateActivity reads them before
 * building the views, a side-bar overlay window and the adapter. loadFriends then either starts a
 * worker thread or requests the list from the server. onFriendsLoaded appends a loaded list,
 * matches the passed-in picks against it by uid, assigns pinyin and sorts. filterFriends narrows
 * the list shown by a query, and finishWithResult returns selectedFriends under "atUserList".
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.contact.ContactAdapter;
import com.selrovik.pai.contact.ContactComparator;
import com.selrovik.pai.contact.ContactManager;
import com.selrovik.pai.contact.PinyinHelper;
import com.selrovik.pai.contact.SideBar;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.layout.ClearBtnEditText;
import com.selrovik.pai.netdata.AtUser;
import com.selrovik.pai.netdata.FriendListData;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ContactActivity extends BaseActivity
{
    /**
     * Full friend list that backs the adapter; it is sorted after each load.
     */
    ArrayList<AtUser> friends;
    /**
     * Picks passed in by the caller; markSelectedFriends replaces them with the matching entries
     * from friends.
     */
    ArrayList<AtUser> selectedFriends;
    ContactAdapter adapter;
    private ListView listView;
    private SideBar sideBar;
    private TextView overlayText;
    private WindowManager windowManager;
    private ClearBtnEditText searchEditText;
    private LinearLayout loadingLayout;
    /**
     * Either the same list object as friends, when the query is empty, or a new list holding only
     * the matches.
     */
    private ArrayList<AtUser> filteredFriends;
    PullToRefreshListView refreshListView;
    LoadingHelper loadingHelper;
    private ContactManager contactManager;
    private ContactComparator comparator;
    /**
     * The handler is built with the activity, so it uses the Looper of the thread that creates the
     * activity.
     */
    Handler handler = new Handler(new FriendsHandler(this));

    /**
     * Order matters here: picks are marked and pinyin is assigned on the loaded entries before the
     * sort and the adapter refresh. An empty result shows the empty state instead, and the JSON
     * object, when present, is handed to a background thread.
     */
    void onFriendsLoaded(NetData paramNetData, JSONObject paramJSONObject)
    {
        FriendListData localFriendListData = (FriendListData)paramNetData;
        this.loadingHelper.dismiss();
        this.refreshListView.onRefreshComplete();
        this.friends.addAll(localFriendListData.list);
        if (this.friends.size() == 0)
        {
            this.loadingHelper.showEmpty("没有好友");
        }
        else
        {
            if (paramJSONObject != null)
                addAllFriends(paramJSONObject);
            markSelectedFriends();
            assignPinyin(this.friends);

            Collections.sort(this.friends, new ContactComparator());
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty or null pick list sends no extras, so readIntentExtras leaves selectedFriends null
     * and onCreateActivity substitutes an empty list.
     */
    public static void start2(Context paramContext, ArrayList<AtUser> paramArrayList, int paramInt)
    {
        if ((paramArrayList == null) || (paramArrayList.size() == 0))
        {
            IntentUtil.redirectForResult(paramContext, ContactActivity.class, null, paramInt);
        }
        else
        {
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("atUserList", paramArrayList);
            IntentUtil.redirectForResult(paramContext, ContactActivity.class, localBundle, paramInt);
        }
    }

    /**
     * A friend matches when its name contains the query or the contact manager's pinyin for the
     * name starts with it. For example, the query "nn" matches the name "Anna" by substring.
     */
    void filterFriends(String paramString)
    {
        if (TextUtils.isEmpty(paramString))
        {
            // With an empty query the sort below reorders friends itself, because both fields then
            // refer to the same list.
            this.filteredFriends = this.friends;
        }
        else
        {
            this.filteredFriends = new ArrayList();
            for (AtUser localAtUser : this.friends)
            {
                String str = localAtUser.name;
                if ((str.indexOf(paramString.toString()) != -1) || (this.contactManager.getPinyin(str).startsWith(paramString.toString())))
                    this.filteredFriends.add(localAtUser);
            }
        }
        Collections.sort(this.filteredFriends, this.comparator);
        this.adapter.setData(this.filteredFriends);
    }

    private void addAllFriends(JSONObject paramJSONObject)
    {
        new Thread(new AddFriendsTask(this, paramJSONObject), "addAllFriends").start();
    }

    final void onFetchFailed(String paramString)
    {
        // dispatchMessage handles message 1 immediately on the calling thread rather than queueing
        // it for the handler's Looper.
        this.handler.dispatchMessage(this.handler.obtainMessage(1, paramString));
        LogUtil.log("contact", "contact fetchDataFromNet failed2load");
    }

    private void readIntentExtras()
    {
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null)
            this.selectedFriends = ((ArrayList)localBundle.getSerializable("atUserList"));
    }

    private void initViews()
    {
        this.refreshListView = ((PullToRefreshListView)findViewById(R.id.timeline_pull_list));
        this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.listView = ((ListView)this.refreshListView.getRefreshableView());
        this.loadingLayout = ((LinearLayout)findViewById(R.id.contacts_loadingview));
        this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());
        this.sideBar = ((SideBar)findViewById(R.id.sideBar));
        // The overlay is inflated without a parent because onCreateActivity adds it to the window
        // manager as its own window.
        this.overlayText = ((TextView)LayoutInflater.from(this).inflate(R.layout.sns_overlay, null));
        this.searchEditText = ((ClearBtnEditText)findViewById(R.id.clear_edit));
        this.titleView.setText(R.string.contact_title);
        this.backButton.setOnClickListener(new FinishClick(this));
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(R.string.confirm);
        this.confirmButton.setOnClickListener(new ConfirmClick(this));
        this.loadingLayout.setOnClickListener(new LoadingClick(this));
    }

    final void finishWithResult()
    {
        // Making the confirm button unclickable prevents a second tap from finishing the activity
        // twice.
        this.confirmButton.setClickable(false);
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("atUserList", this.selectedFriends);
        localIntent.putExtras(localBundle);
        // -1 is Activity.RESULT_OK.
        setResult(-1, localIntent);
        SoftInputUtil.closeSoftInput(this);
        finish();
    }

    private void initSearch()
    {
        this.searchEditText.addTextWatcher(new ContactSearchTextWatcher(this));
    }

    // Reads the friends locally when they were fetched less than a day ago, else loads them from the server
    private void loadFriends()
    {
        // 86400000 ms is 24 × 60 × 60 × 1000, which is one day.
        if (System.currentTimeMillis() - UserSession.getInstance().getLastFriendsTime() < 86400000L)
        {
            this.loadingHelper.show();
            new Thread(new FriendsLoadTask(this), "getAllFriends").start();
        }
        else
        {
            fetchFromNet();
        }
    }

    /**
     * The method checks each friend against every pick by uid. The matches are collected in
     * friends order, using the friend objects rather than the passed-in ones, and their selected
     * flag is set. Picks whose uid is not among friends are dropped, and friends that were already
     * flagged are not reset.
     */
    private void markSelectedFriends()
    {
        ArrayList localArrayList = new ArrayList();
        for (int i = 0; i < this.friends.size(); i++)
        {
            AtUser localAtUser1 = (AtUser)this.friends.get(i);
            for (int j = 0; j < this.selectedFriends.size(); j++)
            {
                if (((AtUser)this.selectedFriends.get(j)).uid == localAtUser1.uid)
                {
                    localAtUser1.selected = true;
                    localArrayList.add(localAtUser1);
                    break;
                }
            }
        }
        // The clear empties the list object that came from the caller before the field is pointed
        // at the new list.
        this.selectedFriends.clear();
        this.selectedFriends = localArrayList;
    }

    final void fetchFromNet()
    {
        this.loadingHelper.show();
        LogUtil.log("contact", "contact fetchDataFromNet load");
        HashMap localHashMap = new HashMap();
        // The request asks with type 2 for the current session user's friends.
        localHashMap.put("type", Integer.valueOf(2));
        localHashMap.put("userid", UserSession.getInstance().getUid());
        RequestManager.getInstance().request(localHashMap, new FriendListData(), new FriendsCallback(this));
    }

    @Override
    protected void onCreateActivity(Bundle paramBundle)
    {
        super.onCreateActivity(paramBundle);
        setContentLayout(R.layout.activity_contact);
        // The extras are read first, so selectedFriends is known before the null check below.
        readIntentExtras();
        initViews();
        initSearch();
        // The overlay stays hidden until the side bar uses it.
        this.overlayText.setVisibility(View.INVISIBLE);
        this.windowManager = ((WindowManager)getSystemService("window"));
        // The arguments are WRAP_CONTENT for both sizes, TYPE_APPLICATION, flags 24
        // (FLAG_NOT_FOCUSABLE 8 plus FLAG_NOT_TOUCHABLE 16) so the overlay never takes input, and
        // PixelFormat.TRANSLUCENT.
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(-2, -2, 2, 24, -3);
        this.windowManager.addView(this.overlayText, localLayoutParams);
        this.sideBar.setTextView(this.overlayText);
        this.friends = new ArrayList();
        this.filteredFriends = new ArrayList();
        if (this.selectedFriends == null)
            this.selectedFriends = new ArrayList();
        this.comparator = new ContactComparator();
        loadFriends();
        Collections.sort(this.friends, this.comparator);
        this.adapter = new ContactAdapter(this, this.friends);
        this.listView.setAdapter(this.adapter);
        this.sideBar.setListView(this.listView);
        this.contactManager = ContactManager.getInstance();
        this.listView.setOnItemClickListener(this.onItemClickListener);
    }

    @Override
    protected void onDestroy()
    {
        // The null check covers a destroy that happens before onCreateActivity reached the window
        // manager; the overlay window has to be removed while the activity is still alive.
        if (this.windowManager != null)
            this.windowManager.removeView(this.overlayText);
        super.onDestroy();
    }

    /**
     * This sets each user's pinyin from the name, and it runs before the sort in onFriendsLoaded.
     */
    public void assignPinyin(List<AtUser> paramList)
    {
        for (int i = 0; i < paramList.size(); i++)
        {
            String str = PinyinHelper.toPinyin(((AtUser)paramList.get(i)).name);
            ((AtUser)paramList.get(i)).setPinyin((Object)str);
        }
    }

    /**
     * The listener is created with the activity and attached to the list in onCreateActivity.
     */
    AdapterView.OnItemClickListener onItemClickListener = new ContactItemClick(this);
}

/*
 * Lists users page by page. onCreate binds the header, a pull-to-refresh list backed by
 * UserAdapter and a retry layout, then loadUsers asks the PaiVipUser.vipUserList API for one page
 * using pageSize and pageOffset. The users list is shared with the adapter and the helper
 * listeners and callbacks, which fill it.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.UserAdapter;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class VipUserListActivity extends BaseActivity {
    ImageView backButton;
    TextView titleView;
    TextView hintView;
    Button rightButton;
    LinearLayout loadingLayout;
    LoadingHelper progressHelper;
    PullToRefreshListView pullListView;
    ListView listView;
    UserAdapter listAdapter;
    /**
     * Sent as limit; with the defaults, the first request sends limit 20 and offset 0.
     */
    int pageSize = 20;
    int pageOffset = 0;
    /**
     * The same instance goes to UserAdapter, so entries added here appear in the list.
     */
    ArrayList users = new ArrayList();
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new VipUserListRefreshListener(this);

    private void initViews()
    {
        backButton = (ImageView)findViewById(R.id.headbar_win_back);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = (TextView)findViewById(R.id.headbar_win_title);
        titleView.setText(getString(R.string.vip_top_bar_title));

        rightButton = (Button)findViewById(R.id.headbar_win_right);
        rightButton.setText(getString(R.string.title_invite_friends));
        rightButton.setOnClickListener(new VipUserListInviteClickListener(this));
        hintView = (TextView)findViewById(R.id.vip_invite_hint_textview);
        pullListView = (PullToRefreshListView)findViewById(R.id.view_list);
        listView = (ListView)pullListView.getRefreshableView();
        pullListView.setOnRefreshListener(this.refreshListener);
        // Pulling starts disabled even though the refresh listener is already attached.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listAdapter = new UserAdapter(this, users);
        listView.setAdapter(listAdapter);
        listView.setSelector(R.drawable.shop_item_selector);
        listView.setOnItemClickListener(new VipUserItemClickListener(this));
        listView.setOnScrollListener(new VipUserListScrollListener(this));
        loadingLayout = (LinearLayout)findViewById(R.id.gloable_loading_retry_layout);
        progressHelper = new LoadingHelper(this, loadingLayout, new Handler());
        loadingLayout.setOnClickListener(new VipUserListRetryClickListener(this));
    }

    final void loadUsers()
    {
        // Shows loading first. The request sends the stored cid along with the paging values read
        // at call time, so pageOffset must change before the next call or the same page is asked
        // for again.
        progressHelper.showLoading();
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("limit", String.valueOf(this.pageSize));
        params.put("offset", String.valueOf(this.pageOffset));
        params.put("cid", PaiApp.userConfig.getCid());
         String url = PaiApp.buildApiUrl("PaiVipUser.vipUserList");
        TaskUtil.startTask(new VipUserListCallback(this), url, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_user_list_layout);
        initViews();
        loadUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules another VipUserListHideRunnable 5000 ms later on a new Handler,
        // and nothing here cancels it, so two quick resumes queue two runs.
        Handler delay = new Handler();
        delay.postDelayed(new VipUserListHideRunnable(this),5000);
    }
}

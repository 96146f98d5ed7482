/*
 * Lists the users who recommended a shop, paged by item offset, with a follow or unfollow button
 * on each row. The shop id comes from the intent's shopid extra and is sent with the offset and
 * page size on every request. A refresh shows the loading layout and, once the response arrives,
 * replaces the rows; pull-up appends the next page. The adapter's button callback changes follow
 * state on the server, updates the row in place and broadcasts the change. Tapping a row opens
 * that user's home page, and the stat hooks log page events.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.netdata.FollowResultData;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.RecommendUserData;
import com.selrovik.pai.netdata.RecommendUserListData;
import com.selrovik.pai.netdata.UserInfoResponse;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class VipWhoRecommendShopActivity extends BaseActivity {

	PullToRefreshListView refreshList;
	private ListView listView;
	private LinearLayout loadingLayout;
	LoadingHelper loadingHelper;
	/**
	 * offset is where the next request starts; pageNo is worked out from it before it moves on.
	 */
	int pageNo, offset;
	Context context;

	/**
	 * The page size is kept as a string for the request and read with Integer.valueOf to compute
	 * pageNo.
	 */
	private final String pageLimit = "20";
	ArrayList items = new ArrayList();
	com.selrovik.pai.adapter.RecommendUserAdapter adapter;
	
	private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// offset is set back to zero before the refresh, so the replaced list starts from the
			// first page.
			offset = 0;
			refreshFirstPage();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Pull-up keeps the current offset and shows no loading layout; the page is added
			// after the current rows.
			loadShops(false, false);
		}
	};

	private void follow(final RecommendUserData user) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", user.uid + "");
		RequestManager.getInstance().followUser(params, new RequestManager.RequestListener<FollowResultData>() {
			@Override
			public void onRequestSuccess(NetData data) {
				// isFollowed is changed on the row object the adapter holds, so
				// notifyDataSetChanged redraws its button. The broadcast sends uid and
				// countOfFollow as they are on that object.
				user.isFollowed = 1;
                if (!TextUtils.isEmpty(((FollowResultData) data).message)) Toast.makeText(VipWhoRecommendShopActivity.this, ((FollowResultData) data).message, Toast.LENGTH_SHORT).show();
				adapter.notifyDataSetChanged();
				Intent intent = new Intent(Constant.PUBLIC_BROADCAST_USER_FOLLOWED_ACTION);
				intent.putExtra(Constant.PUBLIC_INTENT_EXTRA_USER_ID, user.uid);
				intent.putExtra(Constant.PUBLIC_INTENT_EXTRA_USER_FOLLOW_COUNT, user.countOfFollow);
				sendBroadcast(intent);
			}

			@Override
			public void onRequestFailed(int failureCode, String failureMessage) {
				// On failure isFollowed stays as it was; a toast appears only when the server sent
				// a message.
				if (!TextUtils.isEmpty(failureMessage)) Toast.makeText(VipWhoRecommendShopActivity.this, failureMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void loadShops(final boolean refresh, final boolean fromFollow) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// shopId is 0 when the intent had no extras; see readShopId.
		params.put("shopid", shopId);
		params.put("offset", offset);
		params.put("limit", pageLimit);
		// Only a refresh shows the full loading layout; pull-up relies on the list's own footer.
		if (refresh)loadingHelper.showLoading();
		RequestManager.getInstance().request(params, new RecommendUserListData(), new RequestManager.RequestListener<RecommendUserListData>() {
			@Override
			public void onRequestSuccess(NetData data) {
				RecommendUserListData usersData = (RecommendUserListData) data;
				// The old rows stay visible until the response arrives, and only then are they
				// cleared.
				if (refresh) {
					items.clear();
				}
				// pageNo is the page that was just received: offset 20 with "20" gives 20 / 20 + 1
				// = 2.
				pageNo = (offset / Integer.valueOf(pageLimit)) + 1;
				items.addAll(usersData.list);
				adapter.notifyDataSetChanged();

				offset += usersData.list.size();

				// Example: offset 40 plus a page of 7 gives 47. With a total of 47, 47 >= 47
				// leaves only pull-down.
				if (offset >= usersData.page.total) {
					refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					refreshList.setMode(PullToRefreshBase.Mode.BOTH);
				}
				if (items.isEmpty()) {
					loadingHelper.showError(getResources().getString(R.string.pai_topic_no_collected));
				} else {
					loadingHelper.showContent();
				}
				refreshList.onRefreshComplete();
			}

			@Override
			public void onRequestFailed(int failureCode, String failureMessage) {
				// offset does not move on failure, so the next pull-up asks for the same page
				// again. The error layout appears only when there are no rows to keep.
				refreshList.onRefreshComplete();
				if (items.isEmpty()) {
					loadingHelper.showError(failureMessage);
				} else {
					loadingHelper.showContent();
				}
			}
		});
	}

	private void unfollow(final RecommendUserData user) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", user.uid + "");
		RequestManager.getInstance().unfollowUser(map, new RequestManager.RequestListener<UserInfoResponse>() {
			@SuppressWarnings("deprecation")
			@Override
			public void onRequestSuccess(NetData data) {
				// This mirrors follow: the row is marked unfollowed, redrawn and announced with
				// the unfollow broadcast.
				user.isFollowed = 0;
                if (!TextUtils.isEmpty(((UserInfoResponse) data).message)) Toast.makeText(VipWhoRecommendShopActivity.this, ((UserInfoResponse) data).message, Toast.LENGTH_SHORT).show();
				adapter.notifyDataSetChanged();
				Intent intent = new Intent(Constant.PUBLIC_BROADCAST_USER_UNFOLLOWED_ACTION);
				intent.putExtra(Constant.PUBLIC_INTENT_EXTRA_USER_ID, user.uid);
				intent.putExtra(Constant.PUBLIC_INTENT_EXTRA_USER_FOLLOW_COUNT, user.countOfFollow);
				sendBroadcast(intent);
			}

			@Override
			public void onRequestFailed(int failureCode, String failureMessage) {
				if (!TextUtils.isEmpty(failureMessage)) Toast.makeText(VipWhoRecommendShopActivity.this, failureMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	
	/**
	 * shopId must be read before the first request, because loadShops sends it as shopid.
	 */
	private int shopId;
	private void readShopId(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			// Bundle.getInt returns 0 when the key is missing.
			shopId = bundle.getInt("shopid");
		}
	}

	private void initView() {
		initTitle();
		refreshList = (PullToRefreshListView) findViewById(R.id.listView);
		refreshList.setOnRefreshListener(refreshListener);
		listView = (ListView) refreshList.getRefreshableView();
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
		loadingHelper.getLoadingView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap on the loading view turns both pull directions back on and reloads from
				// offset zero.
				refreshList.setMode(PullToRefreshBase.Mode.BOTH);
				offset = 0;
				refreshFirstPage();
			}
		});
		adapter = new com.selrovik.pai.adapter.RecommendUserAdapter(this, items);
		adapter.setActionCallback(new ActionCallback() {
			@Override
			public void onClick(Object data) {
				RecommendUserData user = (RecommendUserData) data;
				// Only isFollowed == 1 counts as followed and leads to unfollow; any other value
				// leads to follow.
				if (user.isFollowed == 1) {
					unfollow(user);
				} else {
					follow(user);
				}
			}
		});
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is taken from the parent's adapter, and its uid is passed as a string
				// under "uid".
				RecommendUserData userInfo = (RecommendUserData) parent.getAdapter().getItem(position);
				Bundle home = new Bundle();
				home.putString("uid", String.valueOf(userInfo.uid));
				IntentUtil.redirect(VipWhoRecommendShopActivity.this, HomeNotMyV3Activity.class, false, home);
			}
		});
	}

	private void initTitle() {
		backButton.setOnClickListener(new com.selrovik.common.listener.BackClickListener(this));
		titleText.setText(R.string.who_recommend_shop);
	}
	
	final void refreshFirstPage() {
		loadShops(true, false);
	}

	@Override
	protected void onCreateContent(Bundle bundle) {
		super.onCreateContent(bundle);
		setContentLayout(R.layout.pull_refresh_listview);
		context = this;
		// readShopId runs before refreshFirstPage so the first request carries the shop id, and
		// initView runs before it so the adapter and list modes exist.
		readShopId();
		initView();
		refreshFirstPage();
	}
	/**
	 * Resume, pause and start each call the base hook first and then log a fixed event code for
	 * the VIP_WHO_RECOMMEND_SHOP page.
	 */
	@Override
	protected void onStatResume() {
        super.onStatResume();
        StatisticsUtil.logEvent(StatPage.VIP_WHO_RECOMMEND_SHOP, "E2");
    }

    @Override
    protected void onStatPause() {
        super.onStatPause();
        StatisticsUtil.logEvent(StatPage.VIP_WHO_RECOMMEND_SHOP, "E3");
    }
    
    @Override
    protected void onStatStart() {
        super.onStatStart();
        StatisticsUtil.logEvent(StatPage.VIP_WHO_RECOMMEND_SHOP, "E1");
    }
}

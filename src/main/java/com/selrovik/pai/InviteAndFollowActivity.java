/*
 * Lists top users to follow for the selected city and offers invitation options, including sharing
 * a web page through WeChat. onCreate wires up the views and adapter, then loadTopUsers posts the
 * request, and InviteListCallback fills userList with the results. onResume reloads the list when
 * a session appears after the screen was opened without one. Follow changes made on another screen
 * come back through onActivityResult with request code 200, and the matching list entries are
 * updated in place.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.DouziListAdapter;
import com.selrovik.pai.adapter.StringListAdapter2;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.ListDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 邀请-关注
 */
public class InviteAndFollowActivity extends BaseActivity {
	private Button actionButton;
	ImageView backView;
	PaiApp app;
	TextView titleView;
	DouziListAdapter userAdapter;
	/**
	 * Holds DouziBean entries shared with userAdapter; it must be changed in place, followed by
	 * notifyDataSetChanged.
	 */
	ArrayList userList;
	ListView userListView;
	private LinearLayout layoutFirst;
	private LinearLayout layoutSecond;
	private LinearLayout layoutThird;
	private LinearLayout layoutFourth;
	private LinearLayout layoutTop;
	private LinearLayout bottomLayout;
	LoadingHelper userLoader;
	/**
	 * Created anew on every share in shareToWeixin and read again by sendWebpageToWeixin.
	 */
	private IWXAPI weixinApi;

	private String userId;
	private String sessionId;
	/**
	 * Whether a session existed at the last onCreate or onResume; a change from false to logged in
	 * triggers a reload.
	 */
	private boolean isLoggedIn;

	/**
	 * Set in initViews when the bind tokens of types 3 and 2 are non-empty.
	 */
	private Boolean hasBoundWeibo = false;
	private Boolean hasBoundQq = false;

	private View.OnClickListener layoutClickListener = new InviteOptionsClickListener(this);

	private String buildTransaction(String paramString) {
		// With a non-null prefix, the id is the prefix followed by the current milliseconds, e.g.
		// "webpage" and 12345 give "webpage12345"; a null prefix yields the milliseconds alone.
		String str1 = String.valueOf(System.currentTimeMillis());
		String str2 = paramString + System.currentTimeMillis();

		if (paramString != null) {
			str1 = str2;
		}
		return str1;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		this.titleView = ((TextView) findViewById(R.id.tvHeadTitle));
		this.actionButton = ((Button) findViewById(R.id.btnHeadAction));
		this.backView = ((ImageView) findViewById(R.id.imgBack));
		this.layoutFirst = ((LinearLayout) findViewById(R.id.ll_layout_first));
		this.layoutSecond = ((LinearLayout) findViewById(R.id.lL_layout_second));
		this.layoutThird = ((LinearLayout) findViewById((R.id.ll_layout_third)));
		this.layoutFourth = ((LinearLayout) findViewById(R.id.ll_layout_fourth));
		this.layoutTop = ((LinearLayout) findViewById(R.id.ll_layout_top));

		// One shared listener serves all five option rows, so it must tell them apart by the
		// clicked view.
		this.backView.setOnClickListener(new BackClickListener(this));
		this.layoutFirst.setOnClickListener(this.layoutClickListener);
		this.layoutSecond.setOnClickListener(this.layoutClickListener);
		this.layoutThird.setOnClickListener(this.layoutClickListener);
		this.layoutFourth.setOnClickListener(this.layoutClickListener);
		this.layoutTop.setOnClickListener(this.layoutClickListener);
		this.titleView.setText(R.string.invite_and_follow);
		this.actionButton.setVisibility(View.GONE);

		this.userListView = ((ListView) findViewById(R.id.listView1));
		this.userListView.setOnScrollListener(new ImageScrollListener());

		if (!PaiApp.userConfig.getBindToken(3).equals("")) {
			this.hasBoundWeibo = true;
		}
		if (!PaiApp.userConfig.getBindToken(2).equals("")) {
			this.hasBoundQq = true;
		}

		this.bottomLayout = ((LinearLayout) findViewById(R.id.bottomLayout));
	}

	private void shareToWeixin(int paramInt) {
		this.weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// isWXAppInstalled is checked before registerApp; when WeChat is missing, the user gets
		// the two-option chooser instead of a share.
		boolean bool = this.weixinApi.isWXAppInstalled();
		this.weixinApi.registerApp("YOUR_WECHAT_APP_ID");
		if (bool) {
			sendWebpageToWeixin(paramInt);
		} else {
			showShareChooser();
		}
	}

	// Accessor for helper classes outside this activity.
	static void callShareToWeixin(InviteAndFollowActivity activity, int paramInt) {
		activity.shareToWeixin(paramInt);
	}

	final void showInviteDialog() {
		new InviteChoiceDialog(this, this).show();
	}

	private void sendWebpageToWeixin(int paramInt) {
		Analytics.onEvent(this, "weixin_use_cancel", "use");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://m.foodshare.example/mobile.php?type=pai";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "我在美食圈，邀请你来玩";
		msg.description = getString(R.string.about_us_detail);
		// The launcher icon becomes the message thumbnail.
		msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// For paramInt 2, the request uses scene 1 only if the installed client's reported API
		// level reaches this constant; otherwise a toast is shown and nothing is sent. Any other
		// paramInt keeps the request's default scene.
		if (paramInt == 2) {
			if (this.weixinApi.getWXAppSupportAPI() < 553779201) {
				Toast.makeText(this, "对不起！你的微信客户端版本过低，不能分享到朋友圈，请升级到微信4.2+",
						Toast.LENGTH_LONG).show();
				return;
			}
			req.scene = 1;
		}
		// Each request gets a fresh "webpage"-prefixed transaction id from buildTransaction.
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		this.weixinApi.sendReq(req);
	}

	private void showShareChooser() {
		ListDialog listDialog = new ListDialog(this, "", 1);
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		ListView listView = listDialog.getListView();
		ArrayList chooser = new ArrayList();
		chooser.add(getString(R.string.upload_to_copy));
		chooser.add(getString(R.string.about_us_share_download));
		listView.setAdapter(new StringListAdapter2(this, chooser));
		// Item clicks go to WeixinShareItemListener, which also receives the dialog.
		listView.setOnItemClickListener(new WeixinShareItemListener(this, listDialog));
	}

	/**
	 * 获取数据 
	 */
	final void loadTopUsers() {
		// userLoader must exist before this call; onCreate creates it first.
		this.userLoader.showLoading();
		String url = PaiApp.buildApiUrl("Follow.getTopUser");
		HashMap params = new HashMap();
		params.put("uid", this.userId);
		params.put("ssid", this.sessionId);
		// The city filter is the user's selected city id, the same value IndexTabActivity uses to
		// pick its first tab.
		params.put("cid", PaiApp.userConfig.getUserSelectCityId());
		TaskUtil.startTask(new InviteListCallback(this), url, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return for request code 200 is handled; a missing "isFollow" extra
		// counts as followed.
		if ((resultCode == RESULT_OK) && (requestCode == 200)) {
			Boolean boolean1 = data.getBooleanExtra("isFollow", true);
			String userId = data.getStringExtra("mUserId");
			Iterator localIterator = this.userList.iterator();
			// Every entry with the returned user id is updated, so duplicate entries stay
			// consistent.
			while (localIterator.hasNext()) {
				DouziBean douziBean = (DouziBean) localIterator.next();
				if (douziBean.getUserId().equals(userId)) {
					douziBean.setFollowed(boolean1.booleanValue());
				}
			}
			this.userAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.invite_and_follow_users);
		Analytics.trackCreate(this);
		this.app = ((PaiApp) getApplication());

		initViews();
		this.userId = PaiApp.userConfig.getUserId();
		this.sessionId = PaiApp.userConfig.getSessionId();
		// The list and adapter are created after initViews, which supplies userListView, and
		// before loadTopUsers, whose callback fills them.
		this.userList = new ArrayList();
		this.userAdapter = new DouziListAdapter(this, this.userList,
				R.layout.douzi_list_item, false);
		this.userListView.setAdapter(this.userAdapter);
		this.userLoader = new LoadingHelper(this, this.bottomLayout, new Handler());
		this.bottomLayout.setOnClickListener(new InviteAndFollowClickListener(this));

		loadTopUsers();

		// Recorded after the first load so that onResume can detect a later login.
		if (TextUtils.isEmpty(PaiApp.userConfig.getSessionId())) {
			this.isLoggedIn = false;
		} else {
			isLoggedIn = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A session that has appeared since the last check refreshes the stored user id and
		// session id and triggers a reload. On the first resume after onCreate the flag is already
		// current, so no second load runs.
		if ((!this.isLoggedIn) && (!TextUtils.isEmpty(PaiApp.userConfig.getSessionId()))) {
			this.userId = PaiApp.userConfig.getUserId();
			this.sessionId = PaiApp.userConfig.getSessionId();
			loadTopUsers();
		}
		if (TextUtils.isEmpty(PaiApp.userConfig.getSessionId())) {
			this.isLoggedIn = false;
		} else {
			this.isLoggedIn = true;
		}
	}

}

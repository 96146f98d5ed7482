/*
 * Shows one album's item list and its header actions. It reads the album id, name and owner uid
 * from the launching intent, builds one request map, and asks Gather.getShareList for the first
 * page. The user can share, open comments, open the info page, or follow and unfollow. Follow and
 * unfollow reuse the same map with an added id and disable the follow control; onFollowResponse
 * parses a reply, flips isFollowing and the icon and label, then enables the control again.
 * Credentials are copied into the map again on resume and before each list load, so a login done
 * in between is sent with the next request.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.ShopAdapter;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ShareUtil;
import com.selrovik.pai.util.StatCounter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectDetailActivity extends BaseActivity implements View.OnClickListener {
    PullToRefreshListView refreshListView;
    private ListView listView;
    ShopAdapter adapter;
    ArrayList items;
    HashMap cache;

    private LinearLayout loadingLayout;
    LoadingHelper loadingHelper;
    private ImageView backButton;
    private TextView titleView;
    private Button shareButton;

    private int specialId;
    private String    specialName;
    private ShareUtil shareHelper;
    LinearLayout followLayout;
    private LinearLayout commentLayout;
    private LinearLayout infoLayout;
    private String shareListUrl;
    /**
     * Current follow state for this album. toggleFollow reads it to choose follow or unfollow, and
     * onFollowResponse inverts it only for a reply whose status is 200.
     */
    boolean isFollowing;
    ImageView followIcon;
    TextView  followText;
    /**
     * Paging offset, written into params under the offset key on each loadCollectList call. It
     * starts at 0, so the first request asks for the first page.
     */
    int offset;
    private String followUrl;
    private String unfollowUrl;
    private String ownerUid;
    /**
     * One map is shared by list loads and follow/unfollow requests, so the id key that
     * toggleFollow adds stays in it for every later list request.
     */
    private HashMap params;
    /**
     * When this is zero, a failed follow reply also shows the network error on the loading view,
     * not just a toast.
     */
    int retryCount;

    private void initViews() {
        backButton = ((ImageView) findViewById(R.id.back));
        backButton.setOnClickListener(new BackClickListener(this));

        shareButton = ((Button) findViewById(R.id.right));
        shareButton.setOnClickListener(this);
        shareButton.setBackgroundResource(R.drawable.share_selector);
        shareButton.setText("分享");

        titleView = ((TextView) findViewById(R.id.title));
        titleView.setText(specialName);

        refreshListView = (PullToRefreshListView) findViewById(R.id.collect_list);
        listView = refreshListView.getRefreshableView();
        refreshListView.setOnRefreshListener(refreshListener);
        // Pull modes are disabled, so the refresh listener set above is not fired by pulling until
        // the mode is changed.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshListView.setOnScrollListener(new ImageScrollListener());
        listView.setDividerHeight(0);

        followLayout = ((LinearLayout) findViewById(R.id.follow_layout));
        commentLayout = ((LinearLayout) findViewById(R.id.comment_layout));
        infoLayout = ((LinearLayout) findViewById(R.id.info_layout));
        followLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);

        followIcon = ((ImageView) findViewById(R.id.follow_icon));
        followText = ((TextView) findViewById(R.id.follow_text));

        loadingLayout = ((LinearLayout) findViewById(R.id.pull_to_loading_view));
    }

    private void initParams() {
        this.params = new HashMap();
        // cid carries the album id and limit fixes the page size at 10. offset is not set here;
        // loadCollectList sets it before each request.
        params.put("cid", Integer.toString(this.specialId));
        params.put("limit", "10");
        this.params.put("uid", PaiApp.userConfig.getUid());
        this.params.put("ssid", PaiApp.userConfig.getSsid());
    }

    public CollectDetailActivity() {
        this.items = new ArrayList();
        this.cache = new HashMap();
        this.shareHelper = new ShareUtil();
        // Assigned in the constructor because initViews registers this listener during onCreate
        // and would otherwise pass null.
        this.refreshListener = new com.selrovik.pai.CollectDetailRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_list);

        Analytics.onActivityCreate(this);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null without them and
        // these reads would throw. specialId defaults to 0 and the strings to null when their keys
        // are absent.
        this.specialId = bundle.getInt("specialId");
        this.specialName = bundle.getString("specialName");
        this.ownerUid = bundle.getString("uid");

        Logger.debug("CollectDetail uid = " + this.ownerUid);

        this.shareListUrl = PaiApp.buildApiUrl("Gather.getShareList");
        this.followUrl = PaiApp.buildApiUrl("Gather.follow");
        this.unfollowUrl = PaiApp.buildApiUrl("Gather.unfollow");

        // initViews must run first. It finds loadingLayout, which the LoadingHelper below wraps,
        // and it registers the refresh listener set in the constructor.
        initViews();
        this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());
        this.loadingLayout.setOnClickListener(new CollectDetailClickListener(this));

        // params must exist before loadCollectList, which writes offset and credentials into it.
        initParams();
        loadCollectList();
    }

    final void loadCollectList() {
        this.params.put("offset", Integer.toString(this.offset));
        // Credentials are read again on every load, so a login or logout since the map was built
        // is sent with this page.
        this.params.put("uid", PaiApp.userConfig.getUid());
        this.params.put("ssid", PaiApp.userConfig.getSsid());

        this.loadingHelper.showLoading();
        TaskUtil.startTask(new CollectDetailListCallback(this), this.shareListUrl, this.params);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        Analytics.onActivityResume(this);
        // Refreshes credentials after returning from another screen, such as the login screen that
        // toggleFollow can open.
        this.params.put("uid", PaiApp.userConfig.getUid());
        this.params.put("ssid", PaiApp.userConfig.getSsid());
    }

    private void share() {
        Bundle bundle = new Bundle();
        // Passes the album id as a string under id, with the album name as title.
        bundle.putString("id", "" + this.specialId);
        bundle.putString("title", this.specialName);
        this.shareHelper.show2(this, bundle, 7);
    }

    public void toggleFollow() {
        Logger.debug("collect follow");

        // An empty ssid counts as logged out and sends the user to login instead of sending a
        // request. An album whose owner uid equals the current uid gets a toast and no request.
        if (PaiApp.userConfig.getSsid().equals(""))
            IntentUtil.redirect(this, com.selrovik.pai.LoginActivity.class, false, null);
        else if (PaiApp.userConfig.getUid().equals(this.ownerUid))
            Toast.makeText(getBaseContext(), "您不能关注自己创建的专辑", Toast.LENGTH_SHORT).show();
        else {
            // Disabled before the request starts, so repeated taps cannot fire a second follow or
            // unfollow; onFollowResponse enables it again after any reply.
            this.followLayout.setEnabled(false);

            // isFollowing picks the action: false sends Gather.follow and true sends
            // Gather.unfollow. Each uses its own callback class and adds the album id to the
            // shared params.
            if (!isFollowing) {
                Logger.debug("collect addfollow");

                String str = this.followUrl;
                this.params.put("id", "" + this.specialId);
                TaskUtil.startTask(new CollectDetailHeaderCallback(this), str, this.params);
            } else {
                Logger.debug("collect cancelfollow");

                String str = this.unfollowUrl;
                this.params.put("id", "" + this.specialId);

                TaskUtil.startTask(new CollectDetailFollowCallback(this), str, this.params);
            }
        }
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            // share ends with break and the other cases with return; both leave the method. An id
            // with no case does nothing.
            case R.id.right:
                share();
                break;
            case R.id.follow_layout:
                toggleFollow();
                return;
            case R.id.comment_layout:
                // Album comments open with type 8, one of the types CommentShopActivity gives the
                // general comment hint and send label.
                CommentShopActivity.startWithTitle(this, specialId + "", "8", this.specialName);
                return;
            case R.id.info_layout:
                // The bundle is filled only for this case, and CollectInfoActivity reads the int
                // back as id.
                bundle.putInt("id", this.specialId);
                IntentUtil.redirect(this, CollectInfoActivity.class, false, bundle);
                return;
        }
    }

    final void onFollowResponse(Object obj) {
        JsonResponse response = new JsonResponse();
        // The raw reply is parsed into a status code and a JSON result object.
        response.parseResponse(obj);

        int status = response.getStatus();
        JSONObject json = response.getResult();

        Logger.debug("collect follow = " + json.toString());

        try {
            // errormsg is read before the status check. A reply without it goes to the
            // JSONException branch even with status 200, and the follow state stays as it was.
            String msg = json.getString("errormsg");

            // On status 200 the state is inverted and the view made to match it. For example,
            // isFollowing false becomes true, the icon shows followed, the text turns orange and
            // the app counter is incremented; the reverse path decrements it.
            if (status == 200) {
                if (!this.isFollowing) {
                    this.isFollowing = !this.isFollowing;
                    this.followIcon.setImageResource(R.drawable.store_detail_followed);
                    this.followText.setText("已关注");
                    this.followText.setTextColor(getResources().getColor(R.color.orange));
                    StatCounter.getInstance().incrementAppCounter();
                    StatCounter.getInstance().countEvent(specialId+"");
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    this.isFollowing = !this.isFollowing;
                    this.followIcon.setImageResource(R.drawable.store_detail_follow);
                    this.followText.setText("关注");
                    this.followText.setTextColor(getResources().getColor(R.color.gray3));
                    StatCounter.getInstance().decrementAppCounter();
                    StatCounter.getInstance().countEvent(specialId+"");
                    Toast.makeText(this, "取消关注", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any status other than 200 leaves isFollowing unchanged and shows the server's
                // errormsg as a toast.
                if (retryCount == 0)
                    loadingHelper.showError(getString(R.string.network_exception));
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A JSON error is reported with the no-data toast, and the code after the catch still
            // runs.
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // This runs after success, failure and JSON errors, so the follow control cannot stay disabled.
        this.followLayout.setEnabled(true);
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener;
}

/*
 * Shows another user's profile: a header with avatar, cover, name, counts and follow, chat, photos
 * and friends controls above a pull-to-refresh feed list. onCreateContent builds the list and
 * loading view and reads the uid from the intent. It then inflates the header, attaches a
 * FeedAdapter over the items list and requests the user info. Nothing in this class assigns
 * userInfo, isFollowing or offset after construction, so their values come from code outside it
 * that holds the activity reference. bindUserInfo needs both the header views and userInfo in
 * place before it runs.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.pai.util.AvatarLoader;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeNotMyV4Activity extends BaseActivity {
    private ListView listView;
    /**
     * Its mode starts as PULL_FROM_END, so the list can only be pulled from the bottom to load
     * more.
     */
    PullToRefreshListView refreshListView;
    LoadingHelper loadingHelper;
    ImageView moreIcon;
    private HDImageView avatarImage;
    private HDImageView coverImage;
    private TextView nameText;
    private TextView infoText;
    private LinearLayout followLayout;
    private LinearLayout photosLayout;
    private LinearLayout friendsLayout;
    private LinearLayout chatLayout;
    private TextView followCountText;
    private TextView fansCountText;
    private TextView likeCountText;
    /**
     * Chooses the follow icon in updateFollowIcon and decides whether toggleFollow sends an
     * unfollow or a follow request.
     */
    boolean isFollowing;
    private Bitmap defaultAvatar;
    com.selrovik.pai.adapter.FeedAdapter userAdapter;
    /**
     * Stays null until parseIntentUid reads the "uid" extra; if it is still null there, the
     * activity finishes.
     */
    String userId = null;
    /**
     * The adapter is built over this same list object, so changes to it show once
     * notifyDataSetChanged is called.
     */
    ArrayList items = new ArrayList();
    /**
     * Sent as the "offset" parameter of loadFeeds; it starts at 0.
     */
    int offset = 0;
    int unusedCount;
    /**
     * Kept as a string because it goes straight into the request map as "limit".
     */
    private String pageSize = "20";
    /**
     * Built at field initialisation with this activity, before onCreateContent has created any
     * views.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new HomeNotMyRefreshListener(this);
    ImageView favoriteIcon;
    /**
     * True only when the intent uid equals the session user id; it picks the page title and hides
     * the follow controls.
     */
    private boolean isSelf;
    /**
     * Dereferenced by bindUserInfo and openChat, so it must be non-null before either runs.
     */
    UserInfoData userInfo;

    /**
     * Puts the id under "uid", the key parseIntentUid reads back; a null id leads to a page that
     * finishes itself.
     */
    public static void launch(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        IntentUtil.redirect(context, HomeNotMyV4Activity.class, false, bundle);
    }

    // Accessor used by the helper classes of this activity.
    static void access$3300(HomeNotMyV4Activity activity, String s) {
        activity.showLoadError(s);
    }

    /**
     * Ends both the pull-to-refresh and the loading view before the toast, so neither spinner
     * keeps running after a failed request.
     */
    private void showLoadError(String str) {
        this.refreshListView.onRefreshComplete();
        this.loadingHelper.complete();
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    final void showEmptyState(String message) {
        // The header follow and more icons stop responding to clicks while the placeholder is
        // shown.
        this.favoriteIcon.setClickable(false);
        this.moreIcon.setClickable(false);
        this.items.clear();
        // Single placeholder item of type 5 replaces the list content.
        com.selrovik.pai.netdata.FeedItem emptyData = new com.selrovik.pai.netdata.FeedItem();
        emptyData.type = 5;
        this.items.add(emptyData);
        this.userAdapter.notifyDataSetChanged();
        this.loadingHelper.complete();
        this.refreshListView.onRefreshComplete();
        // Pulling is turned off, so the placeholder list cannot ask for another page.
        this.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Calls the platform's addHeaderView before setAdapter; older Android versions throw if a
        // header is added after an adapter is set. parseIntentUid also runs before setupRefresh,
        // because the title depends on isSelf.
        PullRefreshListView src = new PullRefreshListView(this);
        setBodyView(src);
        this.refreshListView = src.getRefreshView();
        this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.listView = (ListView) this.refreshListView.getRefreshableView();
        // The Handler is created on the thread running onCreateContent, which is the main thread.
        this.loadingHelper = new LoadingHelper(this, src.getLoadingLayout(), new Handler());
        // Tapping the loading area calls the retry listener, which holds this activity.
        src.getLoadingLayout().setOnClickListener(new HomeNotMyRetryClickListener(this));
        // Decoded once and reused as the placeholder avatar in bindUserInfo.
        this.defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_default);
        this.parseIntentUid();
        this.setupRefresh();
        this.initHeaderView();
        this.userAdapter = new com.selrovik.pai.adapter.FeedAdapter(this, this.items);
        this.userAdapter.setCallback(new HomeNotMyAdapterCallback(this));
        this.listView.setAdapter(this.userAdapter);
        this.loadUserInfo();
    }

    @Override
    protected void onPageClose() {
        super.onPageClose();
        StatisticsUtil.onEvent(StatPage.USER_HOME, "E3");
    }

    @Override
    protected void onPageLeave() {
        super.onPageLeave();
        StatisticsUtil.onEvent(StatPage.USER_HOME, "E2");
    }

    @Override
    protected void onPageEnter() {
        super.onPageEnter();
        StatisticsUtil.onEvent(StatPage.USER_HOME, "E1");
    }

    private void setupRefresh() {
        // isSelf must already be set by parseIntentUid, or the other-user title is always chosen.
        if (this.isSelf) {
            this.titleView.setText(R.string.profile_title_own);
        } else {
            this.titleView.setText(R.string.profile_title_theother);
        }

        this.refreshListView.setOnRefreshListener(this.refreshListener);
    }

    final void loadFeeds() {
        this.loadingHelper.showLoading();
        HashMap parameter = new HashMap();
        parameter.put("uid", this.userId);
        // The int offset is turned into a string by concatenation, for example 20 becomes "20".
        parameter.put("offset", "" + this.offset);
        parameter.put("limit", this.pageSize);
        RequestManager.getInstance().request(parameter, new com.selrovik.pai.netdata.FeedListData(), new HomeNotMyFeedsCallback(this));
    }

    private void parseIntentUid() {
        Bundle intentBundle = this.getIntent().getExtras();
        if (intentBundle != null) {
            this.userId = intentBundle.getString("uid");
            // The null check comes before equals, so a missing uid gives isSelf false instead of
            // throwing.
            if (this.userId != null && this.userId.equals(UserSession.getInstance().getUserId())) {
                this.isSelf = true;
            } else {
                this.isSelf = false;
            }
        }

        // This also covers an intent with no extras, where userId keeps its initial null.
        if (this.userId == null) {
            this.finish();
        }
    }

    final void loadUserInfo() {
        // Shows the full loading view; the response goes to HomeNotMyUserInfoCallback, built with
        // this activity.
        this.loadingHelper.showLoading();
        HashMap parameter = new HashMap();
        parameter.put("uid", this.userId);
        RequestManager.getInstance().request(parameter, new com.selrovik.pai.netdata.UserInfoResult(), new HomeNotMyUserInfoCallback(this));
    }

    final void bindUserInfo() {
        // The default avatar bitmap is shown until the avatar URL loads.
        ImageLoaderUtilV2.instance.setImage(this, this.avatarImage, this.defaultAvatar, this.userInfo.avatarUrl, 0, 0, 0, 0, false, 2, 0);
        this.nameText.setText(this.userInfo.userName);
        AvatarLoader.load(this, this.userInfo.coverUrl, this.coverImage, this.userInfo.coverStyle);
        // The follow controls are hidden on the user's own profile, so updateFollowIcon runs only
        // for other users.
        if (this.isSelf) {
            this.followLayout.setVisibility(View.GONE);
        } else {
            this.followLayout.setVisibility(View.VISIBLE);
            this.updateFollowIcon();
        }

        // Counts are turned into text by concatenation, for example a followCount of 12 shows
        // "12".
        this.followCountText.setText("" + this.userInfo.followCount);
        this.fansCountText.setText("" + this.userInfo.fansCount);
        this.likeCountText.setText("" + this.userInfo.likeCount);
        // Gender, city and signature are joined with single spaces into one line.
        this.infoText.setText(this.userInfo.gender + " " + this.userInfo.city + " " + this.userInfo.signature);
        // Click listeners are attached here rather than in initHeaderView, so the header controls
        // only act after user info has been bound.
        this.avatarImage.setOnClickListener(new HomeNotMyAvatarClickListener(this));
        this.photosLayout.setOnClickListener(new HomeNotMyPhotosClickListener(this));
        this.friendsLayout.setOnClickListener(new HomeNotMyFriendsClickListener(this));
        this.favoriteIcon.setOnClickListener(new HomeNotMyFollowClickListener(this));
        this.moreIcon.setOnClickListener(new HomeNotMyMoreClickListener(this));
        this.chatLayout.setOnClickListener(new HomeNotMyChatClickListener(this));
    }

    final void openChat() {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token opens the
        // login page.
        String token = UserSession.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            IntentUtil.redirect(this, LoginActivity.class, false, null);
        } else {
            Bundle bundle = new Bundle();
            // The chat page receives the id under "userid" and the display name under "username".
            bundle.putString("userid", this.userId);
            bundle.putString("username", this.userInfo.userName);
            IntentUtil.redirect(this, MsgChatActivity.class, false, bundle);
        }
    }

    final void toggleFollow() {
        String token = UserSession.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            IntentUtil.redirect(this, LoginActivity.class, false, null);
        } else {
            // The session's refresh flag is set before the request is sent, whatever the outcome.
            UserSession.getInstance().setNeedRefresh(true);
            this.loadingHelper.showLoading();
            HashMap params = new HashMap();
            params.put("uid", this.userId);
            // This method does not flip isFollowing; it only chooses which request to send from
            // the current value.
            if (this.isFollowing) {
                RequestManager.getInstance().unfollow(params, new HomeNotMyUnfollowCallback(this));
            } else {
                RequestManager.getInstance().follow(params, new HomeNotMyFollowCallback(this));
            }
        }
    }

    final void updateFollowIcon() {
        if (this.isFollowing) {
            this.favoriteIcon.setImageResource(R.drawable.icon_follow);
        } else {
            this.favoriteIcon.setImageResource(R.drawable.icon_follow_n);
        }
    }

    private void initHeaderView() {
        // The view is inflated with no parent, so the lookups below search this header tree and
        // not the activity content.
        View contentView = this.getLayoutInflater().inflate(2130903070, null);
        this.avatarImage = (HDImageView) contentView.findViewById(R.id.notmy_avatar);
        this.coverImage = (HDImageView) contentView.findViewById(R.id.notmy_cover);
        this.nameText = (TextView) contentView.findViewById(R.id.notmy_name);
        this.infoText = (TextView) contentView.findViewById(R.id.notmy_info);
        this.followLayout = (LinearLayout) contentView.findViewById(R.id.notmy_follow_layout);
        this.favoriteIcon = (ImageView) contentView.findViewById(R.id.notmy_follow_icon);
        this.moreIcon = (ImageView) contentView.findViewById(R.id.notmy_more_icon);
        this.photosLayout = (LinearLayout) contentView.findViewById(R.id.notmy_photos_layout);
        this.friendsLayout = (LinearLayout) contentView.findViewById(R.id.notmy_friends_layout);
        this.chatLayout = (LinearLayout) contentView.findViewById(R.id.notmy_chat_layout);
        this.followCountText = (TextView) contentView.findViewById(R.id.notmy_follow_count);
        this.fansCountText = (TextView) contentView.findViewById(R.id.notmy_fans_count);
        this.likeCountText = (TextView) contentView.findViewById(R.id.notmy_like_count);
        // Must run after listView is set in onCreateContent and before setAdapter.
        this.listView.addHeaderView(contentView);
    }
}

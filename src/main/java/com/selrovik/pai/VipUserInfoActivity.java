/*
 * Shows one user's profile screen. The activity is started through start with a user id and name,
 * reads them back in onCreate, and binds the header, avatar, follower counts, tag grid and ad
 * strip. It then requests the profile from the PaiVipUser.vipUserInfo API. The users and ads lists
 * are owned here and shared with VipTagAdapter and the helper listeners and callbacks, which fill
 * them after the request returns; addAdViews turns the ads list into rows. Follow requests go
 * through toggleFollow, which sends users without a session to login first, and Back closes the
 * avatar popup before it leaves the screen.
 */
package com.selrovik.pai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.GridViewForScrollView;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class VipUserInfoActivity extends BaseActivity {

    String userId;
    String userName;
    ImageView backButton;
    TextView nameView;
    Button followButton;
    LinearLayout retryLayout;
    LinearLayout menuLayout;
    GridViewForScrollView gridView;
    LoadingHelper progressHelper;
    ImageView avatarView;
    ImageView avatarBorder;
    LinearLayout popupLayout;
    /**
     * Raw list handed to VipTagAdapter in onCreate; the grid shows whatever is in it, so it must
     * stay the same instance that the callbacks add to.
     */
    ArrayList users;
    /**
     * Entries are cast back to GeoPoint2 in addAdViews, so only GeoPoint2 objects may be stored
     * here.
     */
    ArrayList ads;
    VipTagAdapter gridAdapter;
    LinearLayout adLayout;
    LinearLayout vipLayout;
    View divider;
    TextView fansText;
    ImageView fansIcon;
    TextView followingText;
    LinearLayout followingLayout;
    ImageView followersIcon;
    TextView followersText;
    LinearLayout followersLayout;
    String errorMessage = null;
    /**
     * Selects which follow endpoint toggleFollow calls; it starts false.
     */
    boolean isFollowing = false;
    Bitmap defaultBitmap;

    /**
     * Builds one ad row: it inflates the entry layout and hides one child view. It then gives the
     * container wrap-content width and a height of 47dp converted to pixels for this device, shows
     * the ad name, and attaches a click listener bound to this ad.
     */
    private View createAdView(GeoPoint2 ad)
    {
        View adView = getLayoutInflater().inflate(R.layout.vip_ad_view_entry, null);
        TextView titleText = (TextView)adView.findViewById(R.id.vip_ad_title_textview);
        LinearLayout adLayout = (LinearLayout)adView.findViewById(R.id.vip_ad_container_layout);
        View adImage = adView.findViewById(2131034861);
        adImage.setVisibility(View.GONE);
        adLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PhoneInfoUtil.dip2px(this, 47)));
        titleText.setText(ad.getName());
        adView.setOnClickListener(new VipShopItemClickListener(this, ad));
        return adView;
    }

    /**
     * The keys "uid" and "username" must match the ones readArguments reads.
     */
    public static void start(Context context, String userId, String username)
    {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        bundle.putString("username", username);
        IntentUtil.redirect(context, VipUserInfoActivity.class, false, bundle);
    }

    /**
     * With no extras both fields stay null, so the title is set to null and the info request map
     * holds a null userid.
     */
    private void readArguments()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle  != null)
        {
            userId  = bundle.getString("uid");
            userName = bundle.getString("username");
        }
    }

    private void initViews()
    {
        backButton = (ImageView)  findViewById(R.id.headbar_win_back);
        backButton.setOnClickListener(new BackClickListener(this));
        
        nameView = (TextView)  findViewById(R.id.headbar_win_title);
        nameView.setText(userName);
        
        // The header's right button is reused as the follow button.
        followButton  = (Button)  findViewById(R.id.headbar_win_right);
        followButton.setBackgroundResource(R.drawable.top_bar_add_button_selector);
        followButton.setText(getString(R.string.vip_top_bar_btn_follow));
        followButton.setOnClickListener(new VipHomeClickListener(this));
        
        retryLayout = (LinearLayout) findViewById(R.id.gloable_loading_retry_layout);
        // The retry layout doubles as the loading indicator, and tapping it reloads through
        // VipReloadClickListener.
        progressHelper = new LoadingHelper(this, retryLayout, new Handler());
        retryLayout.setOnClickListener(new VipReloadClickListener(this));

        avatarView = (ImageView)findViewById(R.id.vip_avatar_imageview);
        avatarBorder = (ImageView)findViewById(R.id.vip_avatar_bg_imageview);
        fansIcon = (ImageView)findViewById(R.id.popup_vip_fans_imageview);
        popupLayout = (LinearLayout)findViewById(R.id.popup_user_layout);

        followingText = (TextView)findViewById(R.id.vip_user_following_count_label);
        followingLayout = (LinearLayout)findViewById(R.id.vip_bottom_following_bar_layout);

        followersIcon = (ImageView)findViewById(R.id.vip_follower_icon_imageview);
        followersText = (TextView)findViewById(R.id.vip_user_follower_count_label);
        followersLayout = (LinearLayout)findViewById(R.id.vip_bottom_follower_bar_layout);
        fansText = (TextView)findViewById(R.id.vip_user_fans_count_label);

        vipLayout = (LinearLayout)findViewById(2131034457);
        gridView  = (GridViewForScrollView)findViewById(R.id.vip_gridview);
        adLayout = (LinearLayout)findViewById(R.id.vip_ad_layout);
        divider = findViewById(R.id.vip_ad_divider_imageview);

        avatarView.setOnClickListener(new VipAvatarClickListener(this));
        popupLayout.setOnClickListener(new VipAvatarCloseClickListener(this));
        followersLayout.setOnClickListener(new VipMessageClickListener(this));
        followingLayout.setOnClickListener(new VipLoadClickListener(this));

        menuLayout = (LinearLayout)findViewById(R.id.user_bottom_menu);
        // INVISIBLE keeps the space of the bottom menu in the layout while hiding it.
        menuLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A user with no session id is sent to LoginActivity and no request is made. Otherwise the
     * endpoint is chosen from isFollowing. The request carries the caller's uid and ssid, plus the
     * viewed user's id as fid, and the reply goes to VipFollowCallback.
     */
    final void toggleFollow()
    {
        if(TextUtils.isEmpty(PaiApp.userConfig.getSsid()))
        {
            IntentUtil.redirect(this,LoginActivity.class,false,null);
        }else
        {
            PaiApp.buildApiUrl("Follow.follow");
            String displayOrder = null;
            if(isFollowing)
            {
                displayOrder = PaiApp.buildApiUrl("Follow.follow");
            }else
            {
                displayOrder = PaiApp.buildApiUrl("Follow.unfollow");
            }

            HashMap<String,String> params = new HashMap<String,String>();
            params.put("uid", PaiApp.userConfig.getUid());
            params.put("ssid", PaiApp.userConfig.getSsid());
            params.put("fid",userId);

            TaskUtil.startTask(new VipFollowCallback(this), displayOrder, params);
        }
    }

    /**
     * Shows the loading state before the request so that the callback can replace it; unlike the
     * follow request, this one also carries the stored sign.
     */
    final void loadUserInfo()
    {
        progressHelper.showLoading();
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("uid", PaiApp.userConfig.getUid());
        params.put("ssid", PaiApp.userConfig.getSsid());
        params.put("sign", PaiApp.userConfig.getSign());
        params.put("userid", userId);
        String url = PaiApp.buildApiUrl("PaiVipUser.vipUserInfo");
        TaskUtil.startTask(new VipUserInfoCallback(this), url, params);
    }

    /**
     * Appends without clearing adLayout, so each call adds another full set of rows; for example,
     * two ads added twice give four rows.
     */
    protected void addAdViews()
    {
        int ad_len = ads.size();
        for(int i = 0; i < ad_len; i++)
        {
            View view = createAdView((GeoPoint2)ads.get(i));
            adLayout.addView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_userinfo_layout);
        // Arguments are read before initViews because initViews puts userName into the title.
        readArguments();
        initViews();
        defaultBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.vip_user_pic_default);
        // Both lists are created before the adapter so that it holds the same list the callbacks
        // later fill; the request starts last, once the loading helper exists.
        users = new ArrayList();
        ads = new ArrayList();
        gridAdapter = new VipTagAdapter(this, this, users);
        gridView.setAdapter(gridAdapter);
        loadUserInfo();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is consumed to hide a visible avatar popup; any other key, or Back while the popup
        // is hidden, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.GONE);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}

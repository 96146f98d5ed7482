/*
 * Drives the signed-in user's home screen: a pull-to-refresh feed list whose header shows the
 * profile, counters and avatar, plus a separate layout shown when no session exists. onResume uses
 * the stored ssid to pick the visible layout and, when the profile must be reloaded, calls
 * loadUserInfo and restarts the feed from offset 0 through getFeedData. Replies go to callback
 * objects built on this activity, and updateHeader writes the user, avatarUrl, VIP flag and
 * counter fields into the header views. Changing the avatar runs through startActivityForResult:
 * openGallery (request 0) or openCamera (1), then cropImage (2), then uploadAvatar. One temporary
 * file under PathConfig.HAOPAI_DIR carries the camera shot, the crop output and the upload.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.SearchResultsAdapter;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.ExitDialog;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.UserHelper;
import com.selrovik.widget.ListDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeV3Activity extends PaiBaseActivity
{
    String userId;
    int foodCount;
    int albumCount;
    int draftCount;
    Bitmap defaultAvatar;
    SearchResultsAdapter feedAdapter;
    ArrayList feedList;
    ListDialog2 photoDialog;
    ListDialog2 avatarDialog;
    private String imagePath;
    UserBean user;
    private FrameLayout loggedInLayout;
    private LinearLayout loggedOutLayout;
    private ImageView settingsButton;
    private LinearLayout editLayout;
    PullToRefreshListView pullListView;
    ListView listView;
    ImageView coverImage;
    ImageView sexIcon;
    ImageView avatarView;
    ImageView levelIcon;
    TextView signatureView;
    TextView wealthView;
    TextView nameView;
    TextView followView;
    TextView fansView;
    TextView foodCountView;
    TextView albumView;
    TextView draftView;
    ImageView settingsIcon;
    LinearLayout footerLayout;
    LoadingHelper loadingHelper;
    int fansCount;
    int followCount;
    int wealthCount;
    String unusedText;
    String avatarUrl;
    boolean checkedIn;
    /**
     * Both flags are set back to false when their request starts, in loadUserInfo and getFeedData.
     */
    boolean infoLoaded = false;
    boolean feedLoaded = false;
    boolean isVip = false;
    /**
     * Feed paging: onResume resets feedOffset to 0 on a full reload, and feedLimit (10) is sent as
     * the page size.
     */
    int feedOffset = 0;
    int feedLimit = 10;
    /**
     * These listeners are created during construction, before onCreate, so headerClickListener
     * already exists when the header binds it.
     */
    android.widget.AdapterView.OnItemClickListener itemClickListener = new HomeV3SecondActionSheetItemClickListener(this);
    android.view.View.OnClickListener headerClickListener = new HomeV3SecondActionSheetClickListener(this);
    private android.view.View.OnClickListener buttonClickListener = new HomeV3ActionSheetClickListener(this);
    android.widget.AdapterView.OnItemClickListener listItemClickListener = new HomeV3ActionSheetItemClickListener(this);

    /**
     * Requests 0 (gallery) and 1 (camera) both arrive here. The gallery case resolves the picked
     * content URI to a file path, and the camera case reuses the temporary file the camera wrote.
     * The crop writes back to that same temporary file as a 185 by 185 JPEG and returns under
     * request code 2.
     */
    private void cropImage(int i, Intent intent)
    {
        Intent intent1 = new Intent("com.android.camera.action.CROP");
        String s = PathConfig.HAOPAI_DIR + "avatar_tmp.jpg";
        // For any other value imagePath keeps its previous contents; onActivityResult passes only
        // 0 or 1.
        if (i == 0)
        {
            imagePath = SDcardUtil.getAbsoluteFilePath(this, intent.getData());
        } else
        if (i == 1)
        {
            imagePath = s;
        }
        File file = new File(s);
        intent1.setDataAndType(Uri.fromFile(new File(imagePath)), "image/*");
        intent1.putExtra("crop", "true");
        intent1.putExtra("output", Uri.fromFile(file));
        intent1.putExtra("outputFormat", "JPEG");
        intent1.putExtra("outputX", 185);
        intent1.putExtra("outputY", 185);
        startActivityForResult(intent1, 2);
    }

    /**
     * On status 200 the new avatar URL is saved in PaiApp.userConfig and loaded into the header,
     * with defaultAvatar as the placeholder; any other status toasts the server's errormsg. A
     * missing key throws JSONException, which is only printed.
     */
    void handleUploadResponse(Object obj)
    {
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try
        {
            if (i == 200)
            {
                PaiApp.userConfig.setAvatar(jsonobject.getString("avatar"));
                ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatar, jsonobject.getString("avatar"), 0, 0, 0, 0, false);
                Toast.makeText(this, getString(R.string.updateavatar_success), Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(this, jsonobject.getString("errormsg"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    private void initState()
    {
    }

    private void initTopButtons()
    {
        settingsButton = (ImageView)findViewById(R.id.btn_navigation_message);
        editLayout = (LinearLayout)findViewById(R.id.btn_navigation_search);
        settingsButton.setOnClickListener(new HomeV3MessageClickListener(this));
        editLayout.setOnClickListener(new HomeV3LoginClickListener(this));
    }

    private void initListView()
    {
        // pullListView must be assigned before createHeaderView, because bindHeaderListeners sets
        // its refresh listener.
        pullListView = (PullToRefreshListView)findViewById(R.id.and_freshlist_listView);
        listView = (ListView)pullListView.getRefreshableView();
        View view = createHeaderView();
        // The header is added before onCreate calls setAdapter; on older Android versions, calling
        // addHeaderView after setAdapter throws.
        listView.addHeaderView(view);
        footerLayout = (LinearLayout)findViewById(R.id.and_freshlist_loadmore);
        // The same footer and LoadingHelper serve both the profile request and the feed request.
        loadingHelper = new LoadingHelper(this, footerLayout, new Handler());
        footerLayout.setOnClickListener(new HomeV3RefreshClickListener(this));
    }

    private void initViews()
    {
        loggedInLayout = (FrameLayout)findViewById(R.id.homev3_user_data_layout);
        loggedOutLayout = (LinearLayout)findViewById(R.id.homev3_login_layout);
        initTopButtons();
        initListView();
    }

    private View createHeaderView()
    {
        // Inflated without a parent; views are found through the header's own root because it is
        // not yet in the window.
        View view = getLayoutInflater().inflate(R.layout.v5_home_header, null);
        coverImage = (ImageView)view.findViewById(R.id.v5_home_header_img);
        sexIcon = (ImageView)view.findViewById(R.id.v5_home_header_sex);
        avatarView = (ImageView)view.findViewById(R.id.v5_home_header_avatar);
        levelIcon = (ImageView)view.findViewById(R.id.v5_home_header_level);
        nameView = (TextView)view.findViewById(R.id.v5_home_header_name);
        signatureView = (TextView)view.findViewById(R.id.v5_homeheader_signature);
        wealthView = (TextView)view.findViewById(R.id.v5_homeheader_wealth);
        followView = (TextView)view.findViewById(R.id.v5_homeheader_follow);
        fansView = (TextView)view.findViewById(R.id.v5_homeheader_fans);
        foodCountView = (TextView)view.findViewById(R.id.v5_home_header_sharecnt);
        albumView = (TextView)view.findViewById(R.id.v5_home_header_albumcnt);
        draftView = (TextView)view.findViewById(R.id.v5_home_header_draftcnt);
        settingsIcon = (ImageView)view.findViewById(R.id.v5_home_header_editinfo);
        bindHeaderListeners();
        return view;
    }

    private void bindHeaderListeners()
    {
        // One listener object handles every header view except the avatar, which uses
        // headerClickListener.
        HomeV3ItemClickListener headerListener = new HomeV3ItemClickListener(this);
        coverImage.setOnClickListener(headerListener);
        sexIcon.setOnClickListener(headerListener);
        avatarView.setOnClickListener(headerClickListener);
        foodCountView.setOnClickListener(headerListener);
        albumView.setOnClickListener(headerListener);
        draftView.setOnClickListener(headerListener);
        settingsIcon.setOnClickListener(headerListener);
        followView.setOnClickListener(headerListener);
        fansView.setOnClickListener(headerListener);
        pullListView.setOnRefreshListener(new HomeV3RefreshListener(this));
    }

    final void loadUserInfo()
    {
        loadingHelper.showLoading();
        infoLoaded = false;
        String s = PaiApp.buildApiUrl("Wo.getMyInfo");
        HashMap hashmap = new HashMap();
        // Only the session fields are sent; this request has no userid, offset or limit.
        hashmap.put("uid", PaiApp.userConfig.getUid());
        hashmap.put("ssid", PaiApp.userConfig.getSsid());
        hashmap.put("sign", PaiApp.userConfig.getSign());
        TaskUtil.startTask(new HomeV3UserInfoCallback(this), s, hashmap);
    }

    final void openCamera()
    {
        // The camera is started only when external storage reports "mounted"
        // (Environment.MEDIA_MOUNTED); otherwise a toast shows a string resource.
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            String s = PathConfig.HAOPAI_DIR + "avatar_tmp.jpg";
            File file = new File(s);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("android.intent.extra.videoQuality", 0);
            // The camera writes its photo to the temporary file, which cropImage reads for request
            // 1.
            intent.putExtra("output", Uri.fromFile(file));
            startActivityForResult(intent, 1);
        } else
        {
            Toast.makeText(this, 2131165540, Toast.LENGTH_SHORT).show();
        }
    }

    final void openGallery()
    {
        try
        {
            // Failures, such as no app handling GET_CONTENT, are caught and only printed.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            startActivityForResult(intent, 0);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void uploadAvatar()
    {
        // The dialog is indeterminate and cancelable, and it is handed to the upload callback.
        ProgressDialog progressdialog = ProgressDialog.show(this, null, getString(R.string.uoloadimage_running), true, true);
        String s = PathConfig.HAOPAI_DIR + "avatar_tmp.jpg";
        // The upload runs only if the crop left the temporary file; otherwise the dialog is closed
        // at once and no request is sent.
        if ((new File(s)).exists())
        {
            String s1 = PaiApp.buildApiUrl("Account.setAvatar");
            HashMap hashmap = new HashMap();
            hashmap.put("uid", PaiApp.userConfig.getUid());
            hashmap.put("ssid", PaiApp.userConfig.getSsid());
            HomeV3ProgressCallback progressCall = new HomeV3ProgressCallback(this, progressdialog);
            ArrayList images = new ArrayList();
            images.add(s);
            // The file path list goes under the field name "avatar", with uid and ssid as the
            // other parameters.
            TaskUtil.startTask(progressCall, s1, hashmap, "avatar", images);
        } else
        {
            progressdialog.dismiss();
        }
    }

    protected void updateHeader()
    {
        // With no user loaded, only the wealth and counter texts below are updated.
        if (user != null)
        {
            // sexIcon shows the vip or verify_default drawable depending on isVip.
            if (isVip) {
            	sexIcon.setImageResource(R.drawable.vip);
            } else {
            	sexIcon.setImageResource(R.drawable.verify_default);
            }
            user.getAge();
            int j = user.getScore();
            UserHelper.loadAvatar(this, j, levelIcon, user.getUserId());
            Logger.log("user head avator = " + avatarUrl);
            // The avatar comes from the avatarUrl field and the name from PaiApp.userConfig, not
            // from user.
            ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatar, avatarUrl, 0, 0, 0, 0, false);
            nameView.setText(PaiApp.userConfig.getNickname());
            // The birthday text, with one character stripped, is shown in signatureView; 20dp of
            // right padding is added only when text remains, and an empty or missing value leaves
            // no padding.
            if (!TextUtils.isEmpty(user.getBirthday()))
            {
                String s = user.getBirthday().replace("\u65E0", "");
                if (TextUtils.isEmpty(s))
                {
                    signatureView.setPadding(0, 0, 0, 0);
                } else
                {
                    signatureView.setPadding(0, 0, PhoneInfoUtil.dip2px(this, 20F), 0);
                }
                signatureView.setText(s);
            } else
            {
                signatureView.setText("");
                signatureView.setPadding(0, 0, 0, 0);
            }
        }
        Logger.log("homeV3 wealth = " + wealthCount);
        // Wealth uses the my_wealth format string, with wealthCount as its only argument.
        wealthView.setText(getString(R.string.my_wealth, new Object[] {
            Integer.valueOf(wealthCount)
        }));
        // Each counter line is a fixed label, a space and the number; for example, a followCount
        // of 12 makes the text end in " 12".
        followView.setText((new StringBuilder("\u5173\u6CE8 ")).append(followCount).toString());
        fansView.setText((new StringBuilder("\u7C89\u4E1D ")).append(fansCount).toString());
        foodCountView.setText((new StringBuilder("\u7F8E\u98DF ")).append(foodCount).toString());
        albumView.setText((new StringBuilder("\u4E13\u8F91 ")).append(albumCount).toString());
        draftView.setText((new StringBuilder("\u8349\u7A3F ")).append(draftCount).toString());
    }

    protected void checkIn()
    {
        // Sends only uid and ssid, without the sign field that the profile and feed requests
        // carry.
        String s = PaiApp.buildApiUrl("PaiUserInfo.checkIn");
        HashMap hashmap = new HashMap();
        hashmap.put("uid", PaiApp.userConfig.getUid());
        hashmap.put("ssid", PaiApp.userConfig.getSsid());
        TaskUtil.startTask(new HomeV3CheckInCallback(this), s, hashmap);
    }

    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK; canceled results and unknown request codes are ignored.
        if (j == -1)
        {
            if (i != 0 && i != 1 && i != 2)
            {
                return;
            }
            // Codes 0 and 1 lead to cropping; 2, the crop's own result, starts the upload.
            if (i == 0 || i == 1)
            {
                cropImage(i, intent);
            } else
            {
                uploadAvatar();
            }
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.v3_home);
        initState();
        // Decoded once here and reused as the placeholder for every avatar load.
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_header);
        initViews();
        feedList = new ArrayList();
        feedAdapter = new SearchResultsAdapter(feedList, this, "0");
       // Set after initViews, so the header view is already added to the list.
       listView.setAdapter(feedAdapter);
        listView.setOnScrollListener(new ImageScrollListener());
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes the key, so the default back
        // handling does not close the activity and the exit dialog is shown instead.
        if (i == 4)
        {
            ExitDialog.showExitDialog(this);
            return true;
        } else
        {
            return super.onKeyDown(i, keyevent);
        }
    }

    protected void onResume()
    {
        super.onResume();
        // A non-empty ssid counts as signed in; otherwise only the logged-out layout is shown and
        // nothing is loaded.
        if (!TextUtils.isEmpty(PaiApp.userConfig.getSsid()))
        {
            loggedOutLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            if (user != null)
            {
            	Logger.log((new StringBuilder("HomeV3Activity onResume = ")).append(user.getAvatar()).toString());
                // When user exists and its getAvatar value equals the stored uid, only the VIP
                // state is refreshed, and sexIcon changes only if the flag from userConfig differs
                // from isVip.
                if (user.getAvatar() != null && user.getAvatar().equals(PaiApp.userConfig.getUid()))
                {
                    boolean flag = PaiApp.userConfig.isVip();
                    if (flag != isVip)
                    {
                        isVip = flag;
                        if (isVip)
                        {
                            sexIcon.setImageResource(R.drawable.vip);
                        } else
                        {
                            sexIcon.setImageResource(R.drawable.verify_default);
                        }
                    }
                } else
                {
                    // Every other case reloads everything: the profile request plus the feed from
                    // offset 0, after clearing feedList.
                    loadUserInfo();
                    feedOffset = 0;
                    feedList.clear();
                    getFeedData(false);
                }
            } else
            {
                loadUserInfo();
                feedOffset = 0;
                feedList.clear();
                getFeedData(false);
            }
        } else
        {
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
        }
    }

    void getFeedData(boolean flag)
    {
        // Resets feedLoaded and sends the current feedOffset with feedLimit, so the first call
        // after a reload asks for offset 0 and limit 10.
        loadingHelper.showLoading();
        feedLoaded = false;
        String s = PaiApp.buildApiUrl("Wo.getFeed");
        HashMap hashmap = new HashMap();
        hashmap.put("uid", PaiApp.userConfig.getUid());
        hashmap.put("ssid", PaiApp.userConfig.getSsid());
        hashmap.put("sign", PaiApp.userConfig.getSign());
        hashmap.put("offset", String.valueOf(feedOffset));
        hashmap.put("limit", String.valueOf(feedLimit));
        TaskUtil.startTask(new HomeV3FeedCallback(this), s, hashmap);
       
    }

}

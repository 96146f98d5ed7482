/*
 * Runs the home screen, which shows one of two panels depending on the user's selected city. The
 * suggested-city list is read from a database, or from four built-in entries if the database has
 * none. A selected city name that contains any suggested city's name opens the city panel, which
 * fetches its day-shop list from the server; any other name opens the main panel, hosted by a
 * NearbyLayout controller. onResume repeats this choice whenever the selected city id changes, and
 * in city-panel mode also sets the check-in view and a day or night tab theme. Server calls go
 * through callback objects that hold this activity, and the cityMatched flag decides whether pause
 * and resume reach the controller.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.ErrorLogUploader;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.config.NativeConfig;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.DayShopData;
import com.selrovik.pai.data.OptionItem2;
import com.selrovik.pai.database.SuggestCityDao;
import com.selrovik.pai.util.ExitDialog;
import com.selrovik.pai.util.GestureHelper;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页
 */
public class IndexActivity extends PaiBaseActivity {
    LoadingHelper refreshHelper;
    /**
     * Each entry is a two-element array of {id, name}; only index 1, the name, is read here, for
     * the substring match in onCreate and onResume.
     */
    public ArrayList<String[]> suggestCityList;
    GestureHelper slideHelper;
    FrameLayout contentContainer;
    LinearLayout listContainer;
    LinearLayout cityFrame;
    Bitmap placeholderBitmap;
    Bitmap cityBitmap;
    RelativeLayout cityPanel;
    LinearLayout cityNameLayout;
    RelativeLayout nearbyLayout;
    LinearLayout emptyLayout;
    TextView emptyText;
    LinearLayout checkInLayout;
    LinearLayout topBar;
    LinearLayout locationBar;
    LinearLayout listWrapper;
    LinearLayout refreshLayout;
    TextView headerText;
    TextView dayShopTitle;
    ImageView headerImage;
    ScrollView scrollView;
    TextView tabTextOne;
    TextView tabTextTwo;
    TextView tabTextThree;
    TextView tabTextFour;
    Button cityNameButton;
    NearbyLayout listController;
    ListDialog cityChangeDialog;
    ListDialog locationDialog;
    DayShopData dataStore;
    PaiApp app2;
    int selectedIndex;
    GestureDetector gestureDetector;
    /**
     * Selected city id at the last panel decision; onResume compares it with the stored selection
     * and redoes the panel choice only when they differ.
     */
    String lastCityId;
    ArrayList pendingList = new ArrayList();
    boolean checkedIn;
    /**
     * True while the city panel is the active mode; false means the main panel and listController
     * own the screen, so pause and resume are passed on to the controller.
     */
    boolean cityMatched;
    /**
     * Starts true; onResume clears it while running and sets it again at the end, so a nested
     * onResume call returns at once instead of redoing the panel work.
     */
    boolean resumeGuard;
    int selectedTab;
    /**
     * Holds OptionItem2 entries read by position in getItemView; the shown code only creates it
     * empty.
     */
    ArrayList dayShopItems;
    /**
     * Set in the constructor and cleared only in showMainPanel, not in onResume.
     */
    private boolean firstResume;
    private android.view.View.OnClickListener clickListener;
    private BroadcastReceiver locationReceiver;
    
    /**
     * Only sets field defaults; views are bound later in onCreate, but both listeners are created
     * here so they exist before any view gets them.
     */
    public IndexActivity()
    {
        cityMatched = false;
        suggestCityList = null;
        resumeGuard = true;
        selectedIndex = -1;
        selectedTab = 0;
        checkedIn = false;
        firstResume = true;
        dayShopItems = new ArrayList();
        clickListener = new IndexCityNameClickListener(this);
        locationReceiver = new IndexLocationReceiver(this);
    }

    /**
     * Shows a two-button ListDialog whose message is the feature text; the confirm listener gets
     * the dialog, version code, feature text and url, and the cancel listener gets only the
     * dialog. Buttons and message view are read after show(), and their labels and listeners are
     * set on the dialog while it shows.
     */
    final void showConfirmDialog(String url,int versionCode,String feature)
    {
        final ListDialog updateDialog = new ListDialog(this, getString(R.string.txt_update_confirm_title), 2);
        updateDialog.show();
        android.widget.Button confirmButton = updateDialog.getConfirmButton();
        android.widget.Button cancelButton = updateDialog.getCancelButton();
        TextView infoText = updateDialog.getMessageView();
        confirmButton.setOnClickListener(new IndexUpdateDialogClickListener(this, updateDialog, versionCode, feature, url));
        cancelButton.setOnClickListener(new IndexCancelDialogClickListener(this, updateDialog));
        infoText.setText(feature);
        confirmButton.setText(getString(R.string.txt_update_confirm));
        cancelButton.setText(getString(R.string.txt_update_confirm_cancle));
    }

    /**
     * Day mode uses the light tab drawable with transparent tab backgrounds; night mode uses the
     * night drawable, a dark fill and another text color. Each tab's parent is cast to
     * LinearLayout, so moving a tab TextView out of a LinearLayout parent causes a
     * ClassCastException here.
     */
    private void applyTheme(boolean daytime)
    {
        if (daytime)
        {
            cityFrame.setBackgroundResource(R.drawable.tab_wrapper);
            android.widget.LinearLayout layoutOne = (LinearLayout)tabTextOne.getParent();
            layoutOne.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTextOne.setTextColor(getResources().getColor(R.color.actionbar_textcolor));
            android.widget.LinearLayout layoutTwo = (LinearLayout)tabTextTwo.getParent();
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTextTwo.setTextColor(getResources().getColor(R.color.actionbar_textcolor));
            android.widget.LinearLayout layoutThree = (LinearLayout)tabTextThree.getParent();
            layoutThree.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTextThree.setTextColor(getResources().getColor(R.color.actionbar_textcolor));
            android.widget.LinearLayout layoutFour = (LinearLayout)tabTextFour.getParent();
            layoutFour.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTextFour.setTextColor(getResources().getColor(R.color.actionbar_textcolor));
        } else
        {
            cityFrame.setBackgroundResource(R.drawable.tab_wrapper_night);
            android.widget.LinearLayout layoutOne = (LinearLayout)tabTextOne.getParent();
            layoutOne.setBackgroundColor(getResources().getColor(R.color.color_4c504f));
            tabTextOne.setTextColor(getResources().getColor(R.color.c8));
            android.widget.LinearLayout layoutTwo = (LinearLayout)tabTextTwo.getParent();
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.color_4c504f));
            tabTextTwo.setTextColor(getResources().getColor(R.color.c8));
            android.widget.LinearLayout layoutThree = (LinearLayout)tabTextThree.getParent();
            layoutThree.setBackgroundColor(getResources().getColor(R.color.color_4c504f));
            tabTextThree.setTextColor(getResources().getColor(R.color.c8));
            android.widget.LinearLayout layoutFour = (LinearLayout)tabTextFour.getParent();
            layoutFour.setBackgroundColor(getResources().getColor(R.color.color_4c504f));
            tabTextFour.setTextColor(getResources().getColor(R.color.c8));
        }
    }

    private void loadCityData()
    {
        // The check runs on its own thread, so this method returns before the check finishes.
        IndexDayShopCheckThread checkThread = new IndexDayShopCheckThread(this);
        checkThread.start();
    }

    final void checkUpdate()
    {
        String apiUrl = PaiApp.buildApiUrl("Update.version");
        int currentVersion = PaiApp.versionCode;
        // The callback receives the installed version code together with the activity.
        IndexVersionCheckCallback callback = 
                new IndexVersionCheckCallback(this, currentVersion);
        TaskUtil.startTask(callback, apiUrl);
    }

    private void checkForceUpdate()
    {
        String apiUrl = PaiApp.buildApiUrl("Update.forceUpdate");
        IndexTipsRequestCallback tipsCallback = new IndexTipsRequestCallback(this);
        // Unlike checkUpdate, this request is started through the callback's own execute rather
        // than TaskUtil.
        tipsCallback.execute(apiUrl);
    }

    private void checkAccountStatus()
    {
        String sessionId = PaiApp.userConfig.getSessionId();
        // not logged in: nothing to check
        if(TextUtils.isEmpty(sessionId))
            return;

        String uid = PaiApp.userConfig.getUserId();
        String paramName = "Account.isCheck";
        String apiUrl = PaiApp.buildApiUrl(paramName);
        String userName = PaiApp.userConfig.getUserName();
        // The request sends the user id, user name and session id as uid, name and ssid.
        HashMap checkParams = new HashMap();
        checkParams.put("uid", uid);
        checkParams.put("name", userName);
        checkParams.put("ssid", sessionId);
        IndexCheckInStatusCallback callback = 
                new IndexCheckInStatusCallback(this);
        callback.execute(apiUrl, checkParams);
    }

    private void setupViews()
    {
        initListeners();
        initCheckInView();
    }

    final void loadDayShop()
    {
        // The loading view is shown before the request starts; the callback gets this activity.
        refreshHelper.showLoading();
        // The title is the selected city name followed by a fixed suffix.
        String dayShop = PaiApp.userConfig.getUserSelectCityName() + "\u5fc5\u5403";
        dayShopTitle.setText(dayShop);
        String apiUrl = PaiApp.buildApiUrl("Index.dayShop");
        IndexDayShopCallback callback = 
                new IndexDayShopCallback(this);
        HashMap params = new HashMap();
        // The server is asked for the day-shop data of the selected city id only.
        params.put("cid", PaiApp.userConfig.getUserSelectCityId());
        TaskUtil.startTask(callback, apiUrl, params);
    }

    private void initCheckInView()
    {
        // listController must already exist, since its root view is added here; onCreate builds it
        // before setupViews for that reason.
        listContainer = (LinearLayout)findViewById(R.id.home_container);
        View listView = listController.getRootView();
        listContainer.addView(listView);
    }

    private void findViews() 
    {
        // Every field used by initListeners, initCheckInView and applyTheme is bound here, so this
        // must run before any of them.
        refreshLayout = (LinearLayout)findViewById(R.id.sub_wrapper_city);
        // new Handler() binds to the calling thread's looper, which is the main thread when
        // reached from onCreate.
        refreshHelper = new LoadingHelper(this, refreshLayout, new Handler());
        listWrapper = (LinearLayout)findViewById(R.id.container_panel);
        cityPanel = (RelativeLayout)findViewById(R.id.city_panel);
        
        cityNameButton = (Button)findViewById(R.id.city_name_button);
        cityNameLayout = (LinearLayout)findViewById(R.id.city_name_layout);
        topBar = (LinearLayout)findViewById(R.id.top_layout);
        locationBar = (LinearLayout)findViewById(R.id.top_title);
        headerText = (TextView)findViewById(R.id.btn_up_side);
        nearbyLayout = (RelativeLayout)findViewById(R.id.nearby_layout);
        headerImage = (ImageView)findViewById(R.id.head_bar_background);
        dayShopTitle = (TextView)findViewById(R.id.day_shop_title);

        scrollView = (ScrollView)findViewById(R.id.city_scroll_view);
        checkInLayout = (LinearLayout)findViewById(R.id.index_checkin_main_layout);
        emptyLayout = (LinearLayout)findViewById(R.id.mCheckInMainLayoutEmpty);
        emptyText = (TextView)findViewById(R.id.tv_tips);
        cityFrame = (LinearLayout)findViewById(R.id.city_frame);
        tabTextOne = (TextView)findViewById(R.id.tabTextOne);
        tabTextTwo = (TextView)findViewById(R.id.tabTextTwo);
        tabTextThree = (TextView)findViewById(R.id.tabTextThree);
        tabTextFour = (TextView)findViewById(R.id.tabTextFour);
    }

    private void initListeners()
    {
        findViews();
        
        refreshLayout.setOnClickListener(new IndexRefreshClickListener(this));
        // A 300 dp distance converted to pixels; the gesture listener and the check-in click
        // listener both receive it.
        int swipeDistance = PhoneInfoUtil.dip2px(this, 300F);
        slideHelper = new GestureHelper(this, new IndexGestureListener(this, swipeDistance));
        slideHelper.setThresholds(300F, 0.0F);
        slideHelper.setHorizontalMode(false);
        // This detector gets every touch in dispatchTouchEvent, so it must exist before the first
        // touch arrives.
        gestureDetector = slideHelper.createDetector();
        
        cityNameButton.setText(PaiApp.userConfig.getUserSelectCityName());
        // -16777216 is the ARGB int 0xFF000000, opaque black.
        cityNameButton.setTextColor(-16777216);
        // The city button and its surrounding layout share one listener, so tapping either does
        // the same thing.
        cityNameButton.setOnClickListener(clickListener);
        cityNameLayout.setOnClickListener(clickListener);
        findViewById(R.id.index_city_img_portrit).setOnClickListener(new IndexButtonClickListener(this));
      
        // Created once here and reused by showCityChangeDialog, which calls isShowing on it;
        // initListeners must therefore run before checkLocationCity.
        cityChangeDialog = new ListDialog(this, getString(R.string.city_change_title), 2);
        nearbyLayout.setOnClickListener(new IndexDayShopClickListener(this));
        tabTextOne.setOnClickListener(new IndexClickListener(this));
        tabTextTwo.setOnClickListener(new IndexTopicListClickListener(this));
        tabTextThree.setOnClickListener(new IndexVipUserListClickListener(this));
        tabTextFour.setOnClickListener(new IndexTopListClickListener(this));
        checkInLayout.setOnClickListener(new IndexCheckInClickListener(this, swipeDistance));
    }

    private void checkLocationCity()
    {
        // Only a locate state equal to 2 leads to the city-change check; any other value does
        // nothing.
        if (PaiApp.userConfig.getLocateState() == 2)
            showCityChangeDialog();
    }

    final void openNearby()
    {
        IntentUtil.redirect(this, NearbyActivityV3.class, false, null);
    }

    final void showLocationFailed()
    {
        // A second dialog is never stacked on one that is showing; a dismissed one is replaced by
        // a new instance.
        if (locationDialog == null || !locationDialog.isShowing())
        {
            locationDialog = new ListDialog(this, getString(R.string.city_change_title), 2);
            locationDialog.show();
            android.widget.Button refreshButton = locationDialog.getConfirmButton();
            android.widget.Button actionButton = locationDialog.getCancelButton();
            TextView messageText = locationDialog.getMessageView();
            messageText.setText("\u5b9a\u4f4d\u5931\u8d25");
            refreshButton.setText(getString(R.string.btn_dismiss));
            refreshButton.setOnClickListener(new IndexDismissDialogClickListener(this));
            // This dialog offers only the dismiss button.
            actionButton.setVisibility(View.GONE);
        }
    }

    final void showLocationUnknown()
    {
        // Uses the same locationDialog field as showLocationFailed, so while one of these two
        // dialogs shows, the other is not opened.
        if (locationDialog == null || !locationDialog.isShowing())
        {
            locationDialog = new ListDialog(this, getString(R.string.city_change_title), 2);
            locationDialog.show();
            android.widget.Button refreshButton = locationDialog.getConfirmButton();
            android.widget.Button actionButton = locationDialog.getCancelButton();
            TextView messageText = locationDialog.getMessageView();
            messageText.setText("\u65e0\u6cd5\u83b7\u53d6\u60a8\u5f53\u524d\u7684\u5b9a\u4f4d\u57ce\u5e02,\u4e3a\u60a8\u9ed8\u8ba4\u663e\u793a\u5317\u4eac\u7684\u6570\u636e");
            refreshButton.setText(getString(R.string.btn_dismiss));
            // The dismiss button here gets its own listener rather than the plain dismiss listener
            // used in showLocationFailed.
            refreshButton.setOnClickListener(new IndexBeijingCityClickListener(this));
            actionButton.setText("\u5207\u6362");
            actionButton.setOnClickListener(new IndexDialogRefreshClickListener(this));
        }
    }

    final void showCityChangeDialog()
    {
        Logger.log((new StringBuilder()).append("PaiApp.PFUTIL.getLocationCityId() = ").append(PaiApp.userConfig.getLocationCityId()).toString());
        Logger.log((new StringBuilder()).append("PaiApp.PFUTIL.getUserSelectCityId() = ").append(PaiApp.userConfig.getUserSelectCityId()).toString());
        String locationCityId = PaiApp.userConfig.getLocationCityId();
        String userCityId = PaiApp.userConfig.getUserSelectCityId();
        // All three must hold: location id differs from the selected id, the dialog is not
        // showing, and the stored flag is unset. For example, location "2", selected "1" and flag
        // false shows the dialog and sets the flag, so a later call with the same ids is skipped.
        if (!locationCityId.equals(userCityId) && !cityChangeDialog.isShowing() && !PaiApp.userConfig.isCityChangeShown())
        {
            // The flag is stored before showing, so the dialog appears at most once while the
            // stored flag stays true.
            PaiApp.userConfig.setCityChangeShown(true);
            cityChangeDialog.setCanceledOnTouchOutside(true);
            cityChangeDialog.show();
            android.widget.Button confirmButton = cityChangeDialog.getConfirmButton();
            android.widget.Button cancelButton = cityChangeDialog.getCancelButton();
            TextView messageText = cityChangeDialog.getMessageView();
            String locationCityName = PaiApp.userConfig.getLocationCityName();
            // The location city name is filled into the formatted city_change string resource.
            String message = getString(R.string.city_change, locationCityName);
            messageText.setText(message);
            confirmButton.setText(getString(R.string.btn_dismiss));
            cancelButton.setText(getString(R.string.city_change_confirm));
            confirmButton.setOnClickListener(new IndexCityChangeClickListener(this));
            cancelButton.setOnClickListener(new IndexCityDialogDismissClickListener(this));
        }
    }

    /**
     * The list keeps its layout space while hidden (INVISIBLE).
     * Every call reloads the day-shop data.
     */
    final void showCityPanel()
    {
        cityPanel.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.INVISIBLE);
        cityNameButton.setText(PaiApp.userConfig.getUserSelectCityName());
        loadDayShop();
    }

    /**
     * listController.start() runs only on the first call, and later calls only
     * refresh the city button.
     */
    final void showMainPanel()
    {
        cityPanel.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        listController.setCityButton();
        if(firstResume){
        	listController.start();
        	firstResume =false;
        }
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy, so each registration has exactly
     * one matching unregister.
     */
    private void registerLocationReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selrovik.pai.Location");
        registerReceiver(locationReceiver, intentFilter);
    }

    final void openChangeCity()
    {
        IntentUtil.redirect(this, ChangeCityActivity.class, false, null);
    }

    public View getItemView(int i)
    {
        // A new row is inflated on each call with a null parent, so the root's layout params from
        // XML are not applied.
        View view = getLayoutInflater().inflate(R.layout.index_topitem_layout, null);
        ImageView icon = (ImageView)view.findViewById(R.id.imageView1);
        TextView title = (TextView)view.findViewById(R.id.title);
        TextView description = (TextView)view.findViewById(R.id.desc);
        LinearLayout container = (LinearLayout)view.findViewById(R.id.container);
        // i must be a valid index into dayShopItems, or get throws IndexOutOfBoundsException.
        final OptionItem2 item = (OptionItem2)dayShopItems.get(i);
        // The item's value field is passed to the image loader as the image source, with
        // cityBitmap passed as well.
        ImageLoaderUtilV2.instance.setImage(this, icon, cityBitmap, item.value, 0, 0, 0, 0, false);
        title.setText(item.name);
        // The description line shows the item's icon field.
        description.setText(item.icon);
        container.setOnClickListener(new IndexTopInfoClickListener(this, item));
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent)
    {
        // The detector's result is ignored and the event is always dispatched normally afterwards,
        // so child views still get every touch.
        gestureDetector.onTouchEvent(motionevent);
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.index_layout);
        app2 = (PaiApp)getApplication();
        app2.unregisterActivity(this);
        // cityBitmap is owned by this activity and recycled in onDestroy.
        cityBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.city_day);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bj_place_holder);
        // Taken before any panel is chosen, so the first onResume sees no change and keeps the
        // choice made here.
        lastCityId = PaiApp.userConfig.getUserSelectCityId();
        // Must run before the matching loop below, which reads suggestCityList.size();
        // loadSuggestCities never leaves it null.
        loadSuggestCities();
        // Built before setupViews because initCheckInView adds this controller's root view to the
        // layout.
        listController = new NearbyLayout(this, true, app2, null, null, null, 0);
        Logger.log("IndexActivity oncreate");
        contentContainer = (FrameLayout)findViewById(R.id.index_container);
        setupViews();
        String cityName = PaiApp.userConfig.getUserSelectCityName();
        Logger.log((new StringBuilder()).append("IndexActivity oncreate cityName = ").append(cityName).toString());
        // With an empty selected city name neither panel is switched on here.
        if(!TextUtils.isEmpty(cityName))
        {
            for(int i = 0; i < suggestCityList.size(); i++)
            {
                // Matches when the selected name contains the entry's name, e.g. an entry named
                // "Foo" matches a selected name "Foo City"; null entries or null names are
                // skipped.
                if(((String[])suggestCityList.get(i)) == null 
                        || ((String[])suggestCityList.get(i))[1] == null 
                        || cityName.indexOf(((String[])suggestCityList.get(i))[1]) == -1)
                    continue;
                cityNameButton.setText(PaiApp.userConfig.getUserSelectCityName());
                showCityPanel();
                cityMatched = true;
                break;
            }
            // Reached only when no suggested name occurs in the selected city name.
            if(!cityMatched)
                showMainPanel();
        }
        // Runs after setupViews because it may use cityChangeDialog, which initListeners creates.
        checkLocationCity();
        registerLocationReceiver();
        checkForceUpdate();
        loadCityData();
        // Two logs are uploaded, the HTTP log in the crash-log directory and the image-load error
        // log, each with the same client id, app id and app key.
        ErrorLogUploader uploader = new ErrorLogUploader(getApplicationContext(), PathConfig.crashLogsDir + "http.log");
        uploader.upload(PaiApp.userConfig.getClientId(), NativeConfig.getAppId(), NativeConfig.getAppKey());
        
        uploader = new ErrorLogUploader(getApplicationContext(), ImageLoaderUtilV2.IMAGE_LOAD_ERROR_LOG);
        uploader.upload(PaiApp.userConfig.getClientId(), NativeConfig.getAppId(), NativeConfig.getAppKey());
    }

    private void loadSuggestCities()
    {
        SuggestCityDao cityDao = new SuggestCityDao(this);
        // The DAO is closed right after this single read.
        suggestCityList = cityDao.getSuggestCities();
        cityDao.close();
        // A null or empty result is replaced with four built-in entries, with ids "1", "2", "127"
        // and "226".
        if(suggestCityList == null || suggestCityList.size() <= 0)
        {
            Logger.log("suggestCityList is null need default");
            suggestCityList = new ArrayList();

            String s1[] = new String[2];
            s1[0] = "1";
            s1[1] = "\u4e0a\u6d77";
            suggestCityList.add(s1);
            String s2[] = new String[2];
            s2[0] = "2";
            s2[1] = "\u5317\u4eac";
            suggestCityList.add(s2);
            String s3[] = new String[2];
            s3[0] = "127";
            s3[1] = "\u957f\u6c99";
            suggestCityList.add(s3);
            String s4[] = new String[2];
            s4[0] = "226";
            s4[1] = "\u5e7f\u5dde";
            suggestCityList.add(s4);
        } else
        {
            Logger.log("suggestCityList is not null");
        }
    }

    /**
     * The dialogs are dismissed so their windows are not left attached to a destroyed activity. The
     * isRecycled check avoids recycling the bitmap twice.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(locationReceiver);
        if (cityChangeDialog != null)
        {
            cityChangeDialog.dismiss();
            cityChangeDialog = null;
        }
        if (locationDialog != null)
        {
            locationDialog.dismiss();
            locationDialog = null;
        }
        if (cityBitmap != null && !cityBitmap.isRecycled())
            cityBitmap.recycle();
        // The controller is torn down last, after the dialogs and bitmap are released.
        listController.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // 4 is KeyEvent.KEYCODE_BACK; back shows the exit dialog and returns true to consume the
        // key, while other keys go to the default handling.
        if(keyCode == 4)
            ExitDialog.showExitDialog(this);
        else
            return super.onKeyDown(keyCode, keyevent);
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Only the main panel uses listController, so it is hidden only when no city panel is
        // active.
        if(!cityMatched)
            listController.onHide();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (!resumeGuard)
        {
            return;
        }
        resumeGuard = false;
        // Nothing is recomputed unless the selected city id changed since lastCityId was taken,
        // for example after returning from ChangeCityActivity.
        if(!lastCityId.equals(PaiApp.userConfig.getUserSelectCityId()))
        {
            // Cleared first so the loop below decides the mode again from scratch.
            cityMatched = false;
            String cityName = PaiApp.userConfig.getUserSelectCityName();
            lastCityId = PaiApp.userConfig.getUserSelectCityId();
            Logger.log("xiajia", (new StringBuilder()).append("cityName = ").append(cityName).toString());
            if(!TextUtils.isEmpty(cityName))
            {
                for(int i = 0; i < suggestCityList.size(); i++)
                {
                    if(((String[])suggestCityList.get(i)) == null 
                            || ((String[])suggestCityList.get(i))[1] == null 
                            || cityName.indexOf(((String[])suggestCityList.get(i))[1]) == -1)
                        continue;
                    cityNameButton.setText(PaiApp.userConfig.getUserSelectCityName());
                    cityMatched = true;
                    Logger.log("xiajia", "op vi");
                    showCityPanel();
                    break;
                }

            }
            if(!cityMatched)
            {
                Logger.log("xiajia", "no op vi");
                showMainPanel();
                // The controller is resumed with its own panelShown flag.
                listController.onResume(listController.panelShown);
            }
        }
        if(cityMatched)
        {
            // The check-in state is read from the user config on each resume in city-panel mode.
            checkedIn = PaiApp.userConfig.isCheckedIn();
            if(checkedIn)
            {
                Logger.log("INDEX  Activity mCheckInMainLayout gone");
                checkInLayout.setVisibility(View.GONE);
                checkInLayout.setBackgroundResource(2131361825);
            } else
            {
                Logger.log("INDEX  Activity mCheckInMainLayout visible");
                checkInLayout.setVisibility(View.VISIBLE);
                checkInLayout.setBackgroundResource(2130837810);
                // The server is asked about account status only when the stored state says not
                // checked in.
                checkAccountStatus();
            }
            Time time = new Time();
            time.setToNow();
            int i = time.hour;
            Logger.log((new StringBuilder()).append("time hour = ").append(i).toString());
            // Hours 7 through 17 count as day: hour 6 gives night, 7 gives day, 17 gives day and
            // 18 gives night.
            if(i > 6 && i < 18)
                applyTheme(true);
            else
                applyTheme(false);
        } else
        {
            // In main-panel mode the controller is told it is visible again on every resume.
            listController.onShow();
        }
        resumeGuard = true;
    }

    /**
     * Sends uid and ssid to the checkIn endpoint; unlike checkAccountStatus, it does not check for
     * an empty session id first.
     */
    protected void checkIn()
    {
        final String apiUrl = PaiApp.buildApiUrl("PaiUserInfo.checkIn");
        final HashMap params = new HashMap();
        params.put("uid", PaiApp.userConfig.getUserId());
        params.put("ssid", PaiApp.userConfig.getSessionId());
        IndexCheckInCallback callback = 
                new IndexCheckInCallback(this);
        TaskUtil.startTask(callback, apiUrl, params);
    }
}

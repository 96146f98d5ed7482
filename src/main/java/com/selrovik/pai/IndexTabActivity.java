/*
 * Hosts the app's five-tab main screen and decides where to send the user when it starts. onCreate
 * builds the tabs into the shared PaiApp.mainTabHost and picks the first tab from the user's
 * selected city. It then either redirects to a forced update screen and stops, or handles a
 * deep-link URI, a push payload, a background draft task and a notice-count request, in that
 * order. On later resumes, onResume repeats the notice request and the deep-link routing, guided
 * by flags set in onStop and handleDeepLink. onDestroy sets the shared tab host to null, so any
 * code that reads PaiApp.mainTabHost afterwards sees null.
 */
package com.selrovik.pai;

import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.config.AppSettings;
import com.selrovik.pai.database.SuggestCityDao;
import com.selrovik.pai.util.UrlRouter;
import com.selrovik.widget.DataLoader;
import com.selrovik.widget.DialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class IndexTabActivity extends TabActivity {

    /**
     * Loading dialog created in onCreate; onPostResume dismisses it whenever it is still showing.
     */
    DataLoader loadingDialog;

    /**
     * Value of the launching intent's "cate" extra, read on each later resume; a value of 1
     * switches to tab 4.
     */
    private int fromCate;

    /**
     * Kept as a field because the message tab is built separately; it lands at index 3 because it
     * is added before the "home" tab.
     */
    private TabHost.TabSpec messageTabSpec;

    /**
     * False until the first onResume, which comes right after onCreate's own work; only later
     * resumes refresh anything.
     */
    boolean hasResumed = false;

    /**
     * Each element is a String[] of {city id, city name}; selectCityTab compares element [0] with
     * the user's chosen city id.
     */
    private ArrayList suggestCityList = new ArrayList();

    private TabWidget tabWidget;

    private DialogListener dialogListener = new IndexTabListener(this);

    /**
     * Set in onStop from UrlRouter.isAppForeground; when it is false, the next later resume
     * refetches the notice count and sets it back to true.
     */
    private boolean needRefresh = true;

    /**
     * Becomes true once handleDeepLink starts a target activity, which stops onResume from routing
     * the same URI again.
     */
    Boolean redirected = false;

    /**
     * Inflates the tab_item layout and fills in its icon and label; the returned view becomes a
     * tab's indicator.
     */
    private View createTabIndicator(String str, int i) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tab_item,
                null);
        ((ImageView) inflate.findViewById(R.id.img_icon)).setImageResource(i);
        ((TextView) inflate.findViewById(R.id.tv_name)).setText(str);
        return inflate;
    }

    final void openFoodPhotoSelector(int str) {
        // Photo selection needs external storage, so without an SD card only a short toast is
        // shown.
        if (!SDcardUtil.sdcardExists()) {
            Toast.makeText(this, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
        } else {
            SelectFoodPhotoActivity.startSelectFood(this, str, "1", false, true,
                    6, 0, "", "");
        }
    }

    // Accessor for helper classes outside this activity.
    static void callUpdateSuggestCities(IndexTabActivity activity, String str, ArrayList arrayList) {
        activity.updateSuggestCities(str, arrayList);
    }

    void updateSuggestCities(String str, ArrayList arrayList) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there; the list and string are passed through unchanged.
        runOnUiThread(new ConfirmDialogTask(this, arrayList, str));
    }

    private void selectCityTab() {
        boolean flag;
        // Reloads the list first, so the id comparison uses either the database contents or the
        // built-in defaults.
        loadSuggestCityList();
        flag = false;
        String s = PaiApp.userConfig.getUserSelectCityId();
        for (int i = 0; i < suggestCityList.size(); i++) {
            String[] cityInfo = (String[]) suggestCityList.get(i);
            // Example: with the defaults and a selected city id of "127", the third entry matches
            // and tab 0 is shown; an id such as "5" matches nothing and tab 1 is shown.
            if (!s.equals(cityInfo[0]))
                continue;
            PaiApp.mainTabHost.setCurrentTab(0);
            flag = true;
            break;
        }

        // Tab 1 is the "pick" tab added in onCreate; tab 0 is "index".
        if (!flag)
            PaiApp.mainTabHost.setCurrentTab(1);
    }

    private void loadSuggestCityList() {
        ArrayList arrayList = new ArrayList();
        SuggestCityDao suggestCityDao = new SuggestCityDao(this);
        // The DAO is closed right after reading, so it is held only for this call.
        suggestCityList = suggestCityDao.getSuggestCities();
        suggestCityDao.close();
        // A null or empty result falls through to four built-in entries with ids 1, 2, 127 and
        // 226.
        if (suggestCityList != null && suggestCityList.size() > 0) {
            Logger.log("suggestCityList is not null");
            return;
        }
        Logger.log("suggestCityList is null need default");
        suggestCityList = new ArrayList();
        arrayList.add("1");
        arrayList.add("上海");
        // toArray fills the two-element array passed in, giving the {id, name} shape that
        // selectCityTab reads.
        String as[] = new String[2];
        as = (String[]) arrayList.toArray(as);
        suggestCityList.add(as);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("2");
        arrayList2.add("北京");
        String as1[] = new String[2];
        as1 = (String[]) arrayList2.toArray(as1);
        suggestCityList.add(as1);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add("127");
        arrayList3.add("长沙");
        String as2[] = new String[2];
        as2 = (String[]) arrayList3.toArray(as2);
        suggestCityList.add(as2);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("226");
        arrayList4.add("广州");
        String as3[] = new String[2];
        as3 = (String[]) arrayList4.toArray(as3);
        suggestCityList.add(as3);
    }

    private void redirectFromPush() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras nothing happens; an absent "type" reads as 0, which matches no case, and
        // so does any unlisted value.
        if (bundle != null) {
            int pushType = bundle.getInt("type");
            switch (pushType) {
                case 2:
                case 3:
                case 5: {
                    // The target screens read different key names than the push payload uses, so
                    // each case copies the payload value into the expected key; for example,
                    // "shareid" 42 becomes "paiId" 42 for types 2, 3, 5 and 101.
                    bundle.putInt("paiId", bundle.getInt("shareid"));
                    IntentUtil.redirect(this, PaiDetailPageActivityV3.class,
                            false, bundle);
                    break;
                }
                case 4: {
                    IntentUtil.redirect(this, HomeNotMyV3Activity.class, false,
                            bundle);
                    break;
                }
                case 6:
                case 102: {
                    bundle.putInt("shopId", bundle.getInt("shopid"));
                    IntentUtil.redirect(this, ShopInfosActivity.class, false,
                            bundle);
                    break;
                }
                case 101: {
                    bundle.putInt("paiId", bundle.getInt("shareid"));
                    IntentUtil.redirect(this, PaiDetailPageActivityV3.class,
                            false, bundle);
                    break;
                }
                case 103: {
                    // Opens a collection using its id and title from the payload, with a uid of
                    // "0".
                    bundle.putInt("specialId", bundle.getInt("albumid"));
                    bundle.putString("specialName", bundle.getString("title"));
                    bundle.putString("uid", "0");
                    IntentUtil.redirect(this, CollectDetailActivity.class,
                            false, bundle);
                    break;
                }
                case 104: {
                    // Puts the same key back with its own value, so the bundle reaches the web
                    // view unchanged.
                    bundle.putString("url", bundle.getString("url"));
                    IntentUtil.redirect(this, WebViewActivity.class, false,
                            bundle);
                    break;
                }
            }
            return;
        }
    }

    private void fetchNoticeCount() {
        String url = PaiApp.buildApiUrl("Account.getNoticeAndMessageCnt");
        // A request is sent only when the stored user id is something other than "0"; the response
        // goes to IndexTabNoticeCountCallback.
        if (!PaiApp.userConfig.getUserId().equals("0")) {
            HashMap hashMap = new HashMap();
            hashMap.put("uid", PaiApp.userConfig.getUserId());
            hashMap.put("ssid", PaiApp.userConfig.getSessionId());
            hashMap.put("sign", PaiApp.userConfig.getSign());
            TaskUtil.startTask(new IndexTabNoticeCountCallback(this), url,
                    hashMap);
        }
    }

    private void startUserTask() {
        // The draft upload runnable starts on a new thread only when the draft-check setting is on
        // and the session is non-empty, so onCreate does not wait for it.
        if (new AppSettings(this).isNeedCheckDraft()
                && !TextUtils.isEmpty(PaiApp.userConfig.getSessionId())) {
            new Thread(new IndexTabDraftUploadRunnable(this)).start();
            return;
        }
    }

    private void handleDeepLink() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bundle bundle = intent.getExtras();
        Logger.log("xj", "intent  from IndexTabAc= " + intent);
        Logger.log("xj", "uri = " + uri);
        // Only intents that carry a data URI are routed; the URI's path, matched exactly including
        // both slashes, picks the target.
        if (uri != null) {
            String path = uri.getPath();
            Logger.log("path = " + path);
            if (path == null)
                return;
            // The new intent carries only the URI and not the original extras, so each target
            // reads its parameters from the URI.
            Intent intent2 = new Intent();
            intent2.setData(uri);
            if (path.equals("/userinfo/")) {
                intent2.setClass(this, HomeNotMyV3Activity.class);
            } else if (path.equals("/shopinfo/")) {
                intent2.setClass(this, ShopInfosActivity.class);
            } else if (path.equals("/shareinfo/")) {
                intent2.setClass(this, PaiDetailPageActivityV3.class);
            } else if (path.equals("/act-taste/")) {
                intent2.setClass(this, PartyDetailActivity.class);
            } else if (path.equals("/topic/")) {
                intent2.setClass(this, WebViewActivity.class);
            } else if (path.equals("/act-feature/")) {
                intent2.setClass(this, PickContentActivity.class);
            } else if (path.equals("/main/")) {
                return;
            } else {
                return;
            }

            // Set before starting the activity so that later resumes skip this routing.
            redirected = true;
            startActivity(intent2);
        }
    }

    // The update info is "tips@@versionCode@@url@@deadline".
    boolean checkForceUpdate() {
        String as[];
        String updateUrl;
        String updateTips;
        String updateDeadline;
        int updateVersion;
        int currentVersionCode;
        updateUrl = PaiApp.userConfig.getUpdateUrl();
        Logger.log("update url = " + updateUrl);
        as = updateUrl.split("@@");
        if (as.length != 4)
            return false;
        updateTips = as[0];
        // A non-numeric version part makes Integer.parseInt throw NumberFormatException.
        updateVersion = Integer.parseInt(as[1]);
        updateUrl = as[2];
        updateDeadline = as[3];
        currentVersionCode = ManifestMetaDataUtil.getVersionCode(this);
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Text in the fixed-width "yyyy-MM-dd HH:mm:ss" format sorts in time order, so compareTo
        // orders times correctly when the deadline uses the same format.
        String currentTime = df.format(date);
        // Both conditions must hold: the deadline has passed and the server's version code is
        // newer, e.g. 12 against an installed 10. Before the deadline, or when the installed
        // version is equal or newer, nothing happens.
        if (currentTime.compareTo(updateDeadline) > 0 && updateVersion > currentVersionCode) {
            Bundle bundle = new Bundle();
            bundle.putString("tips", updateTips);
            bundle.putString("url", updateUrl);
            // Returning true tells onCreate to skip deep links, push handling and background work.
            IntentUtil.redirect(this, MustUpdateActivity.class, true, bundle);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.index_tab_activity);
        Logger.log("IndexTabActivity onCreate");
        // Stored in the shared PaiApp field so that other screens, such as LoginActivity, can
        // switch tabs.
        PaiApp.mainTabHost = getTabHost();
        TabHost.TabSpec tabspec1 = PaiApp.mainTabHost.newTabSpec("index");
        View view1 = createTabIndicator(getString(R.string.tab_chinesefood),
                R.drawable.ic_tab_foods);
        tabspec1.setIndicator(view1);
        tabspec1.setContent(new Intent(this, IndexActivity.class));
        TabHost.TabSpec tabspec2 = PaiApp.mainTabHost.newTabSpec("pick");
        View view2 = createTabIndicator(getString(R.string.tab_guide),
                R.drawable.tab_guide);
        tabspec2.setIndicator(view2);
        tabspec2.setContent(new Intent(this, PickActivity.class));
        TabHost.TabSpec tabspec3 = PaiApp.mainTabHost.newTabSpec("pai");
        View view3 = createTabIndicator(getString(R.string.tab_paishare),
                R.drawable.tab_draft_publish);
        tabspec3.setIndicator(view3);
        // The "pai" tab gets an empty intent; touches on it go to IndexTabTouchListener, which is
        // set below.
        tabspec3.setContent(new Intent());
        TabHost.TabSpec tabspec4 = PaiApp.mainTabHost.newTabSpec("home");
        View view4 = createTabIndicator(getString(R.string.tab_mine),
                R.drawable.tab_me);
        tabspec4.setIndicator(view4);
        Intent intent2 = new Intent();
        intent2.setClass(this, HomeV3Activity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("from", 0);
        bundle2.putString("uid", PaiApp.userConfig.getUserId());
        intent2.putExtras(bundle2);
        tabspec4.setContent(intent2);
        messageTabSpec = PaiApp.mainTabHost.newTabSpec("message");
        View view5 = createTabIndicator(getString(R.string.tab_message),
                R.drawable.tab_message);
        messageTabSpec.setIndicator(view5);
        messageTabSpec.setContent(new Intent(this, MessageActivity.class));
        // Clearing first means the host holds only the five tabs added here, in this order: 0
        // "index", 1 "pick", 2 "pai", 3 "message", 4 "home".
        PaiApp.mainTabHost.clearAllTabs();
        PaiApp.mainTabHost.addTab(tabspec1);
        PaiApp.mainTabHost.addTab(tabspec2);
        PaiApp.mainTabHost.addTab(tabspec3);
        PaiApp.mainTabHost.addTab(messageTabSpec);
        PaiApp.mainTabHost.addTab(tabspec4);
        loadingDialog = new DataLoader(this, R.style.MyDialog);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setDialogListener(dialogListener);
        tabWidget = PaiApp.mainTabHost.getTabWidget();
        // getChildAt follows the order in which tabs were added, so child 2 is the "pai" tab and
        // child 3 is the "message" tab; this must run after the tabs are added.
        tabWidget.getChildAt(2).setOnTouchListener(new IndexTabTouchListener(this));
        tabWidget.getChildAt(3).setOnTouchListener(new IndexTabLoginTouchListener(this));
        // Runs before the update check, so a tab is selected even when the update screen takes
        // over.
        selectCityTab();
        if (checkForceUpdate())
            return;
        handleDeepLink();
        redirectFromPush();
        startUserTask();
        fetchNoticeCount();
        return;
    }

    @Override
    protected void onDestroy() {
        Logger.log("IndexTabActivity onDestroy");
        // Cleans up image loader state tied to this activity and sets the shared tab host to null;
        // anything that later reads PaiApp.mainTabHost must handle null, as onResume does.
        ImageLoaderUtilV2.instance.clean(this);
        PaiApp.mainTabHost = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called here, so getIntent in onResume still returns the intent the
        // activity was created with.
        super.onNewIntent(intent);
    }

    @Override
    protected void onPostResume() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("IndexTabActivtity onResume  ");
        // The first resume only sets the flag, because onCreate has just done the same work.
        if (this.hasResumed) {
            if (!needRefresh) {
                fetchNoticeCount();
                needRefresh = true;
            }
            if (!redirected)
                handleDeepLink();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                fromCate = bundle.getInt("cate");
                Logger.log((new StringBuilder()).append("mFromWhichActivity = ").append(fromCate).toString());
                // A "cate" extra of 1 selects tab 4, the "home" tab; the null check covers the
                // host that onDestroy clears.
                if (fromCate == 1 && PaiApp.mainTabHost != null) {
                    PaiApp.mainTabHost.setCurrentTab(4);
                }
            }
        } else {
            hasResumed = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records whether the app is still in the foreground when this activity stops; a false
        // value makes the next resume refetch the notice count.
        needRefresh = UrlRouter.isAppForeground(this);
    }
}

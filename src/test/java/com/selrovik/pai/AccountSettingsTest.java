/*
 * Exercises the settings, feedback, about, update and recommended-apps activities against the
 * StubServerRule server. Before every test, setUp stores user 41 with session s41 and signs that
 * user in. Each test seeds store rows, drives an activity with Robolectric and waits with
 * HomeWait.until for the asynchronous requests. It then asserts on views, toasts, store rows or
 * the intents the activity starts. settings() builds MessageSettingActivity with an empty UserBean
 * extra and returns only once its progress dialog has closed, meaning the first server load is
 * done.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.UserBean;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.ListDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screens against the server stand-in: the message mode saved on the server, clearing
 * the cache, the update check, feedback, about and the recommended apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class AccountSettingsTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        RuntimeEnvironment.getApplication();
        // The uid and ssid stored here match what userConfig is given below, so requests sent with
        // the saved login resolve to this user.
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花").put("Nick", "阿花"));
        store.insert("session", new JSONObject().put("uid", "41").put("ssid", "s41"));
        PaiApp.userConfig.setLoginUserId("41");
        PaiApp.userConfig.setLoginSession("s41");
    }

    @Test
    public void messageModeIsSavedOnTheServer() throws Exception {
        MessageSettingActivity settings = settings();
        // nothing saved yet: the server's default, messages from everyone
        assertEquals(1, settings.noticeMsgFlag);
        // Mode 1 is shown by the arrow on the user_image row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.user_image_arrow).getVisibility());

        // Tapping my_info_layout selects the other mode and moves the arrow to font_size_arrow.
        // right_btn then saves it, and the store records msg 0.
        settings.findViewById(R.id.my_info_layout).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.font_size_arrow).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.user_image_arrow).getVisibility());
        settings.findViewById(R.id.right_btn).performClick();
        HomeWait.until(() -> "设置已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store.rows("notice_setting", "uid", "41").get(0).getInt("msg"));

        // A new activity reads mode 0 back from the server, so the choice is not only held in the
        // first activity's memory.
        MessageSettingActivity reopened = settings();
        assertEquals(0, reopened.noticeMsgFlag);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.font_size_arrow).getVisibility());
    }

    @Test
    public void clearingTheCacheDeletesTheCachedPictures() throws Exception {
        // A file is placed in the cache directory so the clear action has something to delete.
        File dir = new File(PathConfig.haopaiDir);
        dir.mkdirs();
        File picture = new File(dir, "cached.jpg");
        assertTrue(picture.createNewFile());
        MessageSettingActivity settings = settings();

        settings.findViewById(R.id.cache_layout).performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Deletion happens asynchronously after the ListDialog's confirm button, so the test waits
        // for the file to disappear.
        HomeWait.until(() -> !picture.exists());
    }

    @Test
    public void updateCheckOffersTheNewerRelease() throws Exception {
        byte[] apk = "新版本".getBytes(StandardCharsets.UTF_8);
        // A release one versionCode above the running app counts as newer. Its file bytes are what
        // the download should write; feture and url are the release's fields.
        store.insert("release", new JSONObject().put("version", PaiApp.versionCode + 1)
                .put("feture", "更快的首页").put("url", "http://m.appsite.example/pai.apk").put("file", apk));
        MessageSettingActivity settings = settings();
        // the silent check on opening marks the update row
        HomeWait.until(() -> settings.savedState != null);
        // The visible logoImage is how the settings row shows that an update exists.
        assertEquals(View.VISIBLE, settings.logoImage.getVisibility());

        settings.findViewById(R.id.logo).performClick();
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The update intent carries the newer versionCode and the download url taken from the
        // release row.
        assertEquals(PaiApp.versionCode + 1, update.getIntExtra("versionCode", 0));
        assertEquals("http://m.appsite.example/pai.apk", update.getStringExtra("url"));

        UpdateActivity dialog = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // The directory is created again because the download is written into it as
        // haopai_tmp.apk.
        new File(PathConfig.haopaiDir).mkdirs();
        dialog.findViewById(R.id.btn_update).performClick();
        // The update button is disabled while downloading and enabled again when the download
        // ends, which marks the file as complete.
        HomeWait.until(() -> dialog.findViewById(R.id.btn_update).isEnabled());
        File file = new File(PathConfig.haopaiDir, "haopai_tmp.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, which starts the install
        // activity with the downloaded file's Uri.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(file), shadowOf(dialog).getNextStartedActivity().getData());
    }

    @Test
    public void feedbackIsSentAndStored() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_publish).performClick();
        // Empty content is refused locally with the content_not_null_label toast, and nothing is
        // stored.
        assertEquals(feedback.getString(R.string.content_not_null_label), ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("feedback").isEmpty());

        ((EditText) feedback.findViewById(R.id.edit_area)).setText(" 希望能按距离排序 ");
        feedback.findViewById(R.id.btn_publish).performClick();
        HomeWait.until(feedback::isFinishing);
        List<JSONObject> stored = store.rows("feedback");
        assertEquals(1, stored.size());
        // The stored content has lost the surrounding spaces of the input.
        assertEquals("希望能按距离排序", stored.get(0).getString("content"));
        assertEquals("41", stored.get(0).getString("uid"));
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutLeadsToFeedbackAndRecommendedAppsAreListed() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.feedbackLayout).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        store.insert("recommend_app", new JSONObject().put("name", "菜谱大全").put("desc", "家常菜做法")
                .put("icon", "").put("url", "http://apps.example/caipu"));
        store.insert("recommend_app", new JSONObject().put("name", "好吃地图").put("desc", "附近美食")
                .put("icon", "").put("url", "http://apps.example/ditu"));
        AppRecomActivity apps = Robolectric.buildActivity(AppRecomActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until both stored apps are in
        // recommendList.
        HomeWait.until(() -> apps.recommendList.size() == 2);
        ListView list = ((PullToRefreshListView) apps.findViewById(R.id.collection_list_view)).getRefreshableView();
        // Adapter positions include the header rows the pull-to-refresh list adds, so the first
        // data row sits at getHeaderViewsCount.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row reuses views with the ids phone and email for the app's name and description.
        assertEquals("菜谱大全", ((TextView) first.findViewById(R.id.phone)).getText().toString());
        assertEquals("家常菜做法", ((TextView) first.findViewById(R.id.email)).getText().toString());
    }

    private MessageSettingActivity settings() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("userInfo", new UserBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSettingActivity.class).putExtras(extras);
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class, intent).setup().get();
        // The progress dialog covers the initial load, so waiting for it to close means
        // noticeMsgFlag and the views reflect the server.
        HomeWait.until(() -> !settings.progressDialog.isShowing());
        return settings;
    }
}

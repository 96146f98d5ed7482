/*
 * Checks HomeV5Activity signed out and then signed in as user 51 within one activity instance. The
 * test seeds three users, a session and follow rows, builds the screen with no session, then sets
 * login data and pauses and resumes the controller so the screen loads user info. Menu clicks are
 * checked by the class of the Intent they start, and the settings screen is followed into a sync
 * toggle whose result is read back from the store and from a reopened screen.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/**
 * The other version's home tab: signed out its menu opens login; signed in it shows my info as the
 * server holds it and its menu opens my screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class HomeV5Test {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private static String text(HomeV5Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the started activity's class name; each call consumes that
     * Intent.
     */
    private static String opened(HomeV5Activity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsMyInfoAndItsMenuOpensMyScreensOrLogin() throws Exception {
        Store store = stub.server.store;
        for (String[] user : new String[][] {{"51", "小周"}, {"52", "阿花"}, {"53", "小米"}}) {
            store.insert("user", new JSONObject().put("UserId", user[0]).put("UserName", user[1]).put("Nick", user[1]));
        }
        // Adds Intro and Wealth to user 51's row, later shown as signature and score.
        store.rows("user", "UserId", "51").get(0).put("Intro", "爱吃面").put("Wealth", 30);
        store.insert("session", new JSONObject().put("uid", "51").put("ssid", "s51"));
        // 51 follows 52 and 53 and only 52 follows 51, giving 2 follows and 1 fan.
        store.insert("follow", new JSONObject().put("uid", "51").put("fid", "52").put("on", true));
        store.insert("follow", new JSONObject().put("uid", "51").put("fid", "53").put("on", true));
        store.insert("follow", new JSONObject().put("uid", "52").put("fid", "51").put("on", true));
        RuntimeEnvironment.getApplication();
        // The screen is first built with the session cleared, so its hint shows and the share
        // entry opens login.
        PaiApp.userConfig.setLoginSession("");

        ActivityController<HomeV5Activity> controller = Robolectric.buildActivity(HomeV5Activity.class).setup();
        HomeV5Activity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.v5_index_hint).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(home, R.id.v5_index_share));

        PaiApp.userConfig.setLoginUserId("51");
        PaiApp.userConfig.setLoginSession("s51");
        // Pause and resume make the same instance pick up the new login and request user info.
        controller.pause().resume();
        HomeWait.until(() -> home.userInfo != null);
        assertEquals("小周", text(home, R.id.v5_index_nickname));
        assertEquals("爱吃面", text(home, R.id.v5_index_signature));
        assertEquals("30", text(home, R.id.v5_index_score));
        assertEquals("2", text(home, R.id.v5_index_follow_size));
        assertEquals("1", text(home, R.id.v5_index_fans_size));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.v5_index_hint).getVisibility());

        home.findViewById(R.id.v5_index_follow).performClick();
        Intent follows = shadowOf(home).getNextStartedActivity();
        assertEquals(UserFollowActivity.class.getName(), follows.getComponent().getClassName());
        // cate 0 and the user's id select whose follow list opens.
        assertEquals(0, follows.getIntExtra("cate", -1));
        assertEquals("51", follows.getStringExtra("userId"));
        assertEquals(HomeShareActivity.class.getName(), opened(home, R.id.v5_index_share));

        // sync turned off in settings is told to the server and still off when settings reopen
        home.findViewById(R.id.v5_index_settings).performClick();
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        // Sync starts checked while the user row has no SyncType.
        assertTrue(settings.syncCheck.isChecked());
        settings.findViewById(R.id.sync_row).performClick();
        HomeWait.until(() -> "同步设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds SyncType 0 for 51.
        assertEquals(0, store.rows("user", "UserId", "51").get(0).getInt("SyncType"));
        // Reopens settings from the same Intent; unchecked shows the off state is read back and
        // not a default.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        assertFalse(reopened.syncCheck.isChecked());
    }
}

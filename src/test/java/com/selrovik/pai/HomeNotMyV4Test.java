/*
 * Checks another user's home screen for uid 42 while signed in as 41. setUp seeds both users and a
 * session row and puts the same id and session into PaiApp.userConfig; open builds the screen from
 * an Intent and waits until both the user info and the feed have loaded. Tests then read rendered
 * views, the Intents that clicks start, and the follow rows the server writes.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrovik.pai.netdata.FeedItem;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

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

/**
 * Another user's home of the other version against the server stand-in: their info and feed, and
 * following and unfollowing them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class HomeNotMyV4Test {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // With lazy application loading, this creates the application before userConfig is used
        // below.
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花"));
        store.insert("user", new JSONObject().put("UserId", "42").put("UserName", "小米").put("City", "上海")
                .put("Intro", "爱吃面").put("Gender", 1));
        // The store's session pairs uid 41 with ssid s41, the same pair set into userConfig next.
        store.insert("session", new JSONObject().put("uid", "41").put("ssid", "s41"));
        PaiApp.userConfig.setLoginUserId("41");
        PaiApp.userConfig.setLoginSession("s41");
    }

    private HomeNotMyV4Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNotMyV4Activity.class).putExtra("uid", "42");
        HomeNotMyV4Activity home = Robolectric.buildActivity(HomeNotMyV4Activity.class, intent).setup().get();
        // The feed counts as loaded when offset equals the number of shares by uid 43; in the
        // follow test there are none, so it waits for offset 0.
        HomeWait.until(() -> home.userInfo != null && home.offset == store.rows("share", "uid", "43").size());
        return home;
    }

    private static String text(HomeNotMyV4Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheirInfoAndTheirFeedFromTheServer() throws Exception {
        // their feed: the shares of whom they follow
        store.insert("user", new JSONObject().put("UserId", "43").put("UserName", "老周"));
        // User 42 follows 43, so 43's share belongs in the feed.
        store.insert("follow", new JSONObject().put("uid", "42").put("fid", "43").put("on", true));
        // insert returns the row with its assigned id, which the detail Intent must carry.
        int shareId = store.insert("share", new JSONObject().put("uid", "43").put("ShopId", 7).put("ShopName", "老街面馆")
                .put("City", "上海").put("Cover", "").put("Name", "牛肉面").put("Content", "汤很鲜").put("FeelType", 1)
                .put("CreateTime", "2026-12-01 12:00")).getInt("id");
        // A share by 41, whom 42 does not follow, stays out of the feed, leaving one item.
        store.insert("share", new JSONObject().put("uid", "41").put("ShopId", 8).put("ShopName", "小馆").put("Name", "小笼包"));

        HomeNotMyV4Activity home = open();
        assertEquals("TA的主页", home.titleView.getText().toString());
        assertEquals("小米", text(home, R.id.notmy_name));
        // The info line joins Gender, City and Intro with spaces.
        assertEquals("1 上海 爱吃面", text(home, R.id.notmy_info));
        assertEquals(1, home.items.size());
        assertEquals("牛肉面", ((FeedItem) home.items.get(0)).name);

        // Builds the first feed row with a throwaway parent and clicks it.
        home.userAdapter.getView(0, null, new FrameLayout(home)).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PaiDetailPageActivityV3.class.getName(), detail.getComponent().getClassName());
        assertEquals(shareId, detail.getExtras().getInt("paiId"));

        // the chat opens with them, as the chat screen reads its user
        home.findViewById(R.id.notmy_chat_layout).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MsgChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("42", chat.getExtras().getString("userid"));
    }

    @Test
    public void followAndUnfollowChangeTheServersFollowRows() throws Exception {
        HomeNotMyV4Activity home = open();
        // No follow row exists yet, so the screen starts unfollowed with no fans.
        assertFalse(home.isFollowing);
        assertEquals("0", text(home, R.id.notmy_fans_count));

        home.favoriteIcon.performClick();
        HomeWait.until(() -> home.isFollowing);
        // Following wrote one row with fid 42, uid 41 and on true, and the fan count went to 1.
        JSONObject row = store.rows("follow", "fid", "42").get(0);
        assertEquals("41", row.getString("uid"));
        assertTrue(row.getBoolean("on"));
        assertEquals("1", text(home, R.id.notmy_fans_count));

        home.favoriteIcon.performClick();
        HomeWait.until(() -> !home.isFollowing);
        // Unfollowing sets the same row's on to false instead of removing it, and fans drop back
        // to 0.
        assertFalse(store.rows("follow", "fid", "42").get(0).getBoolean("on"));
        assertEquals("0", text(home, R.id.notmy_fans_count));
    }
}

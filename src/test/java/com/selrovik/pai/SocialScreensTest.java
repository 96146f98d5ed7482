/*
 * Drives the social screens in Robolectric against the stub server, whose store each test fills
 * with rows before it opens an activity. The @Before method seeds user 21 and its session in the
 * store and writes the same id and session into PaiApp.userConfig, so the screens' requests are
 * made as that user. Each test builds an activity and waits with HomeWait.until for the background
 * load to reach a public list field. It then checks adapter rows, clicks controls, and reads the
 * rows the server stored.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.pai.config.AppConfig;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.netdata.FeedItem;
import com.selrovik.pai.netdata.NearbyUser;
import com.selrovik.pai.util.LocationHelper;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SocialScreensTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store store;

    @Before
    public void signIn() throws Exception {
        // Rows put in this store are what the stub server answers the app's requests with, and
        // what the app's posts are written to.
        store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "21").put("UserName", "小陈").put("Avatar", "")
                .put("Sex", 1).put("Lat", 31.2304).put("Lng", 121.4737));
        store.insert("session", new JSONObject().put("uid", "21").put("ssid", "s21"));
        // Asks for the application before PaiApp.userConfig is used, since with lazy loading the
        // application only comes into being when first requested.
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLoginUserId("21");
        PaiApp.userConfig.setLoginSession("s21");
    }

    /**
     * Takes Object so list elements can be passed in directly; anything that is not a NearbyUser
     * fails the test with a ClassCastException.
     */
    private static String name(Object user) {
        return ((NearbyUser) user).userName;
    }

    @Test
    public void listsTheUsersNearMeAndFiltersBySex() throws Exception {
        store.insert("user", new JSONObject().put("UserId", "31").put("UserName", "远方的男生").put("Avatar", "")
                .put("Sex", 1).put("Age", 30).put("Lat", 31.2404).put("Lng", 121.4737));
        store.insert("user", new JSONObject().put("UserId", "32").put("UserName", "隔壁的女生").put("Avatar", "")
                .put("Sex", 0).put("Age", 24).put("Lat", 31.2322).put("Lng", 121.4737));
        // User 33 has no Lat or Lng, and the wait for exactly two items below shows such a user is
        // left out of the nearby list.
        store.insert("user", new JSONObject().put("UserId", "33").put("UserName", "没有位置").put("Sex", 0));
        // This device location is user 21's own point, and distances are measured from it.
        AppConfig.getInstance().setLatitude("31.2304");
        AppConfig.getInstance().setLongitude("121.4737");

        SocialNearbyActivity nearby = Robolectric.buildActivity(SocialNearbyActivity.class).setup().get();
        // Two rows remain: user 33 has no location, and user 21, the signed-in user at distance
        // zero, is not listed.
        HomeWait.until(() -> nearby.items.size() == 2);
        // Nearer first: user 32 is 0.0018 degrees of latitude away (about 200 m), and user 31 is
        // 0.01 degrees away (about 1.1 km).
        assertEquals("隔壁的女生", name(nearby.items.get(0)));
        assertEquals("远方的男生", name(nearby.items.get(1)));
        View row = nearby.adapter.getView(0, null, null);
        assertEquals("女 24", ((TextView) row.findViewById(R.id.nearby_user_info)).getText().toString());
        // 0.0018 degrees times about 111 km per degree gives roughly 200 m, and the row is
        // expected to read 199m.
        assertEquals("199m", ((TextView) row.findViewById(R.id.nearby_user_distance)).getText().toString());

        // The right button opens the filter list, and picking an entry hides it again.
        nearby.rightButton.performClick();
        assertEquals(View.VISIBLE, nearby.contentList.getVisibility());
        // Picking the entry at position 2 reloads the list with only the Sex 1 user, and
        // totalCount becomes 1 with it.
        nearby.contentList.performItemClick(null, 2, 2);
        assertEquals(View.GONE, nearby.contentList.getVisibility());
        HomeWait.until(() -> nearby.items.size() == 1);
        assertEquals("远方的男生", name(nearby.items.get(0)));
        assertEquals(1, nearby.totalCount);
    }

    @Test
    public void ratesAMealEatenTogether() throws Exception {
        // insert returns the stored row carrying the id the store assigned, which is used below as
        // DatingId.
        JSONObject dating = store.insert("dating", new JSONObject().put("UserId", 41).put("UserName", "小林").put("Avatar", "")
                .put("Sex", 0).put("Age", 26).put("Title", "周五吃火锅").put("Note", "").put("Address", "南京西路1号")
                .put("Time", "2026-12-18 19:00").put("RangeStart", "18:00").put("RangeEnd", "20:00").put("GenderLimit", 2)
                .put("PayType", 2).put("Status", 1));
        DatingInfo info = new DatingInfo();
        // Parsing the row's text gives fromJson a separate object, so adding DatingId leaves the
        // stored row unchanged.
        info.fromJson(new JSONObject(dating.toString()).put("DatingId", dating.getInt("id")));
        Application app = RuntimeEnvironment.getApplication();
        // start only sends the intent; the shadow hands it back so the activity can be built with
        // the extras start put on it.
        SocialEvaluateActivity.start(app, info);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SocialEvaluateActivity evaluate = Robolectric.buildActivity(SocialEvaluateActivity.class, intent).setup().get();
        assertEquals("周五吃火锅", ((TextView) evaluate.findViewById(R.id.title)).getText().toString());

        // Sending with no rating chosen shows a toast and writes no rate row.
        evaluate.findViewById(R.id.anonymousButton).performClick();
        assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("dating_rate").isEmpty());

        // Tapping the good title picks the rating that the server stores as Rate 1.
        evaluate.findViewById(R.id.titleGoodText).performClick();
        ((EditText) evaluate.findViewById(R.id.contentEdit)).setText("很好吃");
        evaluate.findViewById(R.id.anonymousButton).performClick();
        // The activity finishes once the server has answered, so the row can be read after this
        // wait.
        HomeWait.until(evaluate::isFinishing);
        JSONObject rate = store.rows("dating_rate").get(0);
        assertEquals(dating.getInt("id"), rate.getInt("DatingId"));
        assertEquals("21", rate.getString("UserId"));
        assertEquals(1, rate.getInt("Rate"));
        assertEquals("很好吃", rate.getString("Comment"));
        // After rating, the first broadcast the app sent has an action made of
        // LocationHelper.ACTION_PREFIX followed by the application's string form.
        assertEquals(LocationHelper.ACTION_PREFIX + app, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void showsTheMainListOfTheUsersIFollowAndSwitchesTabs() throws Exception {
        store.insert("user", new JSONObject().put("UserId", "51").put("UserName", "阿美").put("Avatar", ""));
        // This follow row links user 21 to user 51, so 51's share reaches 21's main list.
        store.insert("follow", new JSONObject().put("uid", "21").put("fid", "51").put("on", true));
        store.insert("share", new JSONObject().put("uid", "51").put("ShopId", 7).put("ShopName", "小南国").put("City", "上海")
                .put("Cover", "").put("Name", "红烧肉").put("Content", "入口即化").put("CreateTime", "12-15"));

        HomeSocialActivity home = Robolectric.buildActivity(HomeSocialActivity.class).setup().get();
        HomeWait.until(() -> home.mainItems.size() == 1);
        assertEquals("红烧肉", ((FeedItem) home.mainItems.get(0)).name);
        View row = home.mainAdapter.getView(0, null, null);
        assertEquals("阿美", ((TextView) row.findViewById(R.id.feed_user)).getText().toString());
        // The feed row shows the dish name and the shop name joined by a middle dot.
        assertEquals("红烧肉 · 小南国", ((TextView) row.findViewById(R.id.feed_name)).getText().toString());
        assertEquals("动态", ((TextView) home.findViewById(R.id.tvLeftTab)).getText().toString());

        // Inserted after the first tab has loaded, so this offer can only come from the load of
        // the second tab.
        store.insert("dating", new JSONObject().put("UserId", "51").put("UserName", "阿美").put("Title", "一起吃小笼")
                .put("Time", "2030-05-01 18:30").put("CityId", "2").put("Lat", 31.2305).put("Lng", 121.4737).put("GenderLimit", 2).put("PayType", 2)
                .put("Status", 0));
        // Tapping the right tab moves the pager to page 1 and shows the indicator under that tab.
        home.findViewById(R.id.rlRightTab).performClick();
        assertEquals(1, home.contentPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivIndicatorMyPay).getVisibility());
        // the second tab: the offers to eat together
        HomeWait.until(() -> home.socialItems.size() == 1);
        assertEquals("一起吃小笼", ((SocialTogetherEatInfo) home.socialItems.get(0)).title);
        // Going back to the left tab moves the pager to page 0 and shows its own indicator
        // instead.
        home.findViewById(R.id.rlLeftTab).performClick();
        assertEquals(0, home.contentPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivIndicatorMyshop).getVisibility());
    }
}

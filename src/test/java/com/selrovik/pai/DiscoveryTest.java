/*
 * Tests the discovery page and the nearby page, with user 61 created and signed in by setUp. The
 * discovery test stores banners for two cities and a feed row from user 62. It then checks that
 * only the current city's banners load, that the timeline entry carries a badge with that avatar,
 * and that entries start their activities. clickEntry finds the bean with a matching entryId,
 * builds its row from the adapter, clicks it at its list position and returns the started intent.
 * The nearby test stores two dating offers and checks that their balls stay hidden until an
 * ACTION_UP broadcast shows them.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selrovik.pai.session.UserSession;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.BallItemView;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The discovery page (banners, the timeline badge and its entries) and the nearby page that shows
 * the offers to eat together as balls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class DiscoveryTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "61").put("UserName", "小林").put("Avatar", ""));
        store.insert("session", new JSONObject().put("uid", "61").put("ssid", "s61"));
        PaiApp.userConfig.setLoginUserId("61");
        PaiApp.userConfig.setLoginSession("s61");
    }

    private static Intent clickEntry(DiscoveryActivity discovery, ListView list, int entryId) {
        for (int i = 0; i < discovery.beans.size(); i++) {
            if (Integer.valueOf(entryId).equals(discovery.beans.get(i).entryId)) {
                // A throwaway FrameLayout serves as the parent while the adapter builds the row.
                View row = discovery.adapter.getView(i, null, new FrameLayout(discovery));
                // The list position adds the header count, because beans and the adapter index
                // only data rows.
                list.performItemClick(row, i + list.getHeaderViewsCount(), i);
                return shadowOf(discovery).getNextStartedActivity();
            }
        }
        // Failing here names the entry id that no bean carries.
        throw new AssertionError("no entry " + entryId);
    }

    @Test
    public void showsTheCitysBannersAndTheTimelineNewsAndOpensItsEntries() throws Exception {
        // City 2 on UserSession means the two city-2 banners load and the city-1 banner is left
        // out, so pageItems should reach 2.
        UserSession.getInstance().setCityId("2");
        store.insert("discovery_banner", new JSONObject().put("CityId", "2").put("Type", 1).put("Title", "冬至汤圆")
                .put("Url", "").put("Image", ""));
        store.insert("discovery_banner", new JSONObject().put("CityId", "2").put("Type", 1).put("Title", "外滩咖啡")
                .put("Url", "").put("Image", ""));
        store.insert("discovery_banner", new JSONObject().put("CityId", "1").put("Type", 1).put("Title", "北京烤鸭")
                .put("Url", "").put("Image", ""));
        store.insert("feed", new JSONObject().put("uid", "62").put("Avatar", "http://img.pai.example/62.jpg"));

        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        // beans.get(0) is the timeline entry; its badge and avatar come from the feed row of user
        // 62.
        HomeWait.until(() -> discovery.pageItems.size() == 2 && discovery.beans.get(0).showBadge);
        assertEquals("http://img.pai.example/62.jpg", discovery.beans.get(0).avatar);

        ListView list = discovery.findViewById(R.id.discovery_list);
        Intent timeline = clickEntry(discovery, list, 1);
        assertEquals(SnsTimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        // The timeline entry opens with type 1, while entries 5 and 3 open the hot activity list
        // and the eat-together bar.
        assertEquals(1, timeline.getIntExtra("type", 0));
        assertEquals(HotActiveListActivity.class.getName(), clickEntry(discovery, list, 5).getComponent().getClassName());
        assertEquals(SocialTogetherEatBarActivity.class.getName(), clickEntry(discovery, list, 3).getComponent().getClassName());
    }

    @Test
    public void nearbyOffersShowAsBallsThatFlyInWhenTheFingerLifts() throws Exception {
        // The screen size and a location near the stored offers are set before the page lays out
        // its balls.
        PaiApp.userConfig.setScreenWidth(1080);
        PaiApp.userConfig.setScreenHeight(1920);
        PaiApp.userConfig.setLatitude("31.2304");
        PaiApp.userConfig.setLongitude("121.4737");
        for (String name : new String[] {"阿May", "小周"}) {
            // The two offers differ only in name, so the name check below accepts either order.
            store.insert("dating", new JSONObject().put("UserId", "31").put("UserName", name).put("Avatar", "").put("Sex", 0)
                    .put("Title", "一起吃小笼").put("Address", "南京西路1号").put("CityId", "2").put("Lat", 31.2305)
                    .put("Lng", 121.4737).put("Time", "2030-05-01 18:30").put("GenderLimit", 2).put("PayType", 2)
                    .put("Status", 0));
        }

        IndexTabFalseActivity nearby = Robolectric.buildActivity(IndexTabFalseActivity.class).setup().get();
        HomeWait.until(() -> nearby.ballViews.size() == 2);
        BallItemView ball = (BallItemView) nearby.ballViews.get(0);
        // Balls start hidden and wait for the finger to lift.
        assertEquals(View.INVISIBLE, ball.getVisibility());
        String names = ((BallItemView) nearby.ballViews.get(0)).nameView.getText() + "," + ((BallItemView) nearby.ballViews.get(1)).nameView.getText();
        assertEquals(true, names.equals("阿May,小周") || names.equals("小周,阿May"));

        // the finger lifts: ActionUpReceiver hands the page its ACTION_UP
        nearby.sendBroadcast(new Intent("ACTION_UP"));
        // Idling runs the broadcast's receiver and anything it posts, after which the ball is
        // visible and ballOne is gone.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals(View.GONE, nearby.ballOne.getVisibility());
    }
}

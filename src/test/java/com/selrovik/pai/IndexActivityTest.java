/*
 * Drives the index screen against the rule's store: the city 2 day shop and top list, the screen
 * each view opens, a keyword search carried across three activities by their Intents, and check-in
 * signed in and out. Activities are built from the Intents the previous screen started, and waits
 * go through HomeWait, either on a screen condition or, with serialTasks, on the requests queued
 * so far.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selrovik.pai.data.SearchResultBean;
import com.selrovik.stubserver.StubServerRule;

import java.time.LocalDate;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class IndexActivityTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Builds, without inserting, a day_shop row for city cid with two foods in ShareList: a
     * flagged one priced 98 and an unflagged one priced 0.
     */
    static JSONObject dayShop(String cid, String shopName, String content) throws Exception {
        JSONArray foods = new JSONArray()
                .put(new JSONObject().put("Title", "招牌菜").put("Content", "店里必点").put("Image", "http://img.example/f1.jpg")
                        .put("Price", 98).put("Flag", true))
                .put(new JSONObject().put("Title", "小菜").put("Content", "爽口").put("Image", "http://img.example/f2.jpg")
                        .put("Price", 0).put("Flag", false));
        return new JSONObject().put("CityId", cid).put("ShopName", shopName).put("Content", content).put("Tags", "老字号")
                .put("Image", "http://img.example/shop.jpg").put("Cover", "http://img.example/cover.jpg")
                .put("TopicUrl", "http://m.example/topic/1").put("TopicId", "1").put("ShopId", 42).put("ShareList", foods);
    }

    @Test
    public void showsTheCitysDayShopAndOpensEachEntry() throws Exception {
        // City 2 is the one the screen shows here; its top row becomes the location bar's entry.
        rule.server.store.insert("day_shop", dayShop("2", "全聚德", "烤鸭皮脆肉嫩"));
        rule.server.store.insert("top", new JSONObject().put("CityId", "2").put("Title", "烤鸭榜").put("Tags", "十家老店")
                .put("Image", "http://img.example/top.jpg"));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits on the header text, the day shop's Content, as the sign that its request answered.
        HomeWait.until(() -> "烤鸭皮脆肉嫩".equals(index.headerText.getText().toString()));

        assertEquals("北京市必吃", index.dayShopTitle.getText().toString());
        // The one seeded top is the bar's only child, showing its Title and Tags.
        assertEquals(1, index.locationBar.getChildCount());
        View top = index.locationBar.getChildAt(0);
        assertEquals("烤鸭榜", ((TextView) top.findViewById(R.id.title)).getText().toString());
        assertEquals("十家老店", ((TextView) top.findViewById(R.id.desc)).getText().toString());

        ShadowActivity shadow = shadowOf(index);
        // Each view paired with the activity a click on it should start; the loop checks them in
        // order, each getNextStartedActivity taking the Intent of the click just made.
        Object[][] entries = {
                {index.nearbyLayout, DayShopActivity.class}, {top, TopInfoListActivity.class},
                {index.tabTextOne, NearbyActivityV3.class}, {index.tabTextTwo, TopicListActivity.class},
                {index.tabTextThree, VipUserListActivity.class}, {index.tabTextFour, TopListActivity.class},
                {index.cityNameButton, ChangeCityActivity.class}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void headerSearchOpensKeywordSearchAndReachesResults() throws Exception {
        // Two city 2 shops whose names both contain the keyword, so the results hold 2.
        rule.server.store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "全聚德前门店").put("Addr", "前门大街30号"));
        rule.server.store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "全聚德和平门店").put("Addr", "前门西大街14号"));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View searchButton = index.findViewById(R.id.index_city_img_portrit);
        // The header's search button must be visible before it is clicked.
        assertTrue(searchButton.isShown());
        searchButton.performClick();

        Intent opened = shadowOf(index).getNextStartedActivity();
        SearchForKeywordActivity search = Robolectric.buildActivity(SearchForKeywordActivity.class, opened).setup().get();
        search.searchEdit.setText("全聚德");
        // The keyboard's search action starts the results screen with the typed keyword.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        SearchResultsActivity found = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
        HomeWait.until(() -> found.resultItems.size() == 2);
        // The first result is the first shop inserted.
        assertEquals("全聚德前门店", ((SearchResultBean) found.resultItems.get(0)).getKeyword());
    }

    @Test
    public void checkInIsRecordedOnTheServerAndHidesThePanel() throws Exception {
        // Creates the lazily loaded application before userConfig is set.
        RuntimeEnvironment.getApplication();
        // Signs in by user id and session, matching the session row inserted next.
        PaiApp.userConfig.setUserId("7");
        PaiApp.userConfig.setLoginSession("s7");
        rule.server.store.insert("session", new JSONObject().put("uid", "7").put("ssid", "s7"));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Lets the requests started during setup answer before the panel's visibility is read.
        HomeWait.serialTasks();
        assertEquals(View.VISIBLE, index.checkInLayout.getVisibility());

        index.checkInLayout.performClick();
        // Clicking the panel records the check-in and then hides the panel.
        HomeWait.until(() -> index.checkInLayout.getVisibility() == View.GONE);

        List<JSONObject> checkIns = rule.server.store.rows("checkin", "uid", "7");
        assertEquals(1, checkIns.size());
        // The check-in row is dated today in the form LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), checkIns.get(0).getString("date"));
        assertTrue(PaiApp.userConfig.isCheckedIn());
    }

    @Test
    public void checkInWithoutLoginOpensTheLoginScreen() throws Exception {
        // No login is set here, so a click on the panel must not reach the check-in table.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.checkInLayout.performClick();

        ShadowActivity.IntentForResult login = shadowOf(index).getNextStartedActivityForResult();
        assertEquals("com.selrovik.pai.LoginActivity", login.intent.getComponent().getClassName());
        // The login screen is started for a result with request code 4.
        assertEquals(4, login.requestCode);
        // No check-in row exists for any user.
        assertTrue(rule.server.store.rows("checkin").isEmpty());
    }
}

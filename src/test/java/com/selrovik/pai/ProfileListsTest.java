/*
 * Checks the profile lists that open as standalone screens: the interest picker, a user's foods,
 * the city's VIP recommendations and the own and followed album tabs. setUp stores user "41" with
 * a session row and logs the app config in with the same id and session. Each test stores rows,
 * builds the activity, and waits with HomeWait.until on a list or adapter size. It then asserts on
 * counts, or on the rows the activity wrote back to the store.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.selrovik.pai.netdata.InterestData;
import com.selrovik.pai.session.UserSession;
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

import java.util.ArrayList;

/**
 * The profile lists that open on their own: the interest picker, a user's foods, the VIPs'
 * recommendations and the albums of mine and that I follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ProfileListsTest {
    /**
     * The rule's server owns the store that setUp and the tests fill.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // The application is created here, under LazyLoad.ON, before PaiApp.userConfig is used.
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花").put("Avatar", ""));
        store.insert("session", new JSONObject().put("uid", "41").put("ssid", "s41"));
        // The login id and session match the stored session row for uid "41".
        PaiApp.userConfig.setLoginUserId("41");
        PaiApp.userConfig.setLoginSession("s41");
    }

    /**
     * Stores a share for the given owner with a fixed shop and content, and returns the generated
     * id.
     */
    private int share(String uid, String name) throws Exception {
        return store.insert("share", new JSONObject().put("uid", uid).put("ShopId", 7).put("ShopName", "老街面馆")
                .put("City", "上海").put("Cover", "").put("Name", name).put("Content", "汤很鲜").put("FeelType", 1)
                .put("Days", "2026-12-01").put("CreateTime", "2026-12-01 12:00")).getInt("id");
    }

    @Test
    public void pickedInterestsAreSavedAndAtMostFiveArePicked() throws Exception {
        // Six interests, one more than the picker allows.
        for (String name : new String[] {"川菜", "甜点", "烧烤", "火锅", "日料", "咖啡"}) {
            store.insert("interest", new JSONObject().put("Name", name));
        }
        // Only the id is set on the preselected entry; the list goes in as a Serializable extra.
        InterestData preselected = new InterestData();
        preselected.id = store.rows("interest", "Name", "川菜").get(0).getInt("id");
        ArrayList list = new ArrayList();
        list.add(preselected);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HobbyListActivity.class).putExtra("list", list);
        HobbyListActivity hobbies = Robolectric.buildActivity(HobbyListActivity.class, intent).setup().get();
        HomeWait.until(() -> hobbies.adapter.getCount() == 6);
        // The preselected id is shown as picked by its name.
        assertEquals("[川菜]", hobbies.selectedNames.toString());

        GridView grid = hobbies.findViewById(R.id.grid);
        // Positions 1 to 5 are clicked: with one already picked, four clicks bring the total to
        // five and the fifth click is refused.
        for (int i = 1; i < 6; i++) {
            grid.performItemClick(null, i, i);
        }
        // the sixth pick is refused, the first is dropped by a second click
        assertEquals(hobbies.getString(R.string.hobby_max, 5), ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 0, 0);
        // The right button saves the picks on the server and finishes with RESULT_OK.
        hobbies.rightButton.performClick();
        HomeWait.until(hobbies::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(hobbies).getResultCode());
        String saved = store.rows("user", "UserId", "41").get(0).getString("Interests");
        // Four ids are saved: five picks minus the preselected one that was clicked off.
        assertEquals(4, saved.split(",").length);
        // Wrapping in commas makes the check match a whole id rather than digits inside another
        // id.
        assertTrue(!("," + saved + ",").contains("," + preselected.id + ","));
    }

    @Test
    public void aUsersFoodsAreListed() throws Exception {
        share("41", "牛肉面");
        share("41", "小笼包");
        // A share by another user is stored so the uid filter is tested: only the two by "41"
        // should list.
        share("42", "生煎");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFoodV4Activity.class).putExtra("uid", "41");
        HomeFoodV4Activity foods = Robolectric.buildActivity(HomeFoodV4Activity.class, intent).setup().get();
        HomeWait.until(() -> foods.dataList.size() == 2);
        assertEquals(2, foods.adapter.getCount());
    }

    @Test
    public void vipRecommendationsOfTheCityAreListed() throws Exception {
        // The VIP list follows the user-selected city, so it is set to match the vip_user row.
        UserSession.getInstance().setUserSelectCityId("2");
        store.insert("vip_user", new JSONObject().put("CityId", "2").put("UserId", "43").put("UserName", "美食家"));
        share("43", "蟹粉豆腐");
        // The logged-in user is not a VIP, so their share stays out and one item is expected.
        share("41", "牛肉面");
        VipCommendActivity vip = Robolectric.buildActivity(VipCommendActivity.class).setup().get();
        HomeWait.until(() -> vip.items.size() == 1);
        assertEquals(1, vip.adapter.getCount());
    }

    @Test
    public void myAlbumsAndTheAlbumsIFollowAreListed() throws Exception {
        store.insert("user", new JSONObject().put("UserId", "42").put("UserName", "小米").put("Avatar", ""));
        // One album of the logged-in user and two of "42", of which only the first is followed.
        store.insert("album", new JSONObject().put("uid", "41").put("CityId", "2").put("TagId", 1).put("Title", "面馆")
                .put("Desc", "").put("Tags", "面"));
        int followed = store.insert("album", new JSONObject().put("uid", "42").put("CityId", "2").put("TagId", 1)
                .put("Title", "甜品").put("Desc", "").put("Tags", "甜")).getInt("id");
        store.insert("album", new JSONObject().put("uid", "42").put("CityId", "2").put("TagId", 1).put("Title", "烧烤")
                .put("Desc", "").put("Tags", "烤"));
        store.insert("album_follow", new JSONObject().put("uid", "41").put("AlbumId", followed).put("on", true));
        HomeUserTopicActivity topics = Robolectric.buildActivity(HomeUserTopicActivity.class).setup().get();
        // The own-albums tab loads as soon as the screen opens.
        HomeWait.until(() -> topics.ownTopics.size() == 1);
        // the followed albums load when their tab opens
        topics.findViewById(R.id.rlRightTab).performClick();
        HomeWait.until(() -> topics.otherTopics.size() == 1);
        assertEquals("面馆", ((com.selrovik.pai.data.RecipeFormData) topics.ownTopics.get(0)).getTitle());
        assertEquals("甜品", ((com.selrovik.pai.data.RecipeFormData) topics.otherTopics.get(0)).getTitle());
    }
}

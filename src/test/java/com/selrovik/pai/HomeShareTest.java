/*
 * Covers the my-shares screen and the hot activity list. setUp signs in as user 51 through a
 * session row and PaiApp.userConfig. The first test seeds shares, a follow and an album, then
 * switches HomeShareActivity between its feed and three category lists through the category panel,
 * checking each list as flattened text from shown. The second seeds city topics, opens one and
 * follows its Intent into WebViewActivity.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * My shares by category, and the hot activity list with a topic's details, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class HomeShareTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // Creates the lazily loaded application before userConfig is set below.
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "51").put("UserName", "阿青"));
        store.insert("user", new JSONObject().put("UserId", "52").put("UserName", "老周"));
        store.insert("session", new JSONObject().put("uid", "51").put("ssid", "s51"));
        PaiApp.userConfig.setLoginUserId("51");
        PaiApp.userConfig.setLoginSession("s51");
    }

    /**
     * Inserts a share for uid at a fixed shop with the given Days and returns the inserted row,
     * whose id a caller may keep.
     */
    private JSONObject share(String uid, String name, String days) throws Exception {
        return store.insert("share", new JSONObject().put("uid", uid).put("ShopId", 3).put("ShopName", "弄堂小馆")
                .put("Cover", "").put("Name", name).put("FeelType", 1).put("Days", days));
    }

    /** The texts of the rows the list shows, header rows too. */
    private static String shown(ListView list) {
        // Walks every adapter position, header rows included, inflating each row fresh; e.g. a row
        // with texts A and B adds A|B|, so tests can match a run of rows with contains.
        ListAdapter adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Depth-first: a TextView, and so any subclass, adds its text; a group recurses into its
        // children in order; any other view adds nothing.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void mySharesShowEachCategoryTheServerHolds() throws Exception {
        // 51 follows 52, so the feed holds 52's share and not 51's own.
        store.insert("follow", new JSONObject().put("uid", "51").put("fid", "52").put("on", true));
        share("52", "蟹粉汤包", "2026-12-01");
        int mine = share("51", "葱油拌面", "2026-12-02").getInt("id");
        share("51", "腌笃鲜", "2026-12-03");
        // An album of 51's holding the share kept as mine.
        int album = store.insert("album", new JSONObject().put("uid", "51").put("Title", "上海面馆").put("Tags", "面"))
                .getInt("id");
        store.insert("album_share", new JSONObject().put("AlbumId", album).put("ShareId", mine));

        HomeShareActivity home = Robolectric.buildActivity(HomeShareActivity.class).setup().get();
        // The list inside the pull-to-refresh wrapper, used for every category.
        ListView list = home.pullListView.getRefreshableView();
        TextView title = (TextView) home.findViewById(R.id.home_share_title);
        // the feed: what the people I follow shared
        HomeWait.until(() -> home.userItems.size() == 1);
        // A feed row shows the sharer's name, then the dish and shop joined by a middle dot.
        assertTrue(shown(list).contains("老周|蟹粉汤包 · 弄堂小馆|"));

        // the title opens the categories; picking one closes them and shows its list
        home.findViewById(R.id.home_share_title_layout).performClick();
        assertEquals(View.VISIBLE, home.categoryPanel.getVisibility());
        ListView categories = (ListView) home.findViewById(R.id.home_share_category_list);
        // List positions 1, 2 and 3 pick the photo, share and recipe lists in turn; the first pick
        // hides the panel and retitles the screen.
        categories.performItemClick(null, 1, 1);
        assertEquals(View.INVISIBLE, home.categoryPanel.getVisibility());
        assertEquals("美食", title.getText().toString());
        // Both of 51's shares; 52's is not among them.
        HomeWait.until(() -> home.photoItems.size() == 2);
        assertTrue(shown(list).contains("葱油拌面|腌笃鲜|"));

        categories.performItemClick(null, 2, 2);
        HomeWait.until(() -> home.shareItems.size() == 2);
        // The share list shows each of 51's shares by its Days value, in insert order.
        assertTrue(shown(list).contains("2026-12-02|2026-12-03|"));

        categories.performItemClick(null, 3, 3);
        assertEquals("探店", title.getText().toString());
        HomeWait.until(() -> home.recipeItems.size() == 1);
        // The recipe row shows the album's title and then its owner's name.
        assertTrue(shown(list).contains("上海面馆|阿青|"));
    }

    @Test
    public void hotActivitiesListTheCitysTopicsAndOpenOne() throws Exception {
        // Sets city 1, so the city 2 topic below stays out of the list.
        UserSession.getInstance().setCityId("1");
        for (String name : new String[] {"冬至汤圆节", "外滩咖啡周"}) {
            JSONObject topic = store.insert("shop_topic", new JSONObject().put("CityId", "1").put("Title", name)
                    .put("Image", "").put("ShopId", "9").put("ShopName", name + "店"));
            // The URL carries the id insert assigned to this topic, which the web screen's topicId
            // must match.
            topic.put("TopicUrl", "http://api.eatery.example/topic.php?id=" + topic.getInt("id"));
        }
        store.insert("shop_topic", new JSONObject().put("CityId", "2").put("Title", "北京烤鸭节"));

        HotActiveListActivity hot = Robolectric.buildActivity(HotActiveListActivity.class).setup().get();
        HomeWait.until(() -> hot.items.size() == 2);
        ListView list = hot.refreshListView.getRefreshableView();
        // Each row shows the topic title then its shop name, in insert order.
        assertTrue(shown(list).contains("冬至汤圆节|冬至汤圆节店|外滩咖啡周|外滩咖啡周店|"));

        // Position 2 is the second topic, items index 1, after the header.
        list.performItemClick(null, 2, 2);
        Intent details = shadowOf(hot).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, details).setup().get();
        // Waits until the web screen shows the topic's title.
        HomeWait.until(() -> "外滩咖啡周".equals(web.titleView.getText().toString()));
        assertEquals("外滩咖啡周店", web.shopName);
        assertEquals(((TopicInfo) hot.items.get(1)).id, Integer.parseInt(web.topicId));
    }
}

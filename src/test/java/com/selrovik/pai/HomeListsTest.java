/*
 * Drives the index tab's list screens through Robolectric: each test seeds rows into the rule's
 * store, builds an activity, waits with HomeWait.until for its item list to fill, then checks row
 * texts and the Intent a row click starts. Row texts come from text, which takes adapter
 * positions, while click adds one for the list header, so both take the same item index. The
 * top-list test feeds each captured Intent into the next activity it builds.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.stubserver.StubServerRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The index tab's lists: top lists and a top list's shops, topics, VIP users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class HomeListsTest {
    /**
     * Gives each test its server and store; rows are inserted before an activity is built because
     * the waits below expect the activity's own loading to find them.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Inflates a fresh row for an adapter position, with no recycled view, and returns the text of
     * the TextView with the given id; the position has no header offset.
     */
    private static String text(ListAdapter adapter, int position, ListView list, int id) {
        return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Clicks the row of list's item index (the list's header comes first). */
    private static void click(ListView list, int index) {
        // The id argument mirrors the position; e.g. index 1 clicks list position 2.
        list.performItemClick(null, index + 1, index + 1);
    }

    @Test
    public void topListsLoadByPageAndOpenTheirShops() throws Exception {
        // Twenty-five tops for city 2 are more than the first page of 20, so a second load is
        // needed; top i has i views.
        for (int i = 1; i <= 25; i++) {
            rule.server.store.insert("top", new JSONObject().put("CityId", "2").put("Title", "榜单" + i)
                    .put("Cover", "http://img.example/top" + i + ".jpg").put("ViewCount", i));
        }
        // Both shops belong to the top with id 2; shop 43 has the lower DisplayOrder and is
        // expected first.
        rule.server.store.insert("top_shop", new JSONObject().put("TopId", "2").put("ShopId", 42).put("ShopName", "全聚德")
                .put("DisplayOrder", 2).put("Recommend", "烤鸭").put("Address", "前门大街30号").put("Phone", "010-1234"));
        rule.server.store.insert("top_shop", new JSONObject().put("TopId", "2").put("ShopId", 43).put("ShopName", "便宜坊")
                .put("DisplayOrder", 1).put("Recommend", "焖炉烤鸭").put("Address", "鲜鱼口街").put("Phone", ""));

        TopListActivity tops = Robolectric.buildActivity(TopListActivity.class).setup().get();
        HomeWait.until(() -> tops.items.size() == 20);
        assertEquals("榜单1", text(tops.adapter, 0, tops.listView, R.id.title));
        assertEquals("1人浏览", text(tops.adapter, 0, tops.listView, R.id.view_count));
        // Pull-up stays enabled while the last load returned a full page.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, tops.pullListView.getMode());
        // Loads the next page directly; the 5 remaining rows make a short page, after which
        // pull-up is disabled.
        tops.loadTopList();
        HomeWait.until(() -> tops.items.size() == 25);
        assertEquals(PullToRefreshBase.Mode.DISABLED, tops.pullListView.getMode());

        // Index 1 is the second top, whose id 2 matches the TopId of the seeded shops.
        click(tops.listView, 1);
        Intent open = shadowOf(tops).getNextStartedActivity();
        assertEquals("榜单2", open.getStringExtra("title"));
        TopInfoListActivity shops = Robolectric.buildActivity(TopInfoListActivity.class, open).setup().get();
        HomeWait.until(() -> shops.items.size() == 2);
        assertEquals("榜单2", shops.titleView.getText().toString());
        assertEquals("便宜坊", text(shops.adapter, 0, shops.listView, R.id.contactName));
        assertEquals("鲜鱼口街", text(shops.adapter, 0, shops.listView, R.id.contactTime));
        assertEquals("全聚德", text(shops.adapter, 1, shops.listView, R.id.contactName));
        // Opening the shop list raised that top's ViewCount on the server from 2 to 3.
        assertEquals(3, rule.server.store.rows("top", "id", 2).get(0).getInt("ViewCount"));

        // Row 1 is the shop with DisplayOrder 2, which has ShopId 42.
        click(shops.listView, 1);
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals("com.selrovik.pai.ShopInfosActivity", shop.getComponent().getClassName());
        assertEquals(42, shop.getIntExtra("shopId", 0));
    }

    @Test
    public void topicsOfTheCityAreListed() throws Exception {
        // The trailing space in this title is expected to be trimmed in the row.
        rule.server.store.insert("shop_topic", new JSONObject().put("CityId", "2").put("Title", "胡同里的小馆 ")
                .put("ShopName", "小馆").put("ShopId", "9").put("TopicUrl", "http://m.example/topic/9")
                .put("Image", "http://img.example/t.jpg").put("UserName", "老饕").put("CmtCnt", 3));
        // A city 1 topic that the city 2 list must leave out.
        rule.server.store.insert("shop_topic", new JSONObject().put("CityId", "1").put("Title", "上海的专题"));

        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        HomeWait.until(() -> topics.items.size() == 1);
        assertEquals("胡同里的小馆", text(topics.adapter, 0, topics.listView, R.id.txtname));
        assertEquals("老饕", text(topics.adapter, 0, topics.listView, R.id.txttime));
        // Only one topic came back, so pull-up is disabled.
        assertEquals(PullToRefreshBase.Mode.DISABLED, topics.pullListView.getMode());
    }

    @Test
    public void vipUsersAreListedAndOneOpens() throws Exception {
        rule.server.store.insert("vip_user", new JSONObject().put("CityId", "2").put("UserId", 501).put("UserName", "美食家")
                .put("Desc", "吃遍京城").put("Avatar", "http://img.example/a.jpg").put("VipType", 1).put("VipLevel", 3)
                .put("VipIcoUrl", "http://img.example/v.png").put("Tags", new JSONArray().put("烤鸭").put("涮肉")));

        VipUserListActivity vips = Robolectric.buildActivity(VipUserListActivity.class).setup().get();
        HomeWait.until(() -> vips.users.size() == 1);
        assertEquals("美食家", text(vips.listAdapter, 0, vips.listView, R.id.name));
        assertEquals("吃遍京城", text(vips.listAdapter, 0, vips.listView, R.id.nickname));
        // The tag container's first child is a row layout whose TextViews hold the Tags in array
        // order.
        LinearLayout tagRow = (LinearLayout) ((LinearLayout) vips.listAdapter.getView(0, null, vips.listView)
                .findViewById(R.id.tag_container)).getChildAt(0);
        assertEquals("烤鸭", ((TextView) tagRow.getChildAt(0)).getText().toString());
        assertEquals("涮肉", ((TextView) tagRow.getChildAt(1)).getText().toString());

        click(vips.listView, 0);
        Intent open = shadowOf(vips).getNextStartedActivity();
        assertEquals("com.selrovik.pai.VipUserInfoActivity", open.getComponent().getClassName());
        // The uid extra is a String even though UserId was inserted as a number.
        assertEquals("501", open.getStringExtra("uid"));
        assertEquals("美食家", open.getStringExtra("username"));
    }
}

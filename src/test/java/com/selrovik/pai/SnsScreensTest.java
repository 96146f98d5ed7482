/*
 * Checks the social screens against StubServerRule's store: the timeline lists only shares by
 * followed users, a like is stored and shown as a count, and a pull-down loads newer shares; the
 * contacts screen sorts followed users by pinyin and its side bar scrolls the list to a letter.
 * setUp logs in user 51, and follow adds a user plus a follow row from 51 to that user, so every
 * followed user's data is seeded in the store before the screens load it.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.contact.SideBar;
import com.selrovik.pai.netdata.AtUser;
import com.selrovik.pai.netdata.TimelineItem;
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
 * The social screens against the server stand-in: the timeline of whom I follow, with likes, and
 * the friends I follow sorted by pinyin with the side bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SnsScreensTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "51").put("UserName", "阿青"));
        store.insert("session", new JSONObject().put("uid", "51").put("ssid", "s51"));
        PaiApp.userConfig.setLoginUserId("51");
        PaiApp.userConfig.setLoginSession("s51");
    }

    private void follow(String uid, String name) throws Exception {
        store.insert("user", new JSONObject().put("UserId", uid).put("UserName", name));
        store.insert("follow", new JSONObject().put("uid", "51").put("fid", uid).put("on", true));
    }

    /** The row of the list's first item, after its header; null until it is laid out. */
    private static View firstRow(ListView list) {
        // Children start at the first visible position, so adapter position getHeaderViewsCount()
        // is child index headers minus firstVisible: with one header and nothing scrolled that is
        // child 1, with the list scrolled by one it is child 0.
        return list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void timelineShowsTheSharesOfWhomIFollowAndSendsALike() throws Exception {
        follow("52", "小米");
        store.insert("user", new JSONObject().put("UserId", "53").put("UserName", "路人"));
        int shareId = store.insert("share", new JSONObject().put("uid", "52").put("ShopId", 7).put("ShopName", "老街面馆")
                .put("Cover", "").put("Name", "牛肉面").put("Content", "汤很鲜").put("CreateTime", "2026-12-01 12:00")).getInt("id");
        store.insert("share", new JSONObject().put("uid", "53").put("ShopId", 7).put("ShopName", "老街面馆")
                .put("Cover", "").put("Name", "炸酱面").put("Content", "").put("CreateTime", "2026-12-02 12:00"));

        SnsTimeLineActivity timeline = Robolectric.buildActivity(SnsTimeLineActivity.class).setup().get();
        // User 53 is not followed, so of the two shares only user 52's appears.
        HomeWait.until(() -> timeline.items.size() == 1);
        TimelineItem item = (TimelineItem) timeline.items.get(0);
        assertEquals("牛肉面", item.name);
        ListView list = timeline.pullListView.getRefreshableView();
        HomeWait.until(() -> firstRow(list) != null);
        View row = firstRow(list);
        assertEquals("小米", ((TextView) row.findViewById(R.id.timeline_user)).getText().toString());
        assertEquals("汤很鲜", ((TextView) row.findViewById(R.id.timeline_content)).getText().toString());

        row.findViewById(R.id.timeline_like).performClick();
        HomeWait.until(() -> item.liked);
        // Exactly one like row for the share, made by the logged-in user; the row's like text must
        // then read 1.
        assertEquals(1, store.rows("like", "ShareId", shareId).size());
        assertEquals("51", store.rows("like", "ShareId", shareId).get(0).getString("uid"));
        HomeWait.until(() -> "1".equals(((TextView) firstRow(list).findViewById(R.id.timeline_like)).getText().toString()));

        // pulled down, the timeline lists what was shared since
        store.insert("share", new JSONObject().put("uid", "52").put("ShopId", 7).put("ShopName", "老街面馆")
                .put("Cover", "").put("Name", "羊肉串").put("Content", "").put("CreateTime", "2026-12-03 12:00"));
        // Each event is obtained with the same down and event time, x 10, and the listed y: down
        // at 10, moves to 300 and 600, up at 600, a downward drag of 590 pixels that triggers the
        // refresh.
        long now = SystemClock.uptimeMillis();
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            timeline.pullListView.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 10, touch[1], 0));
        }
        // Two items after the refresh: the earlier share plus the newer one by the same followed
        // user.
        HomeWait.until(() -> timeline.items.size() == 2);
    }

    @Test
    public void contactsAreSortedByPinyinAndTheSideBarJumpsToALetter() throws Exception {
        String[] names = { "张三", "王五", "安妮", "李四", "白雪", "陈晨", "丁一", "范冰", "高山", "黄河", "金星", "孔明",
                "马超", "牛顿", "欧阳", "潘多", "钱多", "任我", "孙悟", "唐僧", "谢霆", "杨过" };
        for (int i = 0; i < names.length; i++) {
            // Ids run from 60 upward, one followed user per name, so the contacts list must hold
            // exactly names.length friends.
            follow(String.valueOf(60 + i), names[i]);
        }

        SnsContactsActivity contacts = Robolectric.buildActivity(SnsContactsActivity.class).setup().get();
        // Sorted by pinyin, the A name comes first, the B name second, the W name at index 18 and
        // the Z name last.
        HomeWait.until(() -> contacts.friends.size() == names.length);
        assertEquals("安妮", ((AtUser) contacts.friends.get(0)).name);
        assertEquals("白雪", ((AtUser) contacts.friends.get(1)).name);
        assertEquals("王五", ((AtUser) contacts.friends.get(18)).name);
        assertEquals("张三", ((AtUser) contacts.friends.get(names.length - 1)).name);

        SideBar sideBar = (SideBar) contacts.findViewById(R.id.sideBar);
        // The side bar's measured height is split into 28 equal rows; this is one row's height in
        // pixels.
        int row = sideBar.getMeasuredHeight() / 28;
        long now = SystemClock.uptimeMillis();
        // 'W' is the side bar's 24th row (after the search row and A..V)
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row * 23 + row / 2, 0));
        ListView friendList = ((PullToRefreshListView) contacts.findViewById(R.id.timeline_pull_list)).getRefreshableView();
        // The list scrolls after the touch, so the first visible row is awaited and must be the
        // first W friend.
        HomeWait.until(() -> friendList.getFirstVisiblePosition() > 0);
        Object top = friendList.getItemAtPosition(friendList.getFirstVisiblePosition());
        assertEquals("王五", ((AtUser) top).name);
    }
}

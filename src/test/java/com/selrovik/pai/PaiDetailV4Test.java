/*
 * One test drives PaiDetailPageActivityV4 as the discovery list opens it. Here paiId is passed as
 * a String and only the login user id is set, with no session row. It checks the header fields and
 * that the like button adds and then removes the like row. It also checks that an empty comment is
 * refused, while a real one is stored, shown first and counted in the header.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** The detail page as the discovery list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class PaiDetailV4Test {
    /**
     * Wraps the test, and rule.server.store receives the seeded rows and every later write.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    @Test
    public void showsThePhotoThenLikesUnlikesAndComments() throws Exception {
        Store store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "11").put("UserName", "小王").put("Avatar", ""));
        store.insert("user", new JSONObject().put("UserId", "12").put("UserName", "小李").put("Avatar", ""));
        int shopId = store.insert("shop", new JSONObject().put("CityId", "1").put("Name", "老饭店").put("Addr", "人民路1号")).getInt("id");
        int shareId = store.insert("share", new JSONObject().put("uid", "11").put("ShopId", shopId).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "肥而不腻").put("FeelType", 4).put("Price", "58").put("Cover", "")
                .put("CreateTime", "2026-12-01 12:00:00")).getInt("id");
        // The sharer's own comment, so the reply list starts with one entry.
        store.insert("comment", new JSONObject().put("type", "2").put("itemid", String.valueOf(shareId))
                .put("uid", "11").put("Comment", "自己顶").put("ReplyId", "0").put("PubTime", "2026-12-01 13:00:00"));
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLoginUserId("12");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailPageActivityV4.class)
                .putExtra("paiId", String.valueOf(shareId)).putExtra("paiName", "红烧肉");
        PaiDetailPageActivityV4 detail = Robolectric.buildActivity(PaiDetailPageActivityV4.class, intent).setup().get();
        // The reply list filling also means the header has been loaded.
        HomeWait.until(() -> detail.replyList.size() == 1);
        assertEquals("红烧肉", detail.headerView.foodNameText.getText().toString());
        assertEquals("老饭店", detail.headerView.shopNameText.getText().toString());
        // V4 shows the price without a decimal, unlike V3's "58.0元".
        assertEquals("58元", detail.headerView.priceText.getText().toString());
        // CreateTime is cut down to month, day, hour and minute.
        assertEquals("12-01 12:00", detail.headerView.timeText.getText().toString());
        assertEquals("1", detail.headerView.replyCountText.getText().toString());

        // The like button toggles: the first click adds user 12's like row and the second click
        // removes it.
        detail.toolbar.likeButton.performClick();
        HomeWait.until(() -> detail.detailData.liked);
        assertEquals(1, store.rows("like", "uid", "12").size());
        detail.toolbar.likeButton.performClick();
        HomeWait.until(() -> !detail.detailData.liked);
        assertTrue(store.rows("like", "uid", "12").isEmpty());

        detail.toolbar.commentButton.performClick();
        assertEquals(View.VISIBLE, detail.commentLayout.getVisibility());
        // Refused with the empty-comment toast, and the input layout stays open.
        detail.sendLayout.performClick();
        assertEquals(detail.getString(R.string.comment_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        detail.commentEdit.setText("看饿了");
        detail.sendLayout.performClick();
        HomeWait.until(() -> detail.replyList.size() == 2);
        assertEquals("看饿了", store.rows("comment", "uid", "12").get(0).getString("Comment"));
        assertEquals(View.GONE, detail.commentLayout.getVisibility());
        // The new comment is shown at row 0 and the header's reply count goes from 1 to 2.
        View first = detail.adapter.getView(0, null, detail.listView);
        assertEquals("看饿了", ((TextView) first.findViewById(R.id.comment_content)).getText().toString());
        assertEquals("2", detail.headerView.replyCountText.getText().toString());
    }
}

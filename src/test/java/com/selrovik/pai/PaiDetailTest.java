/*
 * Covers PaiDetailPageActivityV3 and the two lists of same-dish shares it links to. storePhoto
 * seeds users 11, 12 and 13, one shop and one share by user 11. It also adds one like and one
 * top-level comment by user 13, then loads the application. open launches the detail for a share
 * id and returns only once both the page and its comments have loaded. row inflates a fresh
 * comment row from the adapter. Tests that like or comment call signIn first, which gives user 12
 * a session in both the store and the client.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
public class PaiDetailTest {
    /**
     * Wraps each test, and rule.server.store is seeded in storePhoto.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store store;
    /**
     * The store id of the seeded share, used as the paiId extra.
     */
    private int shareId;

    @Before
    public void storePhoto() throws Exception {
        store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "11").put("UserName", "小王").put("Avatar", ""));
        store.insert("user", new JSONObject().put("UserId", "12").put("UserName", "小李").put("Avatar", ""));
        store.insert("user", new JSONObject().put("UserId", "13").put("UserName", "小张").put("Avatar", ""));
        int shopId = store.insert("shop", new JSONObject().put("CityId", "1").put("Name", "老饭店")
                .put("Addr", "人民路1号").put("Lat", "31.23").put("Lng", "121.47")).getInt("id");
        shareId = store.insert("share", new JSONObject().put("uid", "11").put("ShopId", shopId).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "肥而不腻").put("FeelType", 4).put("Price", "58")
                .put("Cover", "").put("CreateTime", "2026-12-01 12:00:00")).getInt("id");
        // This one like is why the page shows a like count of 1 and a single avatar.
        store.insert("like", new JSONObject().put("uid", "13").put("ShareId", shareId));
        // type "2" and a string itemid tie this comment to the share. ReplyId "0" marks it as
        // top-level.
        store.insert("comment", new JSONObject().put("type", "2").put("itemid", String.valueOf(shareId))
                .put("uid", "13").put("Comment", "看着就香").put("ReplyId", "0").put("PubTime", "2026-12-01 13:00:00"));
        // The application is built only after the seeding.
        RuntimeEnvironment.getApplication();
    }

    private void signIn() throws Exception {
        store.insert("session", new JSONObject().put("uid", "12").put("ssid", "s12"));
        PaiApp.userConfig.setLoginUserId("12");
        PaiApp.userConfig.setLoginSession("s12");
    }

    private PaiDetailPageActivityV3 open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailPageActivityV3.class)
                .putExtra("paiId", id).putExtra("paiName", "");
        PaiDetailPageActivityV3 detail = Robolectric.buildActivity(PaiDetailPageActivityV3.class, intent).setup().get();
        // The page and the comments load separately, so both flags are needed before any field is
        // read.
        HomeWait.until(() -> detail.pageReady && detail.commentsLoaded);
        return detail;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static View row(PaiDetailPageActivityV3 detail, int position) {
        ListView list = detail.commentList;
        // A null convertView makes the adapter inflate a new row, so the row reflects the
        // adapter's data at the moment of the call.
        return detail.listAdapter.getView(position, null, list);
    }

    @Test
    public void opensAPhotoWithItsShopUserLikesAndComments() throws Exception {
        PaiDetailPageActivityV3 detail = open(shareId);
        assertEquals("红烧肉", text(detail.titleText));
        assertEquals("老饭店", text(detail.nameText));
        assertEquals("人民路1号", text(detail.addressText));
        // Despite the field name, this view shows the sharer's user name.
        assertEquals("小王", text(detail.shopNameText));
        // A stored Price of "58" is shown as "58.0元".
        assertEquals("58.0元", text(detail.priceText));
        assertEquals("1", text(detail.likeCountText));
        assertEquals(1, detail.avatarRow.getChildCount());
        assertEquals(View.GONE, detail.moreChefsText.getVisibility());
        assertEquals(1, detail.listAdapter.getCount());
        assertEquals("看着就香", text((TextView) row(detail, 0).findViewById(R.id.comment_content)));
    }

    @Test
    public void aPhotoTheServerNoLongerHoldsShowsWhyInsteadOfTheDetail() throws Exception {
        // shareId + 100 is not in the store, so the page gets nothing back for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailPageActivityV3.class)
                .putExtra("paiId", shareId + 100).putExtra("paiName", "");
        PaiDetailPageActivityV3 detail = Robolectric.buildActivity(PaiDetailPageActivityV3.class, intent).setup().get();
        HomeWait.until(() -> detail.pageReady);
        HomeWait.until(() -> detail.emptyView.getVisibility() == View.VISIBLE
                && "该美食信息有误，已被删除".equals(text((TextView) detail.bottomBar.findViewById(R.id.loadingfailed_msg))));
        // The bottom button stays hidden when the share is missing.
        assertEquals(View.GONE, detail.bottomButton.getVisibility());
    }

    @Test
    public void likesOnceAndCommentsAndRepliesButRefusesAnEmptyComment() throws Exception {
        signIn();
        PaiDetailPageActivityV3 detail = open(shareId);
        detail.likeCountText.performClick();
        HomeWait.until(() -> "2".equals(text(detail.likeCountText)));
        assertEquals(1, store.rows("like", "uid", "12").size());
        // The second like is refused on the client with the repeat toast, and the store still
        // holds just two like rows for the share.
        detail.likeCountText.performClick();
        assertEquals(detail.getString(R.string.pai_like_repeat), ShadowToast.getTextOfLatestToast());
        assertEquals(2, store.rows("like", "ShareId", shareId).size());

        detail.actionText.performClick();
        assertEquals(View.VISIBLE, detail.commentInputLayout.getVisibility());
        // With an empty input the submit is refused and no comment row is added.
        detail.submitCommentLayout.performClick();
        assertEquals(detail.getString(R.string.comment_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.rows("comment").size());

        detail.commentEdit.setText("确实好吃");
        detail.submitCommentLayout.performClick();
        HomeWait.until(() -> detail.listAdapter.getCount() == 2);
        JSONObject mine = store.rows("comment", "uid", "12").get(0);
        assertEquals("确实好吃", mine.getString("Comment"));
        // A plain comment is stored with ReplyId "0".
        assertEquals("0", mine.getString("ReplyId"));
        assertEquals(View.GONE, detail.commentInputLayout.getVisibility());

        // The new comment now sits at row 0, so row 1 is user 13's original comment, and its reply
        // button puts "回复小张:" into the hint.
        row(detail, 1).findViewById(R.id.reply).performClick();
        assertEquals("回复小张:", detail.commentEdit.getHint().toString());
        detail.commentEdit.setText("同意");
        detail.submitCommentLayout.performClick();
        HomeWait.until(() -> detail.listAdapter.getCount() == 3);
        // After the reply, the newest comment is shown at row 0.
        assertEquals("同意", text((TextView) row(detail, 0).findViewById(R.id.comment_content)));
        JSONObject reply = store.rows("comment", "Comment", "同意").get(0);
        // A reply carries a non-zero ReplyId, here "1", unlike the top-level comment's "0".
        assertEquals("1", reply.getString("ReplyId"));
        assertEquals(detail.getString(R.string.publish_comment_success2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheOtherSharesOfTheSameDishAndOpensOne() throws Exception {
        // Same dish name at ShopId 1, so the detail treats it as another share of the dish.
        int other = store.insert("share", new JSONObject().put("uid", "13").put("ShopId", 1).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "再来一份").put("FeelType", 5).put("Cover", "")
                .put("CreateTime", "2026-12-02 12:00:00")).getInt("id");
        PaiDetailPageActivityV3 detail = open(shareId);
        // With exactly one other share, its Content is shown and the "more" link stays hidden.
        assertEquals("再来一份", text(detail.chefNameText));
        assertEquals(View.GONE, detail.moreChefsText.getVisibility());
        PaiDetailPageActivityV3 second = open(other);
        assertEquals("肥而不腻", text(second.chefNameText));
        // A third share of the dish, so opening the first share again finds two others.
        store.insert("share", new JSONObject().put("uid", "12").put("ShopId", 1).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "第三份").put("FeelType", 3).put("Cover", "")
                .put("CreateTime", "2026-12-03 12:00:00"));
        PaiDetailPageActivityV3 third = open(shareId);
        assertEquals(View.VISIBLE, third.moreChefsText.getVisibility());
        third.moreChefsText.performClick();

        // The started intent is captured rather than launched, and FoodSameShareActivity is then
        // built from it by hand.
        Intent same = shadowOf(third).getNextStartedActivity();
        FoodSameShareActivity list = Robolectric.buildActivity(FoodSameShareActivity.class, same).setup().get();
        // Two of the three same-dish shares are listed, newest first, so row 0 is the third share.
        HomeWait.until(() -> list.items.size() == 2);
        assertEquals("红烧肉", text(list.titleText));
        ListView rows = list.listView.getRefreshableView();
        View first = list.adapter.getView(0, null, rows);
        assertEquals("第三份", text((TextView) first.findViewById(R.id.countTextView)));
        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(PaiDetailPageActivityV3.class.getName(), opened.getComponent().getClassName());
        // This check relies on ids growing with each insertion, which makes only the third share
        // qualify.
        assertTrue(opened.getExtras().getInt("paiId") > other);
    }

    @Test
    public void listsTheSharesOfOneDishAtOneShop() throws Exception {
        // One more share of the same dish, plus one of a different dish that the list must leave
        // out.
        store.insert("share", new JSONObject().put("uid", "13").put("ShopId", 1).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "又来了").put("FeelType", 5).put("Cover", "")
                .put("CreateTime", "2026-12-02 12:00:00"));
        store.insert("share", new JSONObject().put("uid", "13").put("ShopId", 1).put("ShopName", "老饭店")
                .put("Name", "狮子头").put("Content", "也不错").put("FeelType", 3).put("Cover", "")
                .put("CreateTime", "2026-12-02 12:30:00"));
        // shopId travels as the string "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiSameNameShareActivity.class)
                .putExtra("shopId", "1").putExtra("foodName", "红烧肉");
        PaiSameNameShareActivity list = Robolectric.buildActivity(PaiSameNameShareActivity.class, intent).setup().get();
        // The seeded share and the new same-dish share make two. The other dish is not counted.
        HomeWait.until(() -> list.itemList.size() == 2);
        assertEquals("红烧肉", text(list.titleText));
        assertEquals(2, list.totalCount);
        View newest = list.adapter.getView(0, null, list.pullListView.getRefreshableView());
        assertEquals("又来了", text((TextView) newest.findViewById(R.id.countTextView)));
        // Row titles show the sharer's user name.
        assertEquals("小张", text((TextView) newest.findViewById(R.id.titleTextView)));
    }
}

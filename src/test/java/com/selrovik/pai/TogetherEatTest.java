/*
 * Tests the offers to eat together against the stub server: listing them nearby and in the city,
 * an offer's page with its comments, applying, and the owner's views. Every test starts from the
 * same store. User 31 owns three offers in city 2: one open far to the north, one open next to the
 * device location, and one closed. The app is signed in as user 32 with that location and city.
 * openContent opens an offer's page and waits until both its detail and its comment count have
 * arrived, which the later steps need. Tests that act as the owner call signIn with 31 before
 * opening the page.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.netdata.SocialListData;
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

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class TogetherEatTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store store;
    private int nearId;
    private int farId;

    /**
     * Every offer is owned by user 31 in city 2 at the same longitude; only title, latitude and
     * status differ, so distance from the device depends on latitude alone.
     */
    private JSONObject dating(String title, double lat, int status) throws Exception {
        return new JSONObject().put("UserId", "31").put("UserName", "阿May").put("Avatar", "").put("Sex", 0).put("Age", 25)
                .put("Title", title).put("Note", "不吃辣").put("Address", "南京西路1号").put("ShopId", 5).put("CityId", "2")
                .put("Lat", lat).put("Lng", 121.4737).put("Time", "2030-05-01 18:30").put("RangeStart", "18:00")
                .put("RangeEnd", "20:00").put("GenderLimit", 2).put("PayType", 2).put("ViewCount", 0)
                .put("SignupCount", 0).put("Status", status);
    }

    @Before
    public void storeOffers() throws Exception {
        store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "31").put("UserName", "阿May").put("Avatar", "").put("Sex", 0));
        store.insert("user", new JSONObject().put("UserId", "32").put("UserName", "小陈").put("Avatar", "").put("Sex", 1));
        store.insert("city", new JSONObject().put("CityId", "2").put("CityName", "上海市"));
        // The far offer at 31.30 lies 0.0696 degrees north of the device, about 7.7 km.
        farId = store.insert("dating", dating("周末火锅", 31.30, 0)).getInt("id");
        // The near offer at 31.2305 lies 0.0001 degrees away, about 11 m; the ids insert returns
        // are kept so later steps can address these rows.
        nearId = store.insert("dating", dating("一起吃小笼", 31.2305, 0)).getInt("id");
        // Status 1 marks this offer closed, and no list in these tests shows it even though it is
        // the closest.
        store.insert("dating", dating("已结束的约饭", 31.2304, 1));
        // Asks for the lazily made application so that PaiApp.userConfig can be set.
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLatitude("31.2304");
        PaiApp.userConfig.setLongitude("121.4737");
        PaiApp.userConfig.setCityName("上海市");
        // User 32 is not the owner, so an offer's page shows the apply button to this user.
        signIn("32");
    }

    private static void signIn(String uid) {
        PaiApp.userConfig.setLoginUserId(uid);
        PaiApp.userConfig.setLoginSession("s" + uid);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Builds the page straight from an intent with the datingid extra, the same extra the details
     * screen forwards when it opens an offer.
     */
    private SocialTogetherEatContentActivity openContent(int datingId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialTogetherEatContentActivity.class)
                .putExtra("datingid", datingId);
        SocialTogetherEatContentActivity content = Robolectric.buildActivity(SocialTogetherEatContentActivity.class, intent)
                .setup().get();
        // The comment count shows once the comments have come, after the offer's detail.
        HomeWait.until(() -> content.detail != null && content.commentBar.commentCountText.length() > 0);
        return content;
    }

    @Test
    public void listsTheOpenOffersNearbyAndInTheCity() throws Exception {
        // The caller hands the nearby screen the first page it fetched; pulling up fetches the rest.
        SocialListData[] first = new SocialListData[1];
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("lat", "31.2304");
        params.put("lng", "121.4737");
        params.put("offset", 0);
        // A limit of 1 at offset 0 makes the first page hold just the nearest open offer, leaving
        // the far one for the pull.
        params.put("limit", 1);
        params.put("sex", -1);
        // The callback stores the parsed page in a one-element array, which lets the lambda hand
        // its result out.
        ApiClient.getInstance().getNearbyDatings(params, new SocialListData(),
                (HttpCallback<SocialListData>) (code, msg, t) -> first[0] = t);
        HomeWait.until(() -> first[0] != null);
        // The page's list and total go in as extras, so the screen shows one row at once with no
        // loading view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialTogetherEatNearbyActivity.class)
                .putExtra("list", first[0].list).putExtra("count", first[0].total).putExtra("lat", "31.2304")
                .putExtra("lng", "121.4737");
        SocialTogetherEatNearbyActivity nearby = Robolectric.buildActivity(SocialTogetherEatNearbyActivity.class, intent)
                .setup().get();
        assertEquals(1, nearby.adapter.getCount());
        assertFalse(nearby.loadingLayout.isShown());
        // Pulling fetches the rest; the closed offer never joins, so the list stops at two,
        // nearest first.
        nearby.refreshList.setRefreshing();
        HomeWait.until(() -> nearby.adapter.getCount() == 2);
        assertEquals("一起吃小笼", ((DatingInfo) nearby.adapter.getItem(0)).title);
        assertEquals("周末火锅", ((DatingInfo) nearby.adapter.getItem(1)).title);

        SocialTogetherEatBarActivity bar = Robolectric.buildActivity(SocialTogetherEatBarActivity.class).setup().get();
        // The wait ends once currentPage has become 2, by which time the city list holds both open
        // offers.
        HomeWait.until(() -> bar.currentPage == 2);
        assertEquals(2, bar.adapter.getCount());
        assertEquals("一起吃小笼", ((DatingInfo) bar.adapter.getItem(0)).title);
        // Clicking position 2 sends the far offer to the generic details screen as type 3, with
        // its id as a string extra.
        bar.listView.performItemClick(null, 2, 2);
        Intent details = shadowOf(bar).getNextStartedActivity();
        assertEquals(3, details.getIntExtra("type", 0));
        assertEquals(farId + "", details.getStringExtra("typeid"));
        DetailsActivity opener = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        // DetailsActivity forwards to an offer page, passing the id as the int extra datingid.
        assertEquals(farId, shadowOf(opener).getNextStartedActivity().getIntExtra("datingid", 0));

        // A location fix loads the first page again, and the next visit shows the cached first
        // page until the new one replaces it.
        Object cached = CacheManager.getInstance().getDatingList();
        // The location broadcast makes the bar fetch the first page again and replace the cached
        // object, while its adapter keeps two rows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.selrovik.pai.Location"));
        HomeWait.until(() -> CacheManager.getInstance().getDatingList() != cached);
        assertEquals(2, bar.adapter.getCount());
        assertEquals(2, ((SocialListData) CacheManager.getInstance().getDatingList()).list.size());
        // A new bar shows the two cached offers before its own fetch and still two after it.
        SocialTogetherEatBarActivity again = Robolectric.buildActivity(SocialTogetherEatBarActivity.class).setup().get();
        assertEquals(2, again.adapter.getCount());
        HomeWait.until(() -> again.currentPage == 2);
        assertEquals(2, again.adapter.getCount());
    }

    @Test
    public void showsAnOfferWithItsCommentsAndPostsOne() throws Exception {
        // A comment belongs to an offer through type 14 and an itemid equal to the offer's id as a
        // string.
        store.insert("comment", new JSONObject().put("type", "14").put("itemid", "" + nearId).put("uid", "31")
                .put("Comment", "欢迎来吃").put("ReplyId", "0").put("PubTime", "2030-04-30 10:00:00"));
        SocialTogetherEatContentActivity content = openContent(nearId);
        HomeWait.until(() -> content.comments.size() == 1);
        assertEquals("一起吃小笼", text(content.applyView.findViewById(R.id.title)));
        assertEquals(View.VISIBLE, content.applyView.findViewById(R.id.eat_apply).getVisibility());
        assertEquals("1", text(content.commentBar.commentCountText));
        // Opening the page counts a view on the server, so ViewCount goes from 0 to 1.
        assertEquals(1, store.rows("dating", "id", nearId).get(0).getInt("ViewCount"));

        content.commentBar.performClick();
        assertEquals(View.VISIBLE, content.commentEditView.getVisibility());
        ((EditText) content.commentEditView.findViewById(R.id.editText)).setText("我也想去");
        content.commentEditView.findViewById(R.id.okButton).performClick();
        HomeWait.until(() -> content.comments.size() == 2);
        // The new comment heads the screen's list but is the second row in the store, so the
        // screen lists newest first.
        assertEquals("我也想去", ((com.selrovik.pai.netdata.CommentItem) content.comments.get(0)).content);
        List<JSONObject> rows = store.rows("comment", "itemid", "" + nearId);
        // The post is stored with type 14 and the signed-in user 32 as uid.
        assertEquals("我也想去", rows.get(1).getString("Comment"));
        assertEquals("14", rows.get(1).getString("type"));
        assertEquals("32", rows.get(1).getString("uid"));
    }

    @Test
    public void appliesWithAReasonAndAPhoneNumber() throws Exception {
        store.insert("comment", new JSONObject().put("type", "14").put("itemid", "" + nearId).put("uid", "31")
                .put("Comment", "欢迎来吃").put("ReplyId", "0").put("PubTime", "2030-04-30 10:00:00"));
        SocialTogetherEatContentActivity content = openContent(nearId);
        HomeWait.until(() -> content.comments.size() == 1);
        // Added after the page loaded, so the page can only show it once it loads again.
        store.insert("comment", new JSONObject().put("type", "14").put("itemid", "" + nearId).put("uid", "31")
                .put("Comment", "几点见").put("ReplyId", "0").put("PubTime", "2030-04-30 11:00:00"));
        content.applyView.findViewById(R.id.eat_apply).performClick();
        Intent intent = shadowOf(content).getNextStartedActivity();
        SocialTogetherEatApplyActivity apply = Robolectric.buildActivity(SocialTogetherEatApplyActivity.class, intent)
                .setup().get();
        apply.reasonEdit.setText("我也爱吃小笼");
        apply.phoneEdit.setText("12345");
        apply.submitButton.performClick();
        // Five digits are rejected before anything is sent: a toast appears and no apply row is
        // written.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("dating_apply").isEmpty());

        apply.phoneEdit.setText("13900000000");
        apply.submitButton.performClick();
        // The apply screen finishes after the server answers, and it has opened the success screen
        // by then.
        HomeWait.until(apply::isFinishing);
        assertEquals(AlertSuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // The offer's screen hears of it and loads the offer again.
        HomeWait.until(() -> store.rows("dating", "id", nearId).get(0).optInt("ViewCount") == 2);
        // with the comments shown before and the one added since
        HomeWait.until(() -> content.comments.size() == 2);
        // The apply row holds the offer id, the applicant and both fields as typed, and the
        // offer's SignupCount rises from 0 to 1.
        JSONObject row = store.rows("dating_apply").get(0);
        assertEquals(nearId, row.getInt("DatingId"));
        assertEquals("32", row.getString("UserId"));
        assertEquals("我也爱吃小笼", row.getString("Reason"));
        assertEquals("13900000000", row.getString("Mobile"));
        assertEquals(1, store.rows("dating", "id", nearId).get(0).getInt("SignupCount"));
    }

    @Test
    public void theOwnerSeesTheApplications() throws Exception {
        store.insert("dating_apply", new JSONObject().put("DatingId", nearId).put("UserId", "32").put("Reason", "想认识新朋友")
                .put("Mobile", "13900000000").put("Status", 0));
        // Signed in as the owner, the page hides the apply button and offers managing and closing
        // instead.
        signIn("31");
        SocialTogetherEatContentActivity content = openContent(nearId);
        assertEquals(View.GONE, content.applyView.findViewById(R.id.eat_apply).getVisibility());
        content.applyView.findViewById(R.id.eat_manage).performClick();
        Intent intent = shadowOf(content).getNextStartedActivity();
        SocialTogetherEatApplyListActivity list = Robolectric.buildActivity(SocialTogetherEatApplyListActivity.class, intent)
                .setup().get();
        HomeWait.until(() -> list.items.size() == 1);
        // Each application row shows the applicant's name, looked up from the user rows, together
        // with the reason and mobile from the apply row.
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("小陈", text(row.findViewById(R.id.apply_name)));
        assertEquals("想认识新朋友", text(row.findViewById(R.id.apply_reason)));
        assertEquals("13900000000", text(row.findViewById(R.id.apply_mobile)));
    }

    @Test
    public void theOwnerClosesTheOffer() throws Exception {
        signIn("31");
        SocialTogetherEatContentActivity content = openContent(nearId);
        content.applyView.findViewById(R.id.eat_close).performClick();
        // Closing sets the offer's Status to 1 on the server, the same value the closed seed offer
        // carries.
        HomeWait.until(() -> store.rows("dating", "id", nearId).get(0).optInt("Status") == 1);
    }
}

/*
 * Covers the city's coupon and party list, the coupon detail with taking a coupon, and applying
 * for a party. storeCouponAndParty runs before each test. It stores a user with a session, a shop,
 * a coupon with 3 of 10 left and a party, then signs user 21 in. Their times come from day,
 * relative to now, so the coupon is valid and party applications are open whenever the test runs.
 * Tests move between screens by taking each next intent from the shadow activity and building that
 * activity from it, waiting with HomeWait.until for server loads.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.ListDialog;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class CouponPartyTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store store;
    private int couponId;
    private int partyId;

    /**
     * Formats now shifted by whole days: day(3) adds 3 × 86400000 ms, and day(-1) is one day ago.
     * The long literal makes the product a long, so it cannot overflow int.
     */
    private static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    @Before
    public void storeCouponAndParty() throws Exception {
        store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "21").put("UserName", "小陈").put("Avatar", ""));
        store.insert("session", new JSONObject().put("uid", "21").put("ssid", "s21"));
        int shopId = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "小南国").put("Addr", "南京西路1号"))
                .getInt("id");
        // StartTime yesterday, EndTime in three days and LastNums 3 make the coupon takable;
        // taking one should leave LastNums at 2.
        couponId = store.insert("coupon", new JSONObject().put("ShopId", shopId).put("CityId", "2").put("Title", "满百减二十")
                .put("Contents", "每桌限用一张").put("Area", "静安").put("Cate", "本帮菜").put("PreviewContent", "满百减二十")
                .put("ImgUrl", "").put("StartTime", day(-1)).put("EndTime", day(3)).put("TotalNums", 10).put("LastNums", 3))
                .getInt("id");
        // Applications opened yesterday and close in five days, before the party in seven, so the
        // apply button offers to apply.
        partyId = store.insert("party", new JSONObject().put("CityId", "2").put("Title", "周末蟹宴").put("Summary", "一起吃大闸蟹")
                .put("Image", "").put("Detail", new JSONArray().put("自带酒水")).put("UserNum", "8").put("Status", 1)
                .put("PartyTime", day(7)).put("ApplyStartTime", day(-1)).put("ApplyEndTime", day(5))).getInt("id");
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLoginUserId("21");
        PaiApp.userConfig.setLoginSession("s21");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listsTheCitysCouponsAndPartiesAndTakesACoupon() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponAndPartyActivity.class)
                .putExtra("cityId", 2).putExtra("cityName", "上海");
        CouponAndPartyActivity list = Robolectric.buildActivity(CouponAndPartyActivity.class, intent).setup().get();
        // Both lists load asynchronously, and each holds the single stored item of city 2.
        HomeWait.until(() -> list.couponList.size() == 1 && list.partyList.size() == 1);
        assertEquals("上海优惠活动", text(list.titleText));
        assertEquals("小南国", ((com.selrovik.pai.data.RecipeSummary) list.couponList.get(0)).getTitle());
        assertEquals("周末蟹宴", ((com.selrovik.pai.data.CategoryItem) list.partyList.get(0)).getName());

        // With one coupon stored, position 1 lands on it, as the id in the started intent
        // confirms.
        list.couponListView.getRefreshableView().performItemClick(null, 1, 1);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(couponId, detailIntent.getExtras().getInt("id"));
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, detailIntent).setup().get();
        // On this screen addressText shows the preview text, shopNameText the count left and
        // priceText the shop name after a • mark.
        HomeWait.until(() -> "满百减二十".equals(text(detail.addressText)));
        assertEquals("剩余3张", text(detail.shopNameText));
        assertEquals("•小南国", text(detail.priceText));

        detail.actionButton.performClick();
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        // The take dialog's body holds the mobile field as its second child.
        LinearLayout body = dialog.getBodyLayout();
        ((EditText) body.getChildAt(1)).setText("13800000000");
        dialog.getSureButton().performClick();
        HomeWait.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject taken = store.rows("coupon_taken").get(0);
        assertEquals("21", taken.getString("uid"));
        assertEquals("13800000000", taken.getString("mobile"));
        // A successful take stores the uid and mobile and lowers LastNums from 3 to 2.
        assertEquals(2, store.rows("coupon", "id", couponId).get(0).getInt("LastNums"));
    }

    @Test
    public void appliesForAPartyWithNameAndPhoneOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartyDetailActivity.class).putExtra("id", partyId);
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        HomeWait.until(() -> "周末蟹宴".equals(text(detail.priceText)));
        // countText joins a label and the UserNum of 8 with a line break.
        assertEquals("活动名额\n8个", text(detail.countText));
        assertEquals("立即报名", text(detail.applyButton));

        detail.applyButton.performClick();
        Intent applyIntent = shadowOf(detail).getNextStartedActivity();
        PartyApplyActivity apply = Robolectric.buildActivity(PartyApplyActivity.class, applyIntent).setup().get();
        apply.submitButton.performClick();
        // The name is checked before the phone; both checks fail locally, so nothing is stored.
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        apply.nameEdit.setText("陈一");
        apply.submitButton.performClick();
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("party_apply").isEmpty());

        apply.phoneEdit.setText("13900000000");
        apply.submitButton.performClick();
        HomeWait.until(apply::isFinishing);
        // The apply screen ends with RESULT_OK, which the detail screen uses to change its button.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        JSONObject row = store.rows("party_apply").get(0);
        assertEquals("陈一", row.getString("name"));
        assertEquals("13900000000", row.getString("phone"));

        // Robolectric does not pass the result back by itself, so receiveResult delivers it and
        // the button turns to 已报名.
        shadowOf(detail).receiveResult(applyIntent, Activity.RESULT_OK, null);
        assertEquals("已报名", text(detail.applyButton));
        // Reloading the detail fetches attendees, which now include the one applicant.
        detail.loadPartyDetail();
        HomeWait.until(() -> detail.attendeeGrid.getAdapter() != null);
        assertEquals(1, detail.attendeeGrid.getAdapter().getCount());
    }
}

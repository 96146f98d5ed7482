/*
 * Checks that CouponListActivity, given a shopid extra, lists only that shop's coupons and opens
 * the detail of a tapped one. Two shops and three coupons are stored; the other shop's coupon
 * would raise the count above two if filtering failed. After waiting for coupons to reach two, the
 * test checks the first row's data, the title rendered for the second row, and the intent a click
 * starts.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * The coupon list of the other version: a shop's coupons from the server stand-in, and a tap
 * opening one's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class CouponListTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void listsTheShopsCouponsAndOpensOnesDetail() throws Exception {
        Store store = stub.server.store;
        // insert returns the stored row with its generated id, which the coupons use as ShopId.
        int shopId = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "小南国")).getInt("id");
        int otherShop = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "面馆")).getInt("id");
        store.insert("coupon", new JSONObject().put("ShopId", shopId).put("CityId", "2").put("Title", "满百减二十")
                .put("EndTime", "2026-12-31 00:00:00"));
        int second = store.insert("coupon", new JSONObject().put("ShopId", shopId).put("CityId", "2").put("Title", "甜品八折")
                .put("EndTime", "2026-11-30 00:00:00")).getInt("id");
        store.insert("coupon", new JSONObject().put("ShopId", otherShop).put("CityId", "2").put("Title", "面加量"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("shopid", shopId);
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        // Loading is asynchronous, and two rows means the other shop's coupon was left out.
        HomeWait.until(() -> list.coupons.size() == 2);
        // coupons holds String[] rows with the title at index 2, and the first row is the first
        // coupon stored.
        assertEquals("满百减二十", ((String[]) list.coupons.get(0))[2]);
        TextView row = (TextView) list.couponView.getView(1, null, list.listView).findViewById(R.id.answer3);
        assertEquals("甜品八折", row.getText().toString());

        // Position 1 is the second coupon; the detail intent must carry its id and the shop's name
        // as title.
        list.listView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, detail.getExtras().getInt("id"));
        assertEquals("小南国", detail.getExtras().getString("title"));
    }
}

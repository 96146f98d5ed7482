/*
 * Tests the invitation form against the stub server: setUp stores user 21 with 10 coins and two
 * shops in city 2, then logs in as 21. One test goes through the shop picker and its search, the
 * gender, friend and time controls and a confirmation dialog, then checks the dating row the
 * server stored. The other checks the order in which missing fields are refused, each with a
 * toast, before any dialog opens or any row is written.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.ListDialog;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class PublishSocialTest {
    /**
     * JUnit applies the rule around each test; its server's store is read in setUp.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private Store store;
    private int shopId;

    @Before
    public void storeUserAndShops() throws Exception {
        store = rule.server.store;
        // Wealth 10 is what the form later shows as 你有10个金币.
        store.insert("user", new JSONObject().put("UserId", "21").put("UserName", "小陈").put("Avatar", "")
                .put("Gender", 0).put("Wealth", 10).put("phone", "13800000000"));
        // The first shop's store id is kept for the ShopId check; the second shop makes the
        // chooser list two shops so the search can narrow them to one.
        shopId = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "小南国").put("Addr", "南京西路1号")
                .put("Lat", 31.23).put("Lng", 121.47)).getInt("id");
        store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "外婆家").put("Addr", "来福士5楼")
                .put("Lat", 31.24).put("Lng", 121.48));
        // With lazy application loading on, this call creates the application before
        // PaiApp.userConfig is used.
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLoginUserId("21");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static PublishSocialActivity openForm() {
        return Robolectric.buildActivity(PublishSocialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishSocialActivity.class)).setup().get();
    }

    /**
     * Opens the date dialog and confirms it without changing anything, so whatever time it shows
     * becomes the form's time.
     */
    private static void pickTime(PublishSocialActivity publish) {
        publish.dateText.performClick();
        publish.dateDialog.findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void choosesAShopAndPublishesAnInvitation() throws Exception {
        PublishSocialActivity publish = openForm();
        TextView coins = publish.findViewById(R.id.coinCountText);
        // The coin count appears only after the user's data loads, hence the wait.
        HomeWait.until(() -> coins.getVisibility() == View.VISIBLE);
        assertEquals("你有10个金币", text(coins));
        assertEquals(View.GONE, publish.findViewById(R.id.code_layout).getVisibility());

        publish.findViewById(R.id.shop_pick_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        SocialChooseShopActivity chooser = Robolectric.buildActivity(SocialChooseShopActivity.class, pick.intent).setup().get();
        HomeWait.until(() -> chooser.shops.size() == 2);
        chooser.searchEdit.getEditText().setText("小南");
        // The test waits for the list's mode to become BOTH before reading the search results.
        HomeWait.until(() -> chooser.pullListView.getMode() == Mode.BOTH);
        assertEquals(1, chooser.searchResults.size());
        // The first row after the headers is the only match, 小南国.
        chooser.listView.performItemClick(null, chooser.listView.getHeaderViewsCount(), 0);
        assertTrue(chooser.isFinishing());
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("小南国", text((TextView) publish.findViewById(R.id.shopNameText)));

        ((EditText) publish.findViewById(R.id.titleEdit)).setText("周五一起吃小笼");
        publish.findViewById(R.id.gender_layout).performClick();
        publish.findViewById(R.id.friend_layout).performClick();
        // Clicking gender and then friend leaves the gender text at 只约女生, which is stored as
        // GenderLimit 3.
        assertEquals("只约女生", text((TextView) publish.findViewById(R.id.gender_text)));
        pickTime(publish);
        publish.rightButton.performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).getSecondButton().performClick();
        HomeWait.until(publish::isFinishing);

        JSONObject dating = store.rows("dating").get(0);
        assertEquals("周五一起吃小笼", dating.getString("Title"));
        assertEquals(shopId, dating.getInt("ShopId"));
        assertEquals("南京西路1号", dating.getString("Address"));
        // The stored time is the text the date field shows.
        assertEquals(text(publish.dateText), dating.getString("Time"));
        assertEquals(3, dating.getInt("GenderLimit"));
        assertEquals(1, dating.getInt("PayType"));
        assertEquals("小陈", dating.getString("UserName"));
    }

    @Test
    public void refusesAnInvitationWithoutTitleTimeOrShop() throws Exception {
        PublishSocialActivity publish = openForm();
        // Title is checked first, then time, then shop; each press stops at the first missing
        // field.
        publish.rightButton.performClick();
        assertEquals("请填写约饭主题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.titleEdit)).setText("周五一起吃小笼");
        publish.rightButton.performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickTime(publish);
        publish.rightButton.performClick();
        assertEquals("请选择餐厅", ShadowToast.getTextOfLatestToast());
        // No field check passed, so no confirmation dialog was opened and nothing reached the
        // server.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(store.rows("dating").isEmpty());
    }
}

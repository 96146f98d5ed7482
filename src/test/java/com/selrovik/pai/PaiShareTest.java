/*
 * Shares a seeded share from PaiDetailPageActivityV3 through two sites of its share panel. shareTo
 * opens the detail and waits for both loads. It runs the main looper a little longer, opens the
 * six-site grid, clicks one position and returns the intent the detail started. Each test then
 * builds that screen from the intent, sends, and waits for the screen to finish before checking
 * the toast and the text it sent.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.tencent.weibo.sdk.android.api.util.Util;

import java.time.Duration;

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

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class PaiShareTest {
    /**
     * Wraps each test, and its store holds the share that storePhoto seeds.
     */
    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * The store id of the seeded share, put into the detail intent and expected in the shared
     * link.
     */
    private int shareId;

    @Before
    public void storePhoto() throws Exception {
        Store store = rule.server.store;
        store.insert("user", new JSONObject().put("UserId", "11").put("UserName", "小王").put("Avatar", ""));
        int shopId = store.insert("shop", new JSONObject().put("CityId", "1").put("Name", "老饭店")
                .put("Addr", "人民路1号")).getInt("id");
        shareId = store.insert("share", new JSONObject().put("uid", "11").put("ShopId", shopId).put("ShopName", "老饭店")
                .put("Name", "红烧肉").put("Content", "肥而不腻").put("FeelType", 4).put("Cover", "")
                .put("CreateTime", "2026-12-01 12:00:00")).getInt("id");
    }

    /** Opens the photo, its share panel, and picks the site at this place of the panel. */
    private Intent shareTo(int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailPageActivityV3.class)
                .putExtra("paiId", shareId).putExtra("paiName", "红烧肉");
        PaiDetailPageActivityV3 detail = Robolectric.buildActivity(PaiDetailPageActivityV3.class, intent).setup().get();
        HomeWait.until(() -> detail.pageReady && detail.commentsLoaded);
        // Advances the main looper 100 ms so work posted with a delay runs before the bottom
        // button's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(detail.bottomButton.isShown());
        detail.bottomButton.performClick();
        GridView sites = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gv);
        assertEquals(6, sites.getAdapter().getCount());
        // The position doubles as the item id.
        sites.performItemClick(null, position, position);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void sharesToSinaWeiboThroughItsShareScreenAfterSigningIn() throws Exception {
        Intent next = shareTo(5);
        // The default text combines the shop name and the dish name, and the url carries the
        // share's id.
        assertEquals("我在老饭店吃了红烧肉，推荐给你", next.getStringExtra("content"));
        assertEquals("http://www.foodapp.example/api/amap/share.php?id=" + shareId, next.getStringExtra("url"));

        WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class, next).setup().get();
        assertEquals("我在老饭店吃了红烧肉，推荐给你", weibo.contentEdit.getText().toString());
        // The edited text replaces the default before sending.
        weibo.contentEdit.setText("红烧肉真香");
        weibo.sendButton.performClick();
        HomeWait.until(weibo::isFinishing);
        assertEquals(weibo.getString(R.string.msg_share_success), ShadowToast.getTextOfLatestToast());
        // imagePath is checked against a fixed encoded prefix, so any change in how the text is
        // encoded breaks this check.
        assertTrue(weibo.imagePath.startsWith("%E7%BA%A2%E7%83%A7%E8%82%89%E7%9C%9F%E9%A6%99+http"));
    }

    @Test
    public void sharesToTencentWeiboWithTheSavedToken() throws Exception {
        // The test relies on this saved token, stored before the panel opens, for position 4 to
        // lead straight to ShareActivity.
        Util.saveSharePersistent(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "t-11");
        Intent next = shareTo(4);
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals("我在老饭店吃了红烧肉，推荐给你", share.contentEdit.getText().toString());
        share.shareButton.performClick();
        HomeWait.until(share::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // extraText carries the link in encoded form, ending in the share id.
        assertTrue(share.extraText.contains("share.php%3Fid%3D" + shareId));
    }
}

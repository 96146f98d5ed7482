/*
 * Drives the shop screens end to end against StubServerRule's store: each test seeds rows, builds
 * activities with Robolectric from the intents earlier screens start, clicks views, waits with
 * HomeWait for background loads, then checks both the screens' fields and the rows the server
 * stored. setUp logs in user 51 through matching user and session rows plus PaiApp.userConfig, and
 * stores four shops whose city, name and area are chosen so keyword, city and area filters each
 * drop a known shop. The helpers find list rows and labelled views, so tests click by content
 * rather than by position.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.CommentBean;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.data.SearchResultBean;
import com.selrovik.pai.database.HistoryKeywordDao;
import com.selrovik.pai.database.HotAreaDao;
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

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shop screens against the server stand-in: search, the shop page, adding, correcting and
 * photographing a shop, and commenting on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ShopScreensTest {
    /**
     * The rule supplies the server whose store each test seeds in setUp and reads back in its
     * assertions.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;
    private int shopId;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // With LazyApplication ON the application is only created on first access, so it is
        // fetched here before PaiApp.userConfig is written.
        RuntimeEnvironment.getApplication();
        // The user and session rows match the id and session set in userConfig just below, so
        // requests signed with them belong to user 51.
        store.insert("user", new JSONObject().put("UserId", "51").put("UserName", "老饕").put("Nick", "老饕"));
        store.insert("session", new JSONObject().put("uid", "51").put("ssid", "s51"));
        PaiApp.userConfig.setLoginUserId("51");
        PaiApp.userConfig.setLoginSession("s51");
        PaiApp.userConfig.setCityId("2");
        // The only shop with full details, and the one the shop page tests open; its id is kept
        // for extras and for store lookups.
        shopId = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "老正兴菜馆").put("Addr", "福州路556号")
                .put("Lat", 31.2355).put("Lng", 121.4820).put("Tel", "021-63222624").put("Price", 88).put("Tips", "1,3")
                .put("AttrTaste", "4").put("AttrService", "3").put("Tags", "本帮菜").put("Status", 1)
                .put("AreaId", "7").put("AreaName", "人民广场")).getInt("id");
        // Same city but a name without the search keyword, so keyword searches must leave it out.
        store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "南翔馒头店").put("Addr", "豫园路85号"));
        // Matches the keyword but lies in city 3, so results for city 2 must exclude it: a keyword
        // search in city 2 yields two shops, this one dropped.
        store.insert("shop", new JSONObject().put("CityId", "3").put("Name", "老正兴面馆").put("Addr", "别的城市"));
        // The second keyword match in city 2, in area 8 rather than 7, so filtering by the first
        // shop's area leaves one result.
        store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "老正兴分店").put("Addr", "淮海中路1号")
                .put("AreaId", "8").put("AreaName", "淮海路"));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Opens and closes its own HistoryKeywordDao on each call, so it can be polled repeatedly
     * while the save runs on another thread.
     */
    private static List<String> savedKeywords(SearchForKeywordActivity search) {
        HistoryKeywordDao history = new HistoryKeywordDao(search);
        List<String> keywords = history.getHistoryKeywords();
        history.close();
        return keywords;
    }

    /**
     * Pages built from these extras show the detailed shop stored first in setUp.
     */
    private Bundle shopExtras() {
        Bundle extras = new Bundle();
        extras.putInt("shopId", shopId);
        return extras;
    }

    @Test
    public void searchSuggestsTheCitysShopsKeepsTheKeywordAndListsResults() throws Exception {
        SearchForKeywordActivity search = Robolectric.buildActivity(SearchForKeywordActivity.class).setup().get();
        search.searchEdit.setText("老正兴");
        // Three rows: row 0 is the keyword row (clicked later to open results) and rows 1 and 2
        // are the two city-2 shops whose names contain the keyword.
        HomeWait.until(() -> search.shopList.size() == 3);
        assertEquals("老正兴菜馆", ((GeoPoint2) search.shopList.get(1)).getName());

        ListView list = search.getListView();
        // Clicking a shop suggestion should start the shop page for that shop's id, not a results
        // screen.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopInfosActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shopId, opened.getIntExtra("shopId", 0));

        // the picked name is kept (on its own thread): with the box empty the history shows it
        // and the clear row
        HomeWait.until(() -> savedKeywords(search).contains("老正兴菜馆"));
        search.searchEdit.setText("");
        // Two rows with an empty box: the saved name and the clear row; clicking row 1, the clear
        // row, must empty the history at once.
        HomeWait.until(() -> search.historyAdapter.getCount() == 2);
        shadowOf(list).performItemClick(1);
        assertEquals(0, search.historyAdapter.getCount());

        // the keyword row opens the results, which come from the server for this city only
        search.searchEdit.setText("老正兴");
        HomeWait.until(() -> search.shopList.size() == 3);
        shadowOf(list).performItemClick(0);
        Intent results = shadowOf(search).getNextStartedActivity();
        // The results screen is built from the intent the keyword row started, so its city and
        // keyword come from the search screen.
        SearchResultsActivity found = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
        // Two results: the shop in city 3 and the name without the keyword are both absent.
        HomeWait.until(() -> found.resultItems.size() == 2);
        assertEquals("老正兴", text((TextView) found.findViewById(R.id.titleText)));

        // filtered by an area of the city, as the area list offers them (the city's areas come
        // with the app's pai.db; the hot areas are the ones loaded for the city)
        SQLiteDatabase db = found.openOrCreateDatabase("pai.db", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS area (AreaId INTEGER, CityId INTEGER, AreaName TEXT, PAreaId INTEGER, Lng REAL, Lat REAL)");
        db.close();
        // One hot area is saved under parent 7, the first shop's AreaId, before the area panel is
        // opened.
        HotAreaData area = new HotAreaData();
        area.setParentId(7);
        area.setAreaName("人民广场");
        area.setAreaId(2);
        HotAreaDao areas = new HotAreaDao(found);
        areas.saveHotAreas(Collections.singletonList(area));
        areas.close();
        found.findViewById(R.id.hd_layout_sort).performClick();
        // The panel is opened by the sort header and loads its adapter asynchronously, so both its
        // presence and its count of two are awaited.
        HomeWait.until(() -> found.areaList.getAdapter() != null && found.areaList.getAdapter().getCount() == 2);
        // Picking row 1 filters to area 7, leaving only the first shop and setting the area label.
        shadowOf(found.areaList).performItemClick(1);
        HomeWait.until(() -> found.resultItems.size() == 1);
        assertEquals("人民广场", text(found.areaText));
        assertEquals("老正兴菜馆", ((SearchResultBean) found.resultItems.get(0)).getKeyword());
    }

    @Test
    public void shopPageShowsDetailsFoodsAndOpensMapDialAndPhotos() throws Exception {
        // Two shares of the same dish by different users, both tied to the first shop.
        store.insert("share", new JSONObject().put("uid", "51").put("ShopId", shopId).put("Name", "响油鳝丝")
                .put("Cover", "http://img.pai.example/pai/1.jpg").put("Price", "68"));
        store.insert("share", new JSONObject().put("uid", "52").put("ShopId", shopId).put("Name", "响油鳝丝")
                .put("Cover", "http://img.pai.example/pai/2.jpg").put("Price", "68"));
        store.insert("shop_photo", new JSONObject().put("ShopId", shopId).put("uid", "51").put("Name", "门面").put("Type", "1"));
        store.insert("coupon", new JSONObject().put("ShopId", shopId).put("Title", "满100减20").put("EndTime", "2027-01-31"));
        store.insert("coupon", new JSONObject().put("ShopId", shopId).put("Title", "午市八折").put("EndTime", "2027-02-28"));
        store.insert("shop_topic", new JSONObject().put("ShopId", shopId).put("Title", "招牌菜").put("TopicUrl", "http://m.site.example/topic/1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfosActivity.class).putExtras(shopExtras());
        ShopInfosActivity shop = Robolectric.buildActivity(ShopInfosActivity.class, intent).setup().get();
        HomeWait.until(() -> shop.commentList.size() == 1);
        assertEquals("老正兴菜馆", shop.shopName);
        assertEquals("021-63222624", shop.shopTel);
        assertEquals("停车方便 无线上网", text((TextView) shop.listView.findViewById(R.id.shopinfo_tips_text)));
        assertEquals("招牌菜", text((TextView) shop.listView.findViewById(R.id.shop_tip_content)));

        shop.listView.findViewById(R.id.shopinfo_tel_layout).performClick();
        // The tel layout starts a dial intent whose data is a tel: URI holding the stored number.
        assertEquals("tel:021-63222624", shadowOf(shop).getNextStartedActivity().getDataString());
        shop.listView.findViewById(R.id.shopinfo_address_layout).performClick();
        Intent map = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopAddrMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("老正兴菜馆", map.getExtras().getString("shopName"));
        // The map screen is built from the intent the address row started, and choosing the
        // walking tab must produce a route and show the next-step control.
        ShopAddrMapActivity route = Robolectric.buildActivity(ShopAddrMapActivity.class, map).setup().get();
        route.findViewById(R.id.route_tab_walk).performClick();
        HomeWait.until(() -> route.currentRoute != null);
        assertEquals(View.VISIBLE, route.findViewById(R.id.nextStep).getVisibility());

        shop.listView.findViewById(R.id.shopinfo_coupon_layout).performClick();
        Intent coupons = shadowOf(shop).getNextStartedActivity();
        ShopCouponListActivity couponList = Robolectric.buildActivity(ShopCouponListActivity.class, coupons).setup().get();
        HomeWait.until(() -> couponList.coupons.size() == 2);
        // Each coupon is a String array; index 2 holds the title, and the first one is the coupon
        // inserted first.
        assertEquals("满100减20", ((String[]) couponList.coupons.get(0))[2]);
        // pulled down, the list lays out while the coupons reload
        couponList.couponListView.setRefreshing();
        couponList.couponListView.getRefreshableView().layout(0, 0, 480, 800);
        HomeWait.until(() -> couponList.coupons.size() == 2);

        // Position getHeaderViewsCount() is the adapter's first item after the headers, so this
        // builds the first food row; its first child opens that food.
        ViewGroup foodRow = (ViewGroup) shop.listView.getAdapter().getView(shop.listView.getHeaderViewsCount(), null, shop.listView);
        foodRow.getChildAt(0).performClick();
        Intent food = shadowOf(shop).getNextStartedActivity();
        ShopInfosFoodActivity foods = Robolectric.buildActivity(ShopInfosFoodActivity.class, food).setup().get();
        assertEquals("响油鳝丝", text(foods.foodName));
        // The share count text is hidden on this food screen for the two shares of the dish.
        assertEquals(View.GONE, foods.shareCountText.getVisibility());

        shop.listView.findViewById(R.id.shopinfo_cover).performClick();
        Intent photos = shadowOf(shop).getNextStartedActivity();
        ShopinfoImagesActivity images = Robolectric.buildActivity(ShopinfoImagesActivity.class, photos).setup().get();
        // photos stays null until the load completes; the shop has one stored photo.
        HomeWait.until(() -> images.photos != null);
        assertEquals(1, images.photos.size());
    }

    /** Clicks the row of the list whose item is the area of that name. */
    private static void pick(ListView list, String name) {
        // Every adapter item must be a HotAreaData, or the cast throws; the first row whose area
        // name equals the argument is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((HotAreaData) list.getAdapter().getItem(i)).getAreaName())) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        // Failing loudly here keeps a missing area from turning into a later, less clear timeout.
        throw new AssertionError(name + " is not in the list");
    }

    /** The view on the screen that shows the label. */
    private static View labelled(Activity screen, String label) {
        ArrayList<View> views = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case; the
        // first match is returned and none throws IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    @Test
    public void aShopAddedInADistrictIsFoundByItAndShowsTheServicesTicked() throws Exception {
        // the shipped pai.db in place, as the launcher copies it
        File db = RuntimeEnvironment.getApplication().getDatabasePath("pai.db");
        // The parent folder may not exist yet in a fresh test app; REPLACE_EXISTING lets the copy
        // overwrite any database already there.
        db.getParentFile().mkdirs();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("pai.db")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Bundle named = new Bundle();
        named.putString("name", "老正兴小馆");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddShopActivity.class).putExtras(named);
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class, intent).setup().get();
        // Saving before a district is chosen must be refused with the area-required toast and add
        // nothing.
        add.findViewById(R.id.rightButton).performClick();
        assertEquals("地区必须填写", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.areaText).performClick();
        // The area dialog lists the shipped database's districts; the named one is picked by
        // content.
        pick(add.areaDialog.getListView(), "朝阳区");
        ((TextView) add.findViewById(R.id.addressInput)).setText("朝阳路90号");
        labelled(add, "停车方便").performClick();
        labelled(add, "无线上网").performClick();
        add.findViewById(R.id.tasteRadio4).performClick();
        add.findViewById(R.id.rightButton).performClick();
        // The activity finishes once the server accepts the shop, so the store is read only after
        // that.
        HomeWait.until(add::isFinishing);
        JSONObject added = store.rows("shop", "Name", "老正兴小馆").get(0);
        assertEquals("朝阳区", added.getString("AreaName"));
        assertEquals("4", added.getString("AttrTaste"));

        Intent page = new Intent(RuntimeEnvironment.getApplication(), ShopInfosActivity.class).putExtra("shopId", added.getInt("id"));
        ShopInfosActivity shop = Robolectric.buildActivity(ShopInfosActivity.class, page).setup().get();
        // attrTaste is set when the page's shop load finishes, so the tips text is checked only
        // then.
        HomeWait.until(() -> shop.attrTaste != null);
        assertEquals("停车方便 无线上网", text((TextView) shop.listView.findViewById(R.id.shopinfo_tips_text)));

        // the city's results for the keyword, filtered by that district from the area list
        Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("cityId", "2").putExtra("keyword", "老正兴");
        SearchResultsActivity found = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
        // Three results now: the two city-2 matches from setUp and the shop just added.
        HomeWait.until(() -> found.resultItems.size() == 3);
        found.findViewById(R.id.hd_layout_sort).performClick();
        // The category list is filled only after the panel opens; the district is picked there
        // first, then in the area list, to filter.
        HomeWait.until(() -> found.categoryList.getAdapter() != null);
        pick(found.categoryList, "朝阳区");
        pick(found.areaList, "朝阳区");
        HomeWait.until(() -> found.resultItems.size() == 1);
        assertEquals("老正兴小馆", ((SearchResultBean) found.resultItems.get(0)).getKeyword());
        // the closed panel lies over the list, which keeps its height: the shop's row is shown
        ListView rows = (ListView) found.pullListView.getRefreshableView();
        // Waits until at least one row past the headers is laid out, then checks that the row got
        // real height under the closed panel.
        HomeWait.until(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        assertTrue(rows.getChildAt(rows.getHeaderViewsCount()).getHeight() > 0);

        // opened with no extras, the results screen closes
        assertTrue(Robolectric.buildActivity(SearchResultsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void correctingAndPhotographingAShopAreStored() throws Exception {
        // correct the first shop's address through its page's correction screens
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ShopInfosActivity.class).putExtras(shopExtras());
        ShopInfosActivity shop = Robolectric.buildActivity(ShopInfosActivity.class, page).setup().get();
        // The page's shop load must finish before the more button opens the correction choice.
        HomeWait.until(() -> shop.attrTaste != null);
        shop.listView.findViewById(R.id.shopinfo_more).performClick();
        Intent correct = shadowOf(shop).getNextStartedActivity();
        CorrectShopInfoActivity choice = Robolectric.buildActivity(CorrectShopInfoActivity.class, correct).setup().get();
        choice.findViewById(R.id.layout_update).performClick();
        Intent update = shadowOf(choice).getNextStartedActivity();
        UpdateShopInfoActivity edit = Robolectric.buildActivity(UpdateShopInfoActivity.class, update).setup().get();
        assertEquals("福州路556号", text((TextView) edit.findViewById(R.id.shop_address_text)));
        // The edit form starts from the stored shop, so its services boxes reflect the stored
        // Tips.
        assertTrue(((CheckBox) labelled(edit, "无线上网")).isChecked());
        ((TextView) edit.findViewById(R.id.shop_address_text)).setText("福州路600号");
        edit.findViewById(R.id.right).performClick();
        HomeWait.until(edit::isFinishing);
        // The store row is looked up by id so the check reads the corrected shop, not a new row.
        JSONObject corrected = store.rows("shop", "id", shopId).get(0);
        assertEquals("福州路600号", corrected.getString("Addr"));
        // ratings and services the user left alone are kept
        assertEquals("4", corrected.getString("AttrTaste"));
        assertEquals("3", corrected.getString("AttrService"));
        assertEquals("1,3", corrected.getString("Tips"));

        // a photo of the shop goes up as "pic" in the chosen category
        File photo = new File(PathConfig.uploadDir + "front.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4});
        Bundle extras = new Bundle();
        extras.putString("photo", photo.getPath());
        extras.putInt("id", shopId);
        extras.putString("name", "老正兴菜馆");
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), UploadShopimageActivity.class).putExtras(extras);
        UploadShopimageActivity uploader = Robolectric.buildActivity(UploadShopimageActivity.class, upload).setup().get();
        // Idling the main looper runs the posted layout work so the tabs get their sizes before
        // one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // A zero height would mean the tabs were never laid out and the click would test nothing.
        assertTrue(uploader.findViewById(R.id.shop_tab_2_text).getHeight() > 0);
        uploader.findViewById(R.id.shop_tab_2_text).performClick();
        uploader.findViewById(R.id.right).performClick();
        HomeWait.until(() -> !store.rows("shop_photo", "ShopId", shopId).isEmpty());
        // The stored Type follows the chosen second tab.
        assertEquals("2", store.rows("shop_photo", "ShopId", shopId).get(0).getString("Type"));
    }

    @Test
    public void commentsOnAShopAreRefusedEmptyStoredAndListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentShopActivity.class)
                .putExtra("itemId", String.valueOf(shopId)).putExtra("type", "3").putExtra("title", "老正兴菜馆");
        CommentShopActivity comments = Robolectric.buildActivity(CommentShopActivity.class, intent).setup().get();
        // Waits until loading has finished (the loading layout no longer clickable) and the count
        // shows no comments yet.
        HomeWait.until(() -> !comments.loadingLayout.isClickable() && comments.total == 0);

        // Submitting with no input, then with only spaces, must both be refused; only the toast of
        // the second is checked, and no comment row may exist.
        comments.submitLayout.performClick();
        comments.inputEdit.setText("  ");
        comments.submitLayout.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_comment_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("comment").isEmpty());

        comments.inputEdit.setText("鳝丝很香");
        comments.submitLayout.performClick();
        // The sent comment appears in the list, and the store row carries the logged-in uid.
        HomeWait.until(() -> comments.comments.size() == 1);
        assertEquals("鳝丝很香", ((CommentBean) comments.comments.get(0)).getContent());
        List<JSONObject> stored = store.rows("comment", "itemid", String.valueOf(shopId));
        assertEquals("51", stored.get(0).getString("uid"));

        // rated and written on the mark screen, the comment shows in the list
        Bundle mark = new Bundle();
        mark.putString("ShopId", String.valueOf(shopId));
        Intent markIntent = new Intent(RuntimeEnvironment.getApplication(), ShopMarkCommentActivity.class).putExtras(mark);
        ShopMarkCommentActivity rate = Robolectric.buildActivity(ShopMarkCommentActivity.class, markIntent).setup().get();
        // Submitting before any taste rating is refused with a toast and nothing is sent.
        rate.submitComment();
        assertEquals("请先对口味打分", ShadowToast.getTextOfLatestToast());
        // Four parts of taste are stored by the server as the 5.0 checked below.
        rate.tasteRating.setPartNum(4);
        rate.serviceRating.setPartNum(3);
        rate.environmentRating.setPartNum(2);
        // a blank comment is refused by the server: the loading ends and the form stays open
        rate.commentInput.setText("   ");
        // The server rejects the blank text; the screen must show the failure toast, hide its
        // loading view and stay open for another try.
        rate.submitComment();
        HomeWait.until(() -> "评论发表失败".equals(ShadowToast.getTextOfLatestToast()));
        HomeWait.until(() -> rate.keyboardHelper.getLoadingView().getVisibility() == View.GONE);
        assertFalse(rate.isFinishing());
        rate.commentInput.setText("环境一般，味道很好");
        rate.submitComment();
        HomeWait.until(rate::isFinishing);
        // Index 1 is the second stored comment, the one sent from the mark screen.
        JSONObject rated = store.rows("comment", "itemid", String.valueOf(shopId)).get(1);
        assertEquals(5.0, rated.getDouble("Taste"), 0);

        // A new comment screen from the same intent lists both comments, newest first, with the
        // author's user name from the user row.
        CommentShopActivity again = Robolectric.buildActivity(CommentShopActivity.class, intent).setup().get();
        HomeWait.until(() -> again.comments.size() == 2);
        assertEquals("环境一般，味道很好", ((CommentBean) again.comments.get(0)).getContent());
        assertEquals("老饕", ((CommentBean) again.comments.get(0)).getUserName());
        PullToRefreshListView list = again.commentList;
        // Subtracting header and footer views from the adapter count leaves the two comment rows.
        assertEquals(2, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount()
                - list.getRefreshableView().getFooterViewsCount());
    }
}

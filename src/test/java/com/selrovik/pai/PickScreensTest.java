/*
 * Exercises the pick tab, feature content pages, the explore and daily lists and the web view
 * screen under Robolectric. Each test first stores rows on the stub server through the feature,
 * section and topic helpers. It then builds the activity and polls with await until the background
 * answers have run on the main looper. Finally it asserts on the activity's fields or on the
 * intents it started. Rows must be stored before setup(), because setup() already sends the first
 * requests. The city id set in setUp decides which rows the pick tab receives, and the first test
 * changes it to check a reload.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.util.UrlRouter;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.stubserver.Store;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
 * The pick tab, feature pages, daily list, discovery and the web view screen, each against the
 * server stand-in holding the rows the test stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class PickScreensTest {
	/**
	 * The rule's server owns the store that setUp reads and that the helpers fill.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();

	private Store store;

	@Before
	public void setUp() {
		// Keeping the store in a field lets the helpers insert rows without reaching through the
		// rule each time.
		store = stub.server.store;
		// Under LazyLoad.ON the application is created on first access, so it is made here before
		// UserSession or any screen touches it.
		RuntimeEnvironment.getApplication();
		// Every test starts in city "1", which matches the CityId the topic helper writes and the
		// one most feature rows use.
		UserSession.getInstance().setCityId("1");
	}

	@Test
	@Config(shadows = {RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
			RealTabShadows.RealTabSpec.class, RealTabShadows.TabScreens.class})
	public void pickTabShowsCarouselAndPagedFeaturesAndReloadsOnCityChange() throws Exception {
		// Exactly one carousel row for city 1, so the carousel list is expected to hold one item.
		store.insert("carousel", new JSONObject().put("CityId", "1").put("Image", "").put("ItemId", 7)
				.put("Title", "春季美食节").put("Type", 1).put("Url", ""));
		// Twelve features for city 1: i = 1..9 get type 3 and i = 10..12 get type 1, so the city
		// has two types and type 1 holds three rows.
		for (int i = 1; i <= 12; i++) {
			feature("1", i <= 9 ? 3 : 1, "专题" + i);
		}
		// A city "2" row that only appears after the city switch at the end.
		feature("2", 2, "北京专题");

		// setup() runs create, start and resume; selecting the tab by tag then makes the pick
		// child activity exist in the local activity manager.
		IndexTabActivity tabs = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
		tabs.getTabHost().setCurrentTabByTag("pick");
		PickActivity activity = (PickActivity) tabs.getLocalActivityManager().getActivity("pick");
		// The first load stops at ten of the twelve rows, and the second half of the wait covers
		// the carousel answer.
		await(() -> activity.pickItems.size() == 10 && activity.carouselItems.size() == 1);
		assertEquals("春季美食节", ((com.selrovik.pai.data.ItemInfo) activity.carouselItems.get(0)).getTitle());
		// "all" plus the two types the city has
		assertEquals(3, activity.categoryItems.size());
		// Position 0 holds the first feature inserted, so rows come back in insert order.
		assertEquals("专题1", ((com.selrovik.pai.data.ContentItem) activity.pickItems.get(0)).title);
		// a feature row opens its content page
		activity.listAdapter.getView(0, null, activity.featureListView).performClick();
		// The started intent is read from the application's shadow rather than the child
		// activity's.
		Intent content = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PickContentActivity.class.getName(), content.getComponent().getClassName());
		// The content page receives the feature's numeric id as a string extra.
		assertEquals(String.valueOf(((com.selrovik.pai.data.ContentItem) activity.pickItems.get(0)).id),
				content.getExtras().getString("id"));

		// pulling up asks for the next page
		new PickPullRefreshListener(activity).onPullUpToRefresh(activity.refreshListView);
		// Pulling up appends the remaining two rows: 10 + 2 = 12.
		await(() -> activity.pickItems.size() == 12);

		// the landlord category (type 1) holds three features
		activity.categoryList.performItemClick(null, 2, 2);
		await(() -> activity.pickItems.size() == 3);
		// With three rows there is no further page, so the more button is hidden.
		assertEquals(View.INVISIBLE, activity.moreButton.getVisibility());

		// The session is changed before the broadcast because the reload it triggers reads the
		// city id from the session.
		UserSession.getInstance().setCityId("2");
		activity.sendBroadcast(new Intent("action_change_city_dialog_click"));
		// Only the single city "2" feature is left after the reload.
		await(() -> activity.pickItems.size() == 1);
		assertEquals("北京专题", ((com.selrovik.pai.data.ContentItem) activity.pickItems.get(0)).title);
	}

	@Test
	public void featureContentShowsItsSectionsAndSendsCommentsToLogin() throws Exception {
		JSONObject feature = feature("1", 3, "上海小吃");
		int fid = feature.getInt("id");
		// Both sections hang off the feature through its stored id.
		section(fid, "早餐", "http://m.eatery.example/pai/section.php?id=1");
		section(fid, "夜宵", "http://m.eatery.example/pai/section.php?id=2");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickContentActivity.class)
				.putExtra("id", String.valueOf(fid));
		PickContentActivity activity = Robolectric.buildActivity(PickContentActivity.class, intent).setup().get();
		// titles stays null until the sections answer arrives, so a non-null list marks the load
		// as done.
		await(() -> activity.titles != null);
		assertEquals("上海小吃", activity.titleView.getText().toString());
		// Index 1 holds the second section inserted, so sections keep insert order.
		assertEquals("夜宵", activity.titles.get(1));
		assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());

		// logged out: the comment button of a section opens the login screen
		View section = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager_content))
				.getChildAt(0);
		// No login was set up in this test, so the comment button leads to the login screen.
		section.findViewById(R.id.btn_comment).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void missingFeatureShowsTheServersMessage() throws Exception {
		// No feature row exists with id 99, so the server answers with an error that the failure
		// view shows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickContentActivity.class)
				.putExtra("id", "99");
		PickContentActivity activity = Robolectric.buildActivity(PickContentActivity.class, intent).setup().get();
		TextView message = (TextView) activity.findViewById(R.id.loadingfailed_msg);
		// The wait doubles as the assertion: it fails with "timed out" if the message never
		// appears.
		await(() -> message.getText().toString().equals("专题不存在"));
	}

	@Test
	public void exploreFeatureListsItsShopTopicsAndOpensATopic() throws Exception {
		// A type 5 feature is what the explore list picks up.
		JSONObject feature = feature("1", 5, "精品探店：咖啡");
		int fid = feature.getInt("id");
		// A null date leaves the Date field out of the topic rows.
		topic(fid, "街角咖啡馆", "12", null);
		topic(fid, "老洋房咖啡", "13", null);

		FeatureListActivity list = Robolectric.buildActivity(FeatureListActivity.class).setup().get();
		await(() -> list.items.size() == 1);
		assertEquals("精品探店：咖啡", list.items.get(0).title);
		list.itemAdapter.getView(0, null, list.listView).performClick();
		Intent topicsIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(FeatureTopicListActivity.class.getName(), topicsIntent.getComponent().getClassName());

		FeatureTopicListActivity topics = Robolectric.buildActivity(FeatureTopicListActivity.class, topicsIntent)
				.setup().get();
		await(() -> topics.dataList.size() == 2);
		ListView topicList = (ListView) topics.refreshListView.getRefreshableView();
		// The refreshable list may carry header views, so the first data row sits at the header
		// count; clicking position 0 would hit a header.
		int first = topicList.getHeaderViewsCount();
		topicList.performItemClick(null, first, first);
		Intent webIntent = shadowOf(topics).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), webIntent.getComponent().getClassName());

		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, webIntent).setup().get();
		// The title field is filled only after the topic answer arrives, so the wait is for that
		// answer.
		await(() -> "街角咖啡馆".equals(web.title));
		assertEquals("街角咖啡馆", web.titleView.getText().toString());
		// The loaded page is the topic address followed by the id extra that the topic list passed
		// on.
		assertEquals("http://api.eatery.example/topic.php?id=" + webIntent.getStringExtra("id"),
				shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void dailyListShowsTheLatestDayFirst() throws Exception {
		JSONObject feature = feature("1", 5, "每日一店");
		topic(feature.getInt("id"), "周一的面馆", "20", "2026-12-14");
		// The later day is inserted last, so the next assertion shows that the list sorts by day
		// rather than by insert order.
		topic(feature.getInt("id"), "周二的茶室", "21", "2026-12-15");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyListActivity.class)
				.putExtra("type", 2).putExtra("title", "每日一店");
		DailyListActivity activity = Robolectric.buildActivity(DailyListActivity.class, intent).setup().get();
		await(() -> activity.dailyList.size() == 2);
		assertEquals("周二的茶室", ((com.selrovik.pai.netdata.DailyListData.Daily) activity.dailyList.get(0)).title);
	}

	@Test
	public void appLinksOpenTheAppsScreens() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", "http://m.site.example/page").putExtra("title", "活动");
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// The shadow hands back the WebViewClient the activity installed, so links can be fed to
		// it as a page would.
		android.webkit.WebViewClient client = shadowOf(web.webView).getWebViewClient();

		// A feature page link is routed to the content screen with its fid as the string id.
		client.shouldOverrideUrlLoading(web.webView, "http://m.eatery.example/pai/feature.php?fid=5");
		Intent feature = shadowOf(web).getNextStartedActivity();
		assertEquals(PickContentActivity.class.getName(), feature.getComponent().getClassName());
		assertEquals("5", feature.getExtras().getString("id"));

		// An app-scheme shopinfo link carries its id as the int extra shopId.
		client.shouldOverrideUrlLoading(web.webView, "eateryapp://android.foodapp.example/shopinfo/?id=8");
		Intent shop = shadowOf(web).getNextStartedActivity();
		assertEquals(ShopInfosActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(8, shop.getExtras().getInt("shopId"));

		// A tel: address is turned into a dial intent by the router itself.
		UrlRouter.openHttpUrl(web, "tel:021-12345678");
		assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());

		int partyId = store.insert("party", new JSONObject().put("Title", "周末蟹宴").put("Summary", "").put("Image", "")
				.put("UserNum", "8").put("Status", 1).put("PartyTime", "2026-12-20 18:00:00")
				.put("ApplyStartTime", "2026-12-01 00:00:00").put("ApplyEndTime", "2026-12-19 00:00:00")).getInt("id");
		// The act-taste link carries the stored party id and opens the party detail screen.
		client.shouldOverrideUrlLoading(web.webView, "eateryapp://android.foodapp.example/act-taste/?id=" + partyId);
		PartyDetailActivity party = Robolectric.buildActivity(PartyDetailActivity.class,
				shadowOf(web).getNextStartedActivity()).setup().get();
		// The detail screen writes the party title into priceText, so that field marks the load.
		await(() -> "周末蟹宴".equals(party.priceText.getText().toString()));

		int topicId = store.insert("shop_topic", new JSONObject().put("CityId", "1").put("Title", "街角咖啡馆")
				.put("ShopId", "12").put("ShopName", "街角咖啡馆店").put("TopicUrl", "http://api.eatery.example/topic.php")).getInt("id");
		// A topic link needs only the stored row id; the web view screen then fetches the title
		// from the server.
		client.shouldOverrideUrlLoading(web.webView, "eateryapp://android.foodapp.example/topic/?id=" + topicId);
		WebViewActivity topic = Robolectric.buildActivity(WebViewActivity.class,
				shadowOf(web).getNextStartedActivity()).setup().get();
		await(() -> "街角咖啡馆".equals(topic.titleView.getText().toString()));
	}

	/**
	 * Fills every field of a feature row with fixed values so only city, type and title vary, and
	 * returns the stored row, which carries the generated "id".
	 */
	private JSONObject feature(String cityId, int type, String title) throws Exception {
		return store.insert("feature", new JSONObject().put("CityId", cityId).put("Type", type).put("Title", title)
				.put("Author", "小编").put("Image", "").put("ItemId", 0).put("ShopId", 0).put("ShopName", "")
				.put("ShopTitle", "").put("TopicTime", "2026-12-01").put("City", "上海").put("Avatar", "")
				.put("UserName", "小编").put("Uid", 3).put("Url", "").put("ShareUrl", "").put("Recommend", false));
	}

	private void section(int fid, String name, String url) throws Exception {
		store.insert("feature_section", new JSONObject().put("fid", fid).put("CateName", name).put("Url", url));
	}

	/**
	 * A topic row's Date is written only when one is given. TopicUrl is put on the returned row
	 * after the insert, once the id is known.
	 */
	private void topic(int fid, String title, String shopId, String date) throws Exception {
		JSONObject row = new JSONObject().put("fid", fid).put("CityId", "1").put("Title", title).put("Image", "")
				.put("ShopId", shopId).put("ShopName", title + "店");
		if (date != null) {
			row.put("Date", date);
		}
		row = store.insert("shop_topic", row);
		row.put("TopicUrl", "http://api.eatery.example/topic.php?id=" + row.getInt("id"));
	}

	/** Lets requests finish on their threads and their answers (and short delays) run on the main looper. */
	private static void await(BooleanSupplier done) {
		// Ten-second deadline for the whole wait.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// idleFor advances the main looper clock by 50 ms, running posted answers and any
			// delayed runnables that fall due in that window.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.getAsBoolean()) {
				return;
			}
			// Fails once the deadline has passed and the condition is still false.
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// The real sleep gives the background request threads wall-clock time to finish,
				// which idling the looper does not provide.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt is turned into a test failure instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}
}

/*
 * Runs the app's start-up path in Robolectric, with the stub server answering requests and the tab
 * host classes shadowed in through @Config. Each test builds the launcher or a tab activity and
 * then calls nextStarted. That helper drains the main looper and polls the application's
 * started-activity queue until the app moves on, and the next screen is built from the intent it
 * returns. Tests that skip the guide first ask for the lazily made application and then turn the
 * first-start flag off. startToIndex chains launcher to tabs and fetches the index screen that the
 * tab host embeds.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.stubserver.StubServerRule;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher, guide on the first run, the main tabs, and a forced update. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
        RealTabShadows.RealTabSpec.class, RealTabShadows.TabScreens.class})
@LazyApplication(LazyLoad.ON)
public class StartTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void firstRunShowsGuideThenTabs() throws Exception {
        // The welcome screen moves on only after its own timers or tasks, so the wait allows up to
        // 10 s.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted(10000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // the launcher has put the app's own pai.db in place, with the city areas the searches read
        RuntimeEnvironment.getApplication().openOrCreateDatabase("pai.db", 0, null)
                .rawQuery("SELECT AreaId FROM area", null).close();

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Idling lets the page change settle before the click, so the tapped view is in place.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.topic_image_2).performClick();
        next = nextStarted(1000);
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());

        IndexTabActivity tabs = Robolectric.buildActivity(IndexTabActivity.class, next).setup().get();
        TabWidget widget = tabs.getTabHost().getTabWidget();
        // Five tabs are expected, and the one at index 3 carries the message label in its tv_name
        // view.
        assertEquals(5, widget.getTabCount());
        assertEquals(tabs.getString(R.string.tab_message),
                ((TextView) widget.getChildTabViewAt(3).findViewById(R.id.tv_name)).getText().toString());

        // the next start goes straight to the tabs
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // A second launch in the same test skips the guide, so what the first run left behind is
        // kept between launches.
        assertEquals(IndexTabActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOpensMustUpdate() throws Exception {
        // 3000 bytes, all set to 7, are the file the store serves for this release; the download
        // is later compared with them byte for byte.
        byte[] apk = new byte[3000];
        Arrays.fill(apk, (byte) 7);
        stub.server.store.insert("release", new JSONObject().put("version", 2).put("feture", "新版本")
                .put("url", "http://cdn.app.example/pai-2.apk").put("deadline", "2000-01-01 00:00:00").put("file", apk));
        // This first start of the tabs fetches the release and stores its url in
        // PaiApp.userConfig.
        Robolectric.buildActivity(IndexTabActivity.class).setup();
        // the index tab stored the forced update; the next start of the tabs obeys it
        for (long end = System.currentTimeMillis() + 10000; PaiApp.userConfig.getUpdateUrl().isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Drops whatever the first start queued, so nextStarted below sees only what the second
        // start opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(IndexTabActivity.class).setup();
        Intent next = nextStarted(1000);
        assertEquals(MustUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is the release row's url unchanged.
        assertEquals("http://cdn.app.example/pai-2.apk", next.getStringExtra("url"));
        MustUpdateActivity must = Robolectric.buildActivity(MustUpdateActivity.class, next).setup().get();
        // The first child of the content view is the screen's root layout, and that layout's first
        // child holds the tips text.
        ViewGroup screen = (ViewGroup) ((ViewGroup) must.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(must.getString(R.string.must_update_tips), ((TextView) screen.getChildAt(0)).getText().toString());
        assertTrue(must.findViewById(R.id.update).isShown());

        must.findViewById(R.id.update).performClick();
        // Before storage is marked mounted, a tap only shows the missing-card toast and downloads
        // nothing.
        assertEquals(must.getString(R.string.sdcard_not_exist), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(PathConfig.haopaiDir).mkdirs(); // as the launcher does with a storage card
        must.findViewById(R.id.update).performClick();
        // The button is enabled again when the download ends, and only then can the file be
        // checked.
        HomeWait.until(() -> must.findViewById(R.id.update).isEnabled());
        File file = new File(PathConfig.haopaiDir, "haopai_tmp.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // Progress 100 confirms that the whole file arrived.
        assertEquals(100, must.progressBar.getProgress());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts the installer: a VIEW intent on the file's Uri with the
        // package-archive MIME type.
        Intent install = shadowOf(must).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(file), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void pickedCitySurvivesTheNextStartAndTheLocatedCityIsOffered() throws Exception {
        RuntimeEnvironment.getApplication();
        // With the first-start flag off, the launcher goes to the tabs without the guide.
        PaiApp.userConfig.setFirstStartApp(false);
        IndexActivity index = startToIndex();
        // located in 上海市 (StubServerRule), the chosen city still the first one (北京): the switch is offered
        assertTrue(index.cityChangeDialog.isShowing());
        assertEquals(index.getString(R.string.city_change, "上海市"),
                index.cityChangeDialog.getMessageView().getText().toString());
        index.cityChangeDialog.getCancelButton().performClick();

        // The city button opens the picker, and its intent is the next started activity.
        index.cityNameButton.performClick();
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class, nextStarted(1000)).setup().get();
        // The list gets its adapter once the cities have loaded.
        HomeWait.until(() -> picker.cityList.getAdapter() != null);
        picker.searchEdit.setText("长沙");
        // Clicking row 0 after typing the search text chooses the first match; its name is element
        // 1 of the first entry in cities.
        picker.cityList.performItemClick(picker.cityList.getAdapter().getView(0, null, picker.cityList), 0, 0);
        String picked = ((Object[]) picker.cities.get(0))[1].toString();

        // A fresh launch shows the picked name, so the choice is stored and not only held by the
        // screen.
        assertEquals(picked, startToIndex().cityNameButton.getText().toString());
    }

    @Test
    public void nearbyShowsTheLocatedAddress() throws Exception {
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setFirstStartApp(false);
        // The first tab text opens the nearby screen, whose header is the location prefix followed
        // by the address the stub gives for the located point.
        startToIndex().tabTextOne.performClick();
        Activity nearby = Robolectric.buildActivity(NearbyActivityV3.class, nextStarted(1000)).setup().get();
        assertEquals(nearby.getString(R.string.near_location_head) + "上海市黄浦区人民广场",
                ((TextView) nearby.findViewById(R.id.homepage_location_text)).getText().toString());
    }

    /** Starts the app from the launcher (a user past the guide) and returns the index tab's screen. */
    private static IndexActivity startToIndex() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        IndexTabActivity tabs = Robolectric.buildActivity(IndexTabActivity.class, nextStarted(10000)).setup().get();
        // The index screen runs inside the tab activity's LocalActivityManager under the id index;
        // it is not a separately started activity.
        return (IndexActivity) tabs.getLocalActivityManager().getActivity("index");
    }

    /** The next activity the app starts, waiting for its timers and tasks. */
    private static Intent nextStarted(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The time check comes after one poll, so even a timeout of 0 looks once; on timeout
            // the assertion fails with its message instead of returning null.
            if (next != null || System.currentTimeMillis() > end) {
                assertNotNull("no activity started", next);
                return next;
            }
            // Sleeping between polls lets the app's background threads finish work that they post
            // back to the main looper.
            Thread.sleep(50);
        }
    }
}

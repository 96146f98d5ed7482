/*
 * Each test drives real activities under Robolectric against the server held by StubServerRule,
 * seeding and reading its tables through store. HomeWait.until holds the test until the app's work
 * for a click has shown its effect. signIn writes a user and a session for uid 31 into the store
 * and the same ids into userConfig, so the activities start signed in without a login round trip.
 * siteid 3 is the site checked in every test.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.selrovik.pai.data.UserBean;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with a Sina Weibo account through the sign-in stand-in and the app's own token
 * exchange with the server stand-in, binding and unbinding Sina Weibo in the settings, and binding
 * it through its authorization page (OAuth 1.0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class AccountBindTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() {
        store = stub.server.store;
        // Loads the application now, since LazyApplication otherwise defers it until first use.
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInWithSinaWeiboRegistersOnceThenSignsTheSameUserIn() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starts the external-account sign-in; no credentials are typed.
        first.findViewById(R.id.oauth_tab).performClick();
        // A finished activity together with a non-empty session id marks a completed sign-in.
        HomeWait.until(() -> first.isFinishing() && !PaiApp.userConfig.getSsid().isEmpty());
        // Exactly one connect row for site 3 shows that the first sign-in linked the external
        // account to a new user.
        List<JSONObject> connects = store.rows("connect", "siteid", 3);
        assertEquals(1, connects.size());
        String uid = connects.get(0).getString("uid");
        assertEquals(uid, PaiApp.userConfig.getUserId());
        // After a sign-in through site 3 its bind info is the marker string notnull.
        assertEquals("notnull", PaiApp.userConfig.getBindInfo(3));

        // Clearing the session id signs out on the device while the user and connect rows stay, so
        // the second sign-in has to find the existing link.
        PaiApp.userConfig.setSsid("");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.oauth_tab).performClick();
        HomeWait.until(() -> again.isFinishing() && !PaiApp.userConfig.getSsid().isEmpty());
        // Still one user row, so the second sign-in reused the account instead of registering a
        // new one.
        assertEquals(1, store.rows("user").size());
        assertEquals(uid, PaiApp.userConfig.getUserId());
    }

    @Test
    public void settingsBindAndUnbindSinaWeibo() throws Exception {
        // The checkbox shows whether site 3 is bound and starts unchecked.
        MessageSettingActivity settings = signedInSettings();
        CheckBox sina = (CheckBox) settings.findViewById(R.id.push_checkbox);
        assertFalse(sina.isChecked());

        // Each tap on the row toggles the binding; the wait covers the server's reply.
        settings.findViewById(R.id.push_set_layout).performClick();
        HomeWait.until(sina::isChecked);
        // The same JSONObject is checked again after unbinding, so the test relies on the rows
        // from store being the ones the server changes.
        JSONObject connect = store.rows("connect", "uid", "31").get(0);
        assertEquals(3, connect.getInt("siteid"));
        assertTrue(connect.getBoolean("bound"));

        settings.findViewById(R.id.push_set_layout).performClick();
        HomeWait.until(() -> !sina.isChecked());
        assertFalse(connect.getBoolean("bound"));
        // Unbinding also empties the bind info for site 3 on the device.
        assertEquals("", PaiApp.userConfig.getBindInfo(3));
    }

    @Test
    public void bindSinaWeiboThroughItsAuthorizationPage() throws Exception {
        // Signs in directly so the bind activity starts with a session.
        signIn();
        // The siteid and sitename extras tell the bind screen which site to bind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinaWeiboBindActivity.class)
                .putExtra("siteid", 3).putExtra("sitename", "新浪微博");
        ActivityController<SinaWeiboBindActivity> controller = Robolectric.buildActivity(SinaWeiboBindActivity.class, intent).setup();
        WebView web = (WebView) controller.get().findViewById(R.id.webview);
        // The activity loads the authorization page into its WebView; the test waits until a URL
        // has been loaded.
        HomeWait.until(() -> shadowOf(web).getLastLoadedUrl() != null);

        // the site's page authorizes the app and sends the browser back to the app's callback
        Uri back = Uri.parse(callbackOf(shadowOf(web).getLastLoadedUrl()));
        // The callback uses the oauth scheme, which the activity receives as a VIEW intent.
        assertEquals("oauth", back.getScheme());
        // newIntent delivers the callback to the running activity, as the browser returning to the
        // app would.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, back));
        HomeWait.until(controller.get()::isFinishing);
        assertEquals(controller.get().getString(R.string.label_bind_ok), ShadowToast.getTextOfLatestToast());
        JSONObject connect = store.rows("connect", "uid", "31").get(0);
        assertEquals(3, connect.getInt("siteid"));
        assertTrue(connect.getBoolean("bound"));
        // The first oauth row is marked used once the callback has been handled.
        assertTrue(store.rows("oauth").get(0).getBoolean("used"));
    }

    /**
     * Puts the same uid and session id on the server and in userConfig, so the app's requests
     * carry a session the server accepts.
     */
    private void signIn() throws Exception {
        store.insert("user", new JSONObject().put("UserId", "31").put("UserName", "小周").put("Nick", "小周")
                .put("name", "xiaozhou@mail.example").put("pwd", "secret99"));
        store.insert("session", new JSONObject().put("uid", "31").put("ssid", "s31"));
        PaiApp.userConfig.setLoginUserId("31");
        PaiApp.userConfig.setLoginSession("s31");
    }

    /**
     * Opens the settings screen signed in, with an empty UserBean as the userInfo extra.
     */
    private MessageSettingActivity signedInSettings() throws Exception {
        signIn();
        Bundle extras = new Bundle();
        extras.putParcelable("userInfo", new UserBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSettingActivity.class).putExtras(extras);
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class, intent).setup().get();
        // Waits for the progress dialog to close so that taps don't overlap the screen's first
        // load.
        HomeWait.until(() -> !settings.progressDialog.isShowing());
        return settings;
    }

    /** Opens the authorization page through the proxy and reads the link back to the app. */
    private static String callbackOf(String pageUrl) throws Exception {
        // Fetches the page over a plain HTTP connection, outside the WebView.
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // Takes the first href on the page, read as UTF-8, as the callback link.
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Fails the test if the page holds no link.
            assertTrue(link.find());
            return link.group(1);
        }
    }
}

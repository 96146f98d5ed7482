/*
 * Drives the registration activity through Robolectric and checks the result in the rule's server
 * store and in PaiApp.userConfig. Each test builds RegV3Activity, moves between the pages of its
 * view pager, fills in the fields, and clicks buttons through click, which finds them with
 * findInPages. HomeWait.until waits for the asynchronous server round trip before the test reads
 * store rows. The email test also calls assertSession, which checks that one session row exists
 * for the new user and that its ssid is the one saved on the device.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

import java.util.List;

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

/**
 * Registering by email and by mobile number (with the code the server sends), against the server
 * stand-in: the new user is stored there and signed in on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class AccountRegisterTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() {
        store = stub.server.store;
        // Fetching the application creates it now, because LazyApplication defers that;
        // PaiApp.userConfig is read later in the test.
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerByEmailSignsTheNewUserIn() throws Exception {
        RegV3Activity activity = Robolectric.buildActivity(RegV3Activity.class).setup().get();
        // right_page moves the pager to the email page, which is page index 1.
        activity.findViewById(R.id.right_page).performClick();
        assertEquals(1, activity.currentPage);

        // a password shorter than 6 characters is refused before anything is sent
        activity.emailEdit.setText("xiaomei@mail.example");
        activity.nickEdit.setText("小美");
        activity.passwordEdit.setText("123");
        click(activity, R.id.reg_btn);
        assertEquals("密码长度不能少于6个字符", ShadowToast.getTextOfLatestToast());
        // The short password is refused on the device, so no user row reaches the store.
        assertTrue(store.rows("user").isEmpty());

        activity.passwordEdit.setText("secret99");
        click(activity, R.id.reg_btn);
        // Registration completes asynchronously, and the activity finishes only after the reply
        // has been handled, so finishing is the signal to wait for.
        HomeWait.until(activity::isFinishing);
        // The email becomes the user's name column, and the stored UserId must equal the id the
        // app saved as the logged-in user.
        JSONObject user = store.rows("user", "name", "xiaomei@mail.example").get(0);
        assertEquals("小美", user.getString("Nick"));
        assertEquals(user.getString("UserId"), PaiApp.userConfig.getUserId());
        assertSession(user.getString("UserId"));
    }

    @Test
    public void registerByPhoneAfterTheLinkNeedsTheCodeTheServerSent() throws Exception {
        RegV3Activity activity = Robolectric.buildActivity(RegV3Activity.class).setup().get();
        // from the email page, the 用手机注册 link turns back to the phone page
        activity.findViewById(R.id.right_page).performClick();
        findInPages(activity, R.id.to_phone).performClick();
        // The link leads back to page 0, where the phone fields live.
        assertEquals(0, activity.currentPage);
        EditText phone = (EditText) findInPages(activity, R.id.phone_num);
        phone.setText("13800138000");
        click(activity, R.id.reg_send_sms_code);
        HomeWait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the smscode row the server stored, so the test never needs to know
        // how codes are made.
        String code = store.rows("smscode", "phone", "13800138000").get(0).getString("code");

        ((EditText) findInPages(activity, R.id.phone_nickname)).setText("阿强");
        ((EditText) findInPages(activity, R.id.passwordHided)).setText("secret99");
        EditText codeEdit = (EditText) findInPages(activity, R.id.reg_sms_code);
        // This picks a code that must differ from the stored one: if the server sent 00000 the
        // wrong code is 11111, otherwise it is 00000.
        codeEdit.setText(code.equals("00000") ? "11111" : "00000");
        click(activity, R.id.reg_send_sms);
        HomeWait.until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code creates no user.
        assertTrue(store.rows("user").isEmpty());

        codeEdit.setText(code);
        click(activity, R.id.reg_send_sms);
        HomeWait.until(activity::isFinishing);
        JSONObject user = store.rows("user", "name", "13800138000").get(0);
        assertEquals("13800138000", user.getString("phone"));
        assertEquals(user.getString("UserId"), PaiApp.userConfig.getUserId());
        // Once registration accepts the code, its smscode row is marked used.
        assertTrue(store.rows("smscode", "phone", "13800138000").get(0).getBoolean("used"));
    }

    private void assertSession(String uid) {
        // Exactly one session must exist for the uid, and its ssid must be what userConfig keeps.
        List<JSONObject> sessions = store.rows("session", "uid", uid);
        assertEquals(1, sessions.size());
        assertEquals(sessions.get(0).optString("ssid"), PaiApp.userConfig.getSsid());
    }

    private static void click(RegV3Activity activity, int id) {
        // the pager's pages are not laid out on screen, so their buttons are clicked directly,
        // as long as they are shown
        Button button = (Button) findInPages(activity, id);
        // Asserting isShown fails the test when the button's page or an ancestor is hidden, which
        // performClick alone would not notice.
        assertTrue(button.isShown());
        button.performClick();
    }

    /**
     * This first searches each page view the pager holds as a child, then falls back to the whole
     * activity, which can return null if the id is nowhere.
     */
    private static android.view.View findInPages(RegV3Activity activity, int id) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View found = pager.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return activity.findViewById(id);
    }
}

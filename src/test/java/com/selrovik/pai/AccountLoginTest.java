/*
 * One test takes a single LoginActivity through three submits against the user row it seeds: a
 * blank password, a wrong one and the right one. It then signs out from MessageSettingActivity
 * through its confirmation ListDialog. assertSession checks that exactly one session row exists
 * for the user and that its ssid is the one the app saved.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.selrovik.pai.data.UserBean;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.ListDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with an account stored on the server stand-in (empty fields and a wrong password
 * refused) and signing out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class AccountLoginTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() {
        store = stub.server.store;
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPasswordThenSignsOut() throws Exception {
        store.insert("user", new JSONObject().put("UserId", "21").put("UserName", "老王").put("Nick", "老王")
                .put("name", "laowang@mail.example").put("pwd", "right-pwd").put("Avatar", "").put("Sign", ""));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.accountEdit.setText("laowang@mail.example");
        // Two spaces get the empty-fields toast, so whitespace-only input counts as empty; the
        // check needs no wait because it answers before any request.
        login.passwordEdit.setText("  ");
        login.findViewById(R.id.butt_commit).performClick();
        assertEquals("用户名或密码为空", ShadowToast.getTextOfLatestToast());

        login.passwordEdit.setText("wrong-pwd");
        login.findViewById(R.id.butt_commit).performClick();
        // The wrong-password toast comes only after the server replies, hence the wait.
        HomeWait.until(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in creates no session row.
        assertTrue(store.rows("session").isEmpty());

        login.passwordEdit.setText("right-pwd");
        login.findViewById(R.id.butt_commit).performClick();
        // The activity finishing marks a successful sign-in.
        HomeWait.until(login::isFinishing);
        assertEquals("21", PaiApp.userConfig.getUserId());
        assertSession("21");

        // signing out from the settings screen clears the user on this device
        Bundle extras = new Bundle();
        extras.putParcelable("userInfo", new UserBean());
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageSettingActivity.class).putExtras(extras)).setup().get();
        // quit_bt opens a confirmation dialog; the latest dialog is that ListDialog, and its
        // confirm button signs out.
        settings.findViewById(R.id.quit_bt).performClick();
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();
        // Signing out finishes the screen right after the confirm click, so no wait is needed.
        assertTrue(settings.isFinishing());
        assertEquals("", PaiApp.userConfig.getSsid());
        // When signed out the user id reads as the string 0 and the session id as empty.
        assertEquals("0", PaiApp.userConfig.getUserId());
    }

    /**
     * Exactly one session row for uid, and its ssid matches the one stored on the device.
     */
    private void assertSession(String uid) {
        List<JSONObject> sessions = store.rows("session", "uid", uid);
        assertEquals(1, sessions.size());
        assertEquals(sessions.get(0).optString("ssid"), PaiApp.userConfig.getSsid());
    }
}

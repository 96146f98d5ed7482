/*
 * Drives MyUserInfoActivity for user 41 and checks what the StubServerRule store holds afterwards.
 * The three edits are the gender sheet, the industry dialog and a finished avatar crop. Each test
 * calls open() first: it binds store, seeds the user row and login id, and launches the screen
 * with a UserInfoData parcel. A saved change is detected by waiting for the change_success toast.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.pai.config.AppPaths;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.ExpandableDialog;

import java.io.File;
import java.nio.file.Files;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Editing my info against the server stand-in: the gender and the industry picked and the avatar
 * uploaded are saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class MyUserInfoTest {
    /**
     * Wraps each test, and stub.server.store holds the user row that every assertion reads back.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    /**
     * Must be the first call of each test, since it also assigns store.
     */
    private MyUserInfoActivity open() throws Exception {
        store = stub.server.store;
        // Builds the lazily loaded application before PaiApp.userConfig is used.
        RuntimeEnvironment.getApplication();
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花").put("Nick", "阿花"));
        PaiApp.userConfig.setLoginUserId("41");
        // my profile as the home tab read it from Wo.getMyInfo
        UserInfoData me = new UserInfoData(new JSONObject().put("UserId", 41).put("UserName", "阿花").toString());
        Bundle extras = new Bundle();
        // The screen reads the profile from the "userinfo" parcelable extra.
        extras.putParcelable("userinfo", me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUserInfoActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MyUserInfoActivity.class, intent).setup().get();
    }

    @Test
    public void genderAndIndustryAreSavedOnTheServer() throws Exception {
        MyUserInfoActivity info = open();
        // Read before any click, so the toast waits below compare against the screen's own
        // resource text.
        String saved = info.getString(R.string.change_success);

        info.genderLayout.performClick();
        ListView genders = ((ActionSheetDialog) ShadowDialog.getLatestDialog()).getListView();
        // Worked case: the item at position 1 is saved as Gender 1, both in the store row and in
        // the user info cached by userConfig.
        genders.performItemClick(null, 1, 1);
        HomeWait.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.rows("user", "UserId", "41").get(0).getInt("Gender"));
        assertEquals(1, new JSONObject(PaiApp.userConfig.getUserInfo()).getInt("Gender"));

        // Without the reset, the wait below would match the toast left by the gender change.
        ShadowToast.reset();
        info.industryLayout.performClick();
        ExpandableListView industries = ((ExpandableDialog) ShadowDialog.getLatestDialog()).getExpandableListView();
        // Group 0 must be expanded so its children get flat list positions. Position 1 is then the
        // first child after the group header, with id 101.
        industries.expandGroup(0);
        // the first industry of the first category
        industries.performItemClick(null, 1, 101);
        HomeWait.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, store.rows("user", "UserId", "41").get(0).getInt("IndustryId"));
        // The industry label joins the category name and the industry name.
        assertEquals("互联网 软件开发", ((TextView) info.findViewById(R.id.industry)).getText().toString());
    }

    @Test
    public void croppedAvatarIsUploadedAndBecomesMine() throws Exception {
        MyUserInfoActivity info = open();
        // The crop result is read from avatar_tmp.jpg under AppPaths.BASE_DIR, so the file has to
        // exist before the result arrives.
        File cropped = new File(AppPaths.BASE_DIR + "avatar_tmp.jpg");
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[] {1, 2, 3, 4});

        // request code 2 is the finished crop
        info.onActivityResult(2, Activity.RESULT_OK, null);
        // The temporary file is deleted once the upload finishes, which is what this wait detects.
        HomeWait.until(() -> !cropped.exists());
        String avatar = store.rows("user", "UserId", "41").get(0).getString("Avatar");
        assertTrue(avatar.startsWith("http://img.pai.example/avatar/"));
        // The screen's userInfo takes the same avatar URL that the server stored.
        assertEquals(avatar, info.userInfo.avatar);
    }
}

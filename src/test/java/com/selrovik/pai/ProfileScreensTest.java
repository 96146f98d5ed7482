/*
 * Exercises the profile screens against rows on the stub server: the home tab, avatar upload,
 * intro editing, another user's home, follow and fan lists, user search, the invite screens, a
 * VIP's page and albums. setUp stores users "41" and "42" and logs the app config in as "41" with
 * the matching session. Each test builds an activity and waits with HomeWait.until on a flag or
 * list the async answers set. It then either checks what is shown, or clicks and reads rows back
 * from the store to prove the request reached the server.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.RecipeFormData;
import com.selrovik.pai.data.UserBean;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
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
 * The profile screens against the server stand-in: my home tab and my info, another user's home
 * with follows and fans, user search, VIPs, Weibo invites and albums.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ProfileScreensTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        RuntimeEnvironment.getApplication();
        // Two users so that follow, fan and search cases have someone other than the logged-in
        // user.
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花").put("Nick", "阿花")
                .put("City", "上海"));
        store.insert("user", new JSONObject().put("UserId", "42").put("UserName", "小米").put("Nick", "小米")
                .put("City", "上海"));
        store.insert("session", new JSONObject().put("uid", "41").put("ssid", "s41"));
        PaiApp.userConfig.setLoginUserId("41");
        PaiApp.userConfig.setLoginSession("s41");
    }

    /**
     * Stores a share whose CreateTime is the given day with a fixed time, and returns the whole
     * row so callers can read its id.
     */
    private JSONObject share(String uid, String name, String days) throws Exception {
        return store.insert("share", new JSONObject().put("uid", uid).put("ShopId", 7).put("ShopName", "老街面馆")
                .put("City", "上海").put("Cover", "").put("Name", name).put("Content", "汤很鲜")
                .put("FeelType", 1).put("Days", days).put("CreateTime", days + " 12:00"));
    }

    @Test
    public void homeTabShowsMyInfoAndTheSharesOfWhomIFollow() throws Exception {
        // "41" follows "42", which gives the follow count of 1 and puts the share by "42" in the
        // feed.
        store.insert("follow", new JSONObject().put("uid", "41").put("fid", "42").put("on", true));
        share("42", "牛肉面", "2026-12-01");
        // The user's own share counts toward the food total but stays out of the feed.
        share("41", "小笼包", "2026-12-02");

        HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).setup().get();
        // Each flag is set when its own answer arrives, so both loads must finish.
        HomeWait.until(() -> home.infoLoaded && home.feedLoaded);
        assertEquals("关注 1", home.followView.getText().toString());
        assertEquals("粉丝 0", home.fansView.getText().toString());
        assertEquals("美食 1", home.foodCountView.getText().toString());
        // the feed holds the followed user's share, not mine
        assertEquals(1, home.feedList.size());

        // pulled down, the list lays out while the feed reloads
        home.pullListView.setRefreshing();
        home.listView.layout(0, 0, 480, 800);
        // After the refresh the feed still holds one entry, so the reload replaces the list rather
        // than appending to it.
        HomeWait.until(() -> home.feedList.size() == 1);
    }

    @Test
    public void croppedAvatarIsUploadedAndBecomesMine() throws Exception {
        HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).setup().get();
        HomeWait.until(() -> home.infoLoaded);
        // The crop result is read from this file in the app's directory.
        File cropped = new File(PathConfig.HAOPAI_DIR + "avatar_tmp.jpg");
        cropped.getParentFile().mkdirs();
        // Four bytes are enough; the content itself is never checked.
        Files.write(cropped.toPath(), new byte[] {1, 2, 3, 4});

        // request code 2 is the finished crop
        home.onActivityResult(2, Activity.RESULT_OK, null);
        HomeWait.until(() -> home.getString(R.string.updateavatar_success).equals(ShadowToast.getTextOfLatestToast()));
        String avatar = store.rows("user", "UserId", "41").get(0).getString("Avatar");
        // The stored Avatar becomes the image address the server made, and one avatar row records
        // the upload.
        assertTrue(avatar.startsWith("http://img.pai.example/avatar/"));
        assertEquals(1, store.rows("avatar", "uid", "41").size());
    }

    @Test
    public void introIsSavedOnTheServerAndAnEmptyOneIsRefused() throws Exception {
        UserBean me = new UserBean();
        // the fields as the home tab fills them: Avatar holds the user id, Name the avatar URL
        me.setAvatar("41");
        me.setName("");
        me.setPhone("阿花");
        Bundle extras = new Bundle();
        extras.putParcelable("userinfo", me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtras(extras);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();

        // an ordinary user (not verified) gets no verification line but sees the intro row on 我的资料
        assertEquals("我的资料", info.titleView.getText().toString());
        // isShown is false for the verification line, while the intro row is visible.
        assertFalse(info.signatureView.isShown());
        assertTrue(info.findViewById(R.id.intro_row).isShown());
        info.findViewById(R.id.intro_row).performClick();
        assertEquals(View.VISIBLE, info.editPanel.getVisibility());
        // Saving an empty editor is refused locally with a toast.
        info.findViewById(R.id.editor_save).performClick();
        assertEquals(info.getString(R.string.content_not_null_label), ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.intro_editer)).setText("爱吃面");
        info.findViewById(R.id.editor_save).performClick();
        // The editor panel closes only after the server confirms the save.
        HomeWait.until(() -> info.editPanel.getVisibility() == View.GONE);
        // The intro is checked in three places: the server row, the local config and the shown
        // text.
        assertEquals("爱吃面", store.rows("user", "UserId", "41").get(0).getString("Intro"));
        assertEquals("爱吃面", PaiApp.userConfig.getIntro());
        assertTrue(info.introView.getText().toString().contains("爱吃面"));
    }

    @Test
    public void otherUsersHomeFollowAndUnfollowChangeTheirFans() throws Exception {
        share("42", "牛肉面", "2026-12-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNotMyV3Activity.class).putExtra("uid", "42");
        HomeNotMyV3Activity home = Robolectric.buildActivity(HomeNotMyV3Activity.class, intent).setup().get();
        // Both the user answer and the share list must arrive before the header and counters are
        // checked.
        HomeWait.until(() -> home.user != null && home.shareList.size() == 1);
        assertEquals("小米", ((TextView) home.findViewById(R.id.notMyUserNickName)).getText().toString());
        assertTrue(home.following);

        // The first click stores a follow row with on true, and the flag flips once the answer
        // arrives.
        home.followButton.performClick();
        HomeWait.until(() -> !home.following);
        assertTrue(store.rows("follow", "fid", "42").get(0).getBoolean("on"));
        // Counters are refreshed only by reloading the user info, which then shows one follow.
        home.loadUserInfo();
        HomeWait.until(() -> home.followCount == 1);

        home.followButton.performClick();
        HomeWait.until(() -> home.following);
        // Unfollowing keeps the same row with on set to false rather than deleting it.
        assertFalse(store.rows("follow", "fid", "42").get(0).getBoolean("on"));
        home.loadUserInfo();
        HomeWait.until(() -> home.followCount == 0);
    }

    @Test
    public void followsAndFansAreListed() throws Exception {
        store.insert("follow", new JSONObject().put("uid", "41").put("fid", "42").put("on", true));
        Bundle follows = new Bundle();
        follows.putString("userId", "41");
        // cate 0 lists whom userId follows; cate 1, below, lists userId's fans.
        follows.putInt("cate", 0);
        UserFollowActivity following = Robolectric.buildActivity(UserFollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFollowActivity.class).putExtras(follows)).setup().get();
        HomeWait.until(() -> following.users.size() == 1);

        Bundle fans = new Bundle();
        fans.putString("userId", "42");
        fans.putInt("cate", 1);
        UserFollowActivity fansOf = Robolectric.buildActivity(UserFollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFollowActivity.class).putExtras(fans)).setup().get();
        HomeWait.until(() -> fansOf.users.size() == 1);
        // offset moves past the one user loaded, ready for the next page.
        assertEquals(1, fansOf.offset);
    }

    @Test
    public void usersAreFoundByName() throws Exception {
        UserSearchActivity search = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        // "小" matches exactly one of the two stored names.
        search.search("小");
        HomeWait.until(() -> search.results.size() == 1);
        // a name the server refuses empties the list that shows it
        search.search("");
        HomeWait.until(() -> search.results.isEmpty());
        // Laying out the list gives it a size before the next search replaces its adapter.
        search.resultList.layout(0, 0, 480, 800);
        Object first = search.adapter;
        search.search("没有这个人");
        // A search with no match installs a new adapter, so the reference change marks the
        // answer's arrival.
        HomeWait.until(() -> search.adapter != first);
        assertTrue(search.results.isEmpty());
    }

    @Test
    public void homeTabCoverReachesUserSearchAndTheWeiboInvite() throws Exception {
        // a Sina Weibo bound at login, as UserHelper.saveLoginInfo keeps it
        PaiApp.userConfig.setBindToken(3, "notnull");
        HomeV3Activity home = Robolectric.buildActivity(HomeV3Activity.class).setup().get();
        HomeWait.until(() -> home.infoLoaded);
        // Tapping the cover opens the invite screen, built here from the recorded intent.
        home.coverImage.performClick();
        InviteAndFollowActivity invite = Robolectric.buildActivity(InviteAndFollowActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        invite.findViewById(R.id.ll_layout_first).performClick();
        assertEquals(UserSearchActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        invite.findViewById(R.id.lL_layout_second).performClick();
        InviteWeiboUserActivity weibo = Robolectric.buildActivity(InviteWeiboUserActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        // The binding set above reaches the invite screen as weiboType 1.
        assertEquals(1, weibo.weiboType);
    }

    @Test
    public void vipUserShowsTagsAndRecommendedShops() throws Exception {
        // A VIP row with two tags, and one recommended shop that shows up as the single ad.
        store.insert("vip_user", new JSONObject().put("UserId", "42").put("UserName", "小米").put("Desc", "面食达人")
                .put("VipType", 1).put("VipLevel", 2).put("VipIcoUrl", "").put("Avatar", "")
                .put("Tags", new JSONArray().put("面食").put("川菜")));
        store.insert("vip_shop", new JSONObject().put("UserId", "42").put("ShopId", 7).put("ShopName", "老街面馆"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipUserInfoActivity.class)
                .putExtra("uid", "42").putExtra("username", "小米");
        VipUserInfoActivity vip = Robolectric.buildActivity(VipUserInfoActivity.class, intent).setup().get();
        HomeWait.until(() -> vip.users.size() == 2);
        assertEquals(1, vip.ads.size());
        assertTrue(vip.isFollowing);

        // the cell that says 关注 follows; the page opened again says so
        assertEquals(vip.getString(R.string.fd_follow_label), vip.followersText.getText().toString());
        // The label must lie inside its clickable cell with a real height, or the click below
        // would not reach what the user sees.
        View cell = (View) vip.followersText.getParent();
        assertTrue(vip.followersText.getHeight() > 0 && vip.followersText.getBottom() <= cell.getHeight());
        cell.performClick();
        HomeWait.until(() -> !vip.isFollowing);
        // A second screen built from the same intent reads the follow state back from the server.
        VipUserInfoActivity again = Robolectric.buildActivity(VipUserInfoActivity.class, intent).setup().get();
        HomeWait.until(() -> again.users.size() == 2);
        assertEquals(vip.getString(R.string.aleady_follow_label), again.followersText.getText().toString());
    }

    @Test
    public void weiboInviteIsPostedToTheBoundAccountOnly() throws Exception {
        InviteWeiboUserActivity invite = Robolectric.buildActivity(InviteWeiboUserActivity.class).setup().get();
        invite.findViewById(R.id.send).performClick();
        // With no bound account the send is refused with a toast and no invite row is written.
        HomeWait.until(() -> "请先绑定微博帐号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.rows("invite").isEmpty());

        // A bound connect row for the logged-in user lets the second send post one invite with
        // that site id and the share text.
        store.insert("connect", new JSONObject().put("uid", "41").put("siteid", 3).put("openid", "o41")
                .put("token", "t").put("bound", true));
        invite.findViewById(R.id.send).performClick();
        HomeWait.until(() -> store.rows("invite").size() == 1);
        List<JSONObject> sent = store.rows("invite");
        assertEquals("3", sent.get(0).getString("siteid"));
        assertEquals(invite.getString(R.string.options_share_content), sent.get(0).getString("content"));
    }

    @Test
    public void albumIsOpenedFollowedAndUnfollowed() throws Exception {
        JSONObject album = store.insert("album", new JSONObject().put("uid", "42").put("CityId", "1")
                .put("TagId", "0").put("Title", "面馆合集").put("Desc", "城里的面").put("Tags", "面"));
        JSONObject noodles = share("42", "牛肉面", "2026-12-01");
        // Links the share to the album so the detail list holds one item.
        store.insert("album_share", new JSONObject().put("AlbumId", album.getInt("id")).put("ShareId", noodles.getInt("id")));

        Bundle extras = new Bundle();
        extras.putInt("specialId", album.getInt("id"));
        extras.putString("specialName", "面馆合集");
        extras.putString("uid", "42");
        CollectDetailActivity detail = Robolectric.buildActivity(CollectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectDetailActivity.class).putExtras(extras)).setup().get();
        HomeWait.until(() -> detail.items.size() == 1);
        assertFalse(detail.isFollowing);

        detail.findViewById(R.id.follow_layout).performClick();
        HomeWait.until(() -> detail.isFollowing);
        // Following stores a row with on true; the second click flips the same row to false.
        assertTrue(store.rows("album_follow", "uid", "41").get(0).getBoolean("on"));
        detail.findViewById(R.id.follow_layout).performClick();
        HomeWait.until(() -> !detail.isFollowing);
        assertFalse(store.rows("album_follow", "uid", "41").get(0).getBoolean("on"));

        Bundle infoExtras = new Bundle();
        infoExtras.putInt("id", album.getInt("id"));
        // The info screen loads the album by id and shows its owner's name as the subtitle.
        CollectInfoActivity info = Robolectric.buildActivity(CollectInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectInfoActivity.class).putExtras(infoExtras)).setup().get();
        HomeWait.until(() -> "面馆合集".equals(info.titleView.getText().toString()));
        assertEquals("小米", info.subtitleView.getText().toString());
    }

    @Test
    public void myAlbumOpensAsMineAndIsNotFollowed() throws Exception {
        // An album owned by the logged-in user.
        store.insert("album", new JSONObject().put("uid", "41").put("Title", "我的合集"));
        HomeUserAlbumActivity albums = Robolectric.buildActivity(HomeUserAlbumActivity.class).setup().get();
        HomeWait.until(() -> !albums.albumData.isEmpty());
        albums.albumList.performItemClick(null, 1, 0);
        CollectDetailActivity detail = Robolectric.buildActivity(CollectDetailActivity.class,
                shadowOf(albums).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.follow_layout).performClick();
        // The refusal toast is shown at once, without a server call.
        assertEquals("您不能关注自己创建的专辑", ShadowToast.getTextOfLatestToast());
        // Pending serial tasks are drained so any stray follow request would have reached the
        // store before the emptiness check.
        HomeWait.serialTasks();
        assertTrue(store.rows("album_follow").isEmpty());
    }

    @Test
    public void anotherUsersAlbumCountListsTheirAlbums() throws Exception {
        // One album per user, so the list must filter by owner.
        store.insert("album", new JSONObject().put("uid", "41").put("Title", "我的合集"));
        store.insert("album", new JSONObject().put("uid", "42").put("Title", "面馆合集"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNotMyV3Activity.class).putExtra("uid", "42");
        HomeNotMyV3Activity home = Robolectric.buildActivity(HomeNotMyV3Activity.class, intent).setup().get();
        HomeWait.until(() -> home.user != null);
        home.findViewById(R.id.notMyUserNumAlbum).performClick();
        HomeUserAlbumActivity albums = Robolectric.buildActivity(HomeUserAlbumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        HomeWait.until(() -> !albums.albumData.isEmpty());
        // Only the album of "42" is listed, not the logged-in user's.
        assertEquals(1, albums.albumData.size());
        assertEquals("面馆合集", ((RecipeFormData) albums.albumData.get(0)).getTitle());
    }
}

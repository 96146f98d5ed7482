/*
 * Drives the message tab, the private chat screen and the notice pull service under Robolectric,
 * signed in as user 7. setUp sets the login on the client and records a matching session row. Each
 * test seeds notices and messages into the StubServerRule store through the notice and message
 * helpers. It then clicks through the screens and confirm dialogs and waits on HomeWait.until for
 * asynchronous loads. Finally it checks both the screen fields and the flags the store rows carry.
 * setUp must run before either helper, since it binds store to the rule's server.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.selrovik.common.util.PfUtil;
import com.selrovik.pai.data.MessageBean;
import com.selrovik.pai.data.MsgInnerBean;
import com.selrovik.pai.services.PullMessageService;
import com.selrovik.stubserver.MessageApi;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The message tab, a private chat and the notice pull, signed in as user 7, against the server
 * stand-in holding the notices and messages the test stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class MessageScreensTest {
    /**
     * As a JUnit rule it wraps every test, and its server's store is where all seeded rows and
     * every later server write are read back from.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Bound in setUp. The notice and message helpers and the assertions all go through it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // Forces the application, which LazyLoad.ON defers, to be built before PaiApp.userConfig
        // is touched.
        RuntimeEnvironment.getApplication();
        PaiApp.userConfig.setLoginUserId("7");
        PaiApp.userConfig.setLoginSession("s7");
        // Mirrors the login set just above, so the store holds a session for user 7 under the same
        // ssid.
        store.insert("session", new JSONObject().put("uid", "7").put("ssid", "s7"));
        // Users 8 and 9 are the senders of the seeded notices and messages. Empty avatars keep
        // rows free of image URLs.
        store.insert("user", new JSONObject().put("UserId", "8").put("UserName", "小林").put("Avatar", ""));
        store.insert("user", new JSONObject().put("UserId", "9").put("UserName", "阿梅").put("Avatar", ""));
    }

    @Test
    public void messageTabListsNoticesAndConversationsAndClearsThem() throws Exception {
        // A type 2 notice carries the liked share's id and name in its content, while the type 4
        // notice below carries only the follower.
        notice(2, "小林 喜欢了你的美食", new JSONObject().put("UserName", "小林").put("Uid", 8).put("ShareId", 31).put("Name", "红烧肉"));
        notice(4, "阿梅 关注了你", new JSONObject().put("UserName", "阿梅").put("Uid", 9));
        // Two messages in the conversation between 7 and 8, one each way, plus one from user 9, so
        // user 7 ends up with two conversations.
        message("8", "7", "你好");
        message("7", "8", "在吗");
        message("9", "7", "周末一起吃饭");

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        HomeWait.until(() -> activity.noticeData.size() == 2);
        // the badge sums the unread notices and messages the server counts
        TextView badge = (TextView) activity.findViewById(R.id.number_indicator);
        // Worked number: 2 notices plus the 2 messages addressed to user 7 give 4. The message
        // user 7 sent is not counted.
        HomeWait.until(() -> "4".equals(badge.getText().toString()));
        // The notice stored last is listed first.
        assertEquals("阿梅 关注了你", ((com.selrovik.pai.data.MessageData) activity.noticeData.get(0)).getContent().toString());

        // Switches the screen from the notice list to the conversation list.
        activity.findViewById(R.id.email_btn).performClick();
        HomeWait.until(() -> activity.messageData.size() == 2);
        // The conversation with user 9 comes first because its message was stored last. Its
        // subtitle is that last message's text.
        MessageBean latest = (MessageBean) activity.messageData.get(0);
        assertEquals("阿梅", latest.getUsername());
        assertEquals("周末一起吃饭", latest.getSubtitle());

        // clearing the private messages hides them from user 7 only
        confirmClear(activity);
        // The clear dialog was confirmed by confirmClear just before, and the list empties once
        // the server call returns.
        HomeWait.until(() -> activity.messageData.isEmpty());
        // Every message row gets the cleared_7 flag, including the one user 7 sent.
        assertTrue(store.rows("message").stream().allMatch(m -> m.optBoolean("cleared_7")));
        // No row is flagged for user 8, so that user's side of the conversation is untouched.
        assertTrue(store.rows("message").stream().noneMatch(m -> m.optBoolean("cleared_8")));

        // Back to the notice list, so the clear button now applies to notices rather than
        // messages.
        activity.findViewById(R.id.number_btn).performClick();
        confirmClear(activity);
        HomeWait.until(() -> activity.noticeData.isEmpty());
        assertTrue(store.rows("notice").stream().allMatch(n -> n.optBoolean("cleared_7")));
    }

    /**
     * Only for this test, the RealTabShadows classes replace Robolectric's default shadows for
     * these tab and activity types.
     */
    @Test
    @Config(shadows = {RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
            RealTabShadows.RealTabSpec.class, RealTabShadows.TabScreens.class})
    public void leavingTheMessageTabMarksItsNoticesRead() throws Exception {
        notice(4, "阿梅 关注了你", new JSONObject().put("UserName", "阿梅").put("Uid", 9));
        IndexTabActivity tabs = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        TabWidget widget = tabs.getTabHost().getTabWidget();
        // Index 3 is the message tab. Its hosted activity is then fetched from the local activity
        // manager under the tag "message".
        widget.getChildTabViewAt(3).performClick();
        MessageActivity activity = (MessageActivity) tabs.getLocalActivityManager().getActivity("message");
        HomeWait.until(() -> activity.noticeData.size() == 1);

        // choosing another tab pauses the message screen, which marks what it showed as read
        widget.getChildTabViewAt(1).performClick();
        // Checked with no wait after the tab click, so the flags change and the hidden badge must
        // already be applied when the switch returns.
        assertEquals(2, ((com.selrovik.pai.data.MessageData) activity.noticeData.get(0)).getFlags());
        assertEquals(View.GONE, activity.findViewById(R.id.number_indicator).getVisibility());
        // The message tab's icon still has a drawable after the badge is hidden.
        assertNotNull(((ImageView) widget.getChildTabViewAt(3).findViewById(R.id.index_tab_item_img)).getDrawable());
    }

    @Test
    public void chatLoadsTheConversationSendsAndDeletesIt() throws Exception {
        // The returned mid names the 7–8 conversation. The next message reuses it because the
        // helper matches the pair in either direction.
        String mid = message("8", "7", "你好");
        message("7", "8", "在吗");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgChatActivity.class)
                .putExtra("username", "小林").putExtra("userid", "8").putExtra("mid", mid).putExtra("from", "msg");
        MsgChatActivity activity = Robolectric.buildActivity(MsgChatActivity.class, intent).setup().get();
        HomeWait.until(() -> activity.messages.size() == 2);
        // The chat lists oldest first, so index 1 is user 7's own later message.
        assertEquals("在吗", ((MsgInnerBean) activity.messages.get(1)).getSubtitle());

        // an empty message is not sent
        EditText input = (EditText) activity.findViewById(R.id.msg_input);
        // Whitespace only, so the screen must trim the input before its emptiness check.
        input.setText("  ");
        activity.findViewById(R.id.msg_send_button).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
        // Lets queued background work run, so the count below would reflect a send request had one
        // been made.
        HomeWait.serialTasks();
        assertEquals(2, store.rows("message").size());

        input.setText("晚上见");
        activity.findViewById(R.id.msg_send_button).performClick();
        HomeWait.until(() -> activity.messages.size() == 3);
        List<JSONObject> sent = store.rows("message", "Msg", "晚上见");
        assertEquals(1, sent.size());
        // The recipient comes from the userid extra of the intent.
        assertEquals("8", sent.get(0).getString("touid"));
        // The input is cleared once the send succeeds.
        assertEquals("", input.getText().toString());

        // the other user's reply reaches the server; a pull-down lists it
        message("8", "7", "好的");
        // setRefreshing triggers the pull-down load, which appends the new reply at the end of the
        // list.
        activity.refreshList.setRefreshing();
        HomeWait.until(() -> activity.messages.size() == 4);
        assertEquals("好的", ((MsgInnerBean) activity.messages.get(3)).getSubtitle());

        // the menu deletes this conversation for user 7
        activity.findViewById(R.id.action_button).performClick();
        // The action button opens a menu dialog, and its confirm button deletes the conversation.
        Dialog menu = ShadowDialog.getLatestDialog();
        ((Button) menu.findViewById(R.id.dialog_pic_confirm)).performClick();
        HomeWait.until(() -> activity.messages.isEmpty());
        // All message rows belong to this one conversation, so every one of them carries
        // cleared_7.
        assertTrue(store.rows("message").stream().allMatch(m -> m.optBoolean("cleared_7")));
    }

    @Test
    public void pullServicePostsANewNotice() throws Exception {
        // Hours -1 and 23 bound the pull window around every hour of the day, so the test does not
        // depend on when it runs.
        PfUtil.getInstance().putInt("pull_start_hour", -1);
        PfUtil.getInstance().putInt("pull_end_hour", 23);
        notice(4, "小林 关注了你", new JSONObject().put("UserName", "小林").put("Uid", 8));

        // Only create() is called, so the pull starts from service creation without any start
        // command.
        Robolectric.buildService(PullMessageService.class).create();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        HomeWait.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The notification's ticker text is the notice's text.
        assertEquals("小林 关注了你", posted.tickerText.toString());
        // Pulling flags the notice as pulled but leaves it unread.
        assertTrue(store.rows("notice").get(0).optBoolean("pulled"));
        assertFalse(store.rows("notice").get(0).optBoolean("read"));
    }

    /**
     * Requires the clear button to be visible first. The confirm button is taken from the latest
     * dialog, which the clear click just opened.
     */
    private void confirmClear(MessageActivity activity) {
        assertEquals(View.VISIBLE, activity.clearButton.getVisibility());
        activity.clearButton.performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.choice_confirm)).performClick();
    }

    /** A notice for user 7, recorded as the server records a like or a follow. */
    private void notice(int type, String text, JSONObject content) throws Exception {
        // The recipient is always user 7. type and content pass through unchanged to
        // MessageApi.notice.
        MessageApi.notice(store, "7", type, text, content);
    }

    /** A private message in the two users' conversation; returns its mid. */
    private String message(String from, String to, String text) throws Exception {
        // Scans every conversation row for this pair in either direction. If more than one
        // matches, the last one wins.
        String mid = null;
        for (JSONObject c : store.rows("conversation")) {
            if (c.getString("a").equals(from) && c.getString("b").equals(to)
                    || c.getString("a").equals(to) && c.getString("b").equals(from)) {
                mid = c.getString("id");
            }
        }
        // No conversation yet, so one is created with the sender as "a" and its store id becomes
        // the mid.
        if (mid == null) {
            mid = store.insert("conversation", new JSONObject().put("a", from).put("b", to)).getString("id");
        }
        // Every message gets the same fixed CreateTime, so any ordering the screens show does not
        // come from differing times.
        store.insert("message", new JSONObject().put("mid", mid).put("fromuid", from).put("touid", to)
                .put("Msg", text).put("CreateTime", "2026-12-15 12:00"));
        return mid;
    }
}

package com.selrovik.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The message tab's notices and private messages, answered from the stored rows (the same rows
 * AccountApi counts and NoticeApi pulls):
 * "notice" {uid (who it is for), type, message, Content {the type's fields: UserName, Uid,
 * ShareId, Name, ShopId, ShopName, ...}, CreateTime, read, pulled, shareid/shopid}, made by
 * {@link #notice}; "message" {mid, fromuid, touid, Msg, CreateTime, read}, one row per private
 * message, mid being the "conversation" row {a, b} of the two users; a user's name and avatar come
 * from the "user" row {UserId, UserName, Avatar}. Clearing hides rows for the one user who clears
 * them (field "cleared_UID"). Lists are paged by offset and limit; "count" is the number of rows
 * before paging.
 */
public final class MessageApi implements StubServer.Module {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(StubServer server) {
        server.api("Notice.getAllNoticeByUid", this::noticeList);
        server.api("Notice.clearAllNotice", this::clearNotices);
        server.api("Message.getListByUid", this::conversationList);
        server.api("Message.getChatList", this::chatList);
        server.api("Message.sendMessage", this::send);
        server.api("Message.clearAllMessage", this::clearConversations);
        server.api("Message.clearOneMessageList", this::clearConversation);
    }

    /**
     * Records a notice of type (the types the app's SystemMessageParser reads) for touid, with
     * the text a pulled notification shows; modules that record likes, comments or follows call
     * this.
     */
    public static JSONObject notice(Store store, String touid, int type, String message, JSONObject content)
            throws Exception {
        JSONObject row = new JSONObject().put("uid", touid).put("type", type).put("message", message)
                .put("Content", content).put("CreateTime", now());
        if (content.has("ShareId")) {
            row.put("shareid", content.getInt("ShareId"));
        }
        if (content.has("ShopId")) {
            row.put("shopid", content.getInt("ShopId"));
        }
        return store.insert("notice", row);
    }

    /** The user's notices, newest first; Status 1 is unread, 2 read (cleared notices are read). */
    private Object noticeList(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        List<JSONObject> notices = visible(call.store().rows("notice", "uid", uid), uid);
        Collections.reverse(notices);
        JSONArray list = new JSONArray();
        for (JSONObject notice : call.page(notices, 20)) {
            list.put(new JSONObject().put("Id", notice.getInt("id")).put("Type", notice.getInt("type"))
                    .put("CreateTime", notice.optString("CreateTime")).put("Status", notice.optBoolean("read") ? 2 : 1)
                    .put("Content", notice.getJSONObject("Content")));
        }
        return new JSONObject().put("count", notices.size()).put("list", list);
    }

    private Object clearNotices(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        synchronized (call.store()) {
            for (JSONObject notice : call.store().rows("notice", "uid", uid)) {
                clear(notice, uid);
            }
        }
        return new JSONObject().put("errormsg", "通知已清空");
    }

    /** One row per conversation the user still sees, the latest message first. */
    private Object conversationList(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        Map<String, List<JSONObject>> byConversation = new LinkedHashMap<String, List<JSONObject>>();
        for (JSONObject message : visible(call.store().rows("message"), uid)) {
            if (uid.equals(message.getString("fromuid")) || uid.equals(message.getString("touid"))) {
                byConversation.computeIfAbsent(message.getString("mid"), k -> new ArrayList<JSONObject>()).add(message);
            }
        }
        List<List<JSONObject>> conversations = new ArrayList<List<JSONObject>>(byConversation.values());
        conversations.sort((a, b) -> last(b).optInt("id") - last(a).optInt("id"));
        JSONArray list = new JSONArray();
        for (List<JSONObject> messages : call.page(conversations, 20)) {
            JSONObject last = last(messages);
            String other = uid.equals(last.getString("fromuid")) ? last.getString("touid") : last.getString("fromuid");
            JSONObject user = user(call, other);
            boolean read = true;
            for (JSONObject message : messages) {
                read &= !uid.equals(message.getString("touid")) || message.optBoolean("read");
            }
            list.put(new JSONObject().put("MessageId", last.getString("mid")).put("LastMsg", last.getString("Msg"))
                    .put("UpdateTime", last.getString("CreateTime")).put("MsgCount", messages.size())
                    .put("UserId", other).put("UserName", user.optString("UserName")).put("Avatar", user.optString("Avatar"))
                    .put("ContactId", Integer.parseInt(other)).put("ContactName", user.optString("UserName"))
                    .put("ContactAvatar", user.optString("Avatar"))
                    .put("LastUserId", Integer.parseInt(last.getString("fromuid"))).put("IsRead", read ? 1 : 0));
        }
        return new JSONObject().put("count", conversations.size()).put("list", list);
    }

    /**
     * The conversation with userid, oldest first; "ext" is its mid, 0 before the first message.
     * What the user is shown here is read from then on.
     */
    private Object chatList(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject conversation = conversation(call, uid, call.need("userid"), false);
        List<JSONObject> messages = conversation == null ? new ArrayList<JSONObject>()
                : visible(call.store().rows("message", "mid", conversation.getInt("id")), uid);
        JSONArray list = new JSONArray();
        synchronized (call.store()) {
            for (JSONObject message : call.page(messages, 20)) {
                JSONObject user = user(call, message.getString("fromuid"));
                list.put(new JSONObject().put("ReplyId", message.getString("id")).put("UserId", message.getString("fromuid"))
                        .put("Avatar", user.optString("Avatar")).put("Msg", message.getString("Msg"))
                        .put("CreateTime", message.getString("CreateTime")));
                if (uid.equals(message.getString("touid"))) {
                    message.put("read", true);
                }
            }
        }
        return new JSONObject().put("count", messages.size()).put("ext", conversation == null ? 0 : conversation.getInt("id"))
                .put("list", list);
    }

    private Object send(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String to = call.need("userid");
        String content = call.need("content");
        JSONObject conversation = conversation(call, uid, to, true);
        call.store().insert("message", new JSONObject().put("mid", conversation.getString("id")).put("fromuid", uid)
                .put("touid", to).put("Msg", content).put("CreateTime", now()));
        return new JSONObject().put("MessageId", conversation.getInt("id"));
    }

    private Object clearConversations(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        synchronized (call.store()) {
            for (JSONObject message : call.store().rows("message")) {
                if (uid.equals(message.getString("fromuid")) || uid.equals(message.getString("touid"))) {
                    clear(message, uid);
                }
            }
        }
        return new JSONObject();
    }

    private Object clearConversation(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject conversation = conversation(call, uid, call.need("userid"), false);
        if (conversation == null) {
            throw new StubServer.Failure("没有这个对话");
        }
        synchronized (call.store()) {
            for (JSONObject message : call.store().rows("message", "mid", conversation.getInt("id"))) {
                clear(message, uid);
            }
        }
        return new JSONObject();
    }

    /** The two users' conversation; made when create, else null when there is none. */
    private static JSONObject conversation(Call call, String uid, String other, boolean create) throws Exception {
        synchronized (call.store()) {
            for (JSONObject row : call.store().rows("conversation")) {
                boolean pair = uid.equals(row.getString("a")) && other.equals(row.getString("b"))
                        || other.equals(row.getString("a")) && uid.equals(row.getString("b"));
                if (pair) {
                    return row;
                }
            }
            return create ? call.store().insert("conversation", new JSONObject().put("a", uid).put("b", other)) : null;
        }
    }

    /** Hidden from uid from now on; what is hidden also counts as read. */
    private static void clear(JSONObject row, String uid) throws Exception {
        row.put("cleared_" + uid, true);
        if (uid.equals(row.optString("touid", row.optString("uid")))) {
            row.put("read", true);
        }
    }

    private static List<JSONObject> visible(List<JSONObject> rows, String uid) {
        List<JSONObject> shown = new ArrayList<JSONObject>();
        for (JSONObject row : rows) {
            if (!row.optBoolean("cleared_" + uid)) {
                shown.add(row);
            }
        }
        return shown;
    }

    private static JSONObject user(Call call, String uid) {
        List<JSONObject> users = call.store().rows("user", "UserId", uid);
        return users.isEmpty() ? new JSONObject() : users.get(0);
    }

    private static JSONObject last(List<JSONObject> messages) {
        return messages.get(messages.size() - 1);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}

package com.selrovik.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comments on any item the app keys by "type" and "itemid" (a shop is type 3, a topic 6, a pick 8
 * or 9...): "comment" rows {type, itemid, uid, Comment, ReplyId, Taste, Serve, Env, PubTime} (ReplyId "0" for
 * a comment on the item itself, as PhotoApi keeps them); a comment's "id" is its Id. The text comes as "content" or "comment", the comment replied to as
 * "cid" or "replyid", the ratings as taste, serve and env. The writer is the signed-in user (uid
 * and ssid), or the user the URL's loguid names.
 */
final class CommentApi implements StubServer.Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.api("Comment.getList", this::list);
        server.api("Comment.addComment", this::add);
    }

    /** The item's comments, newest first. */
    private Object list(Call call) throws Exception {
        List<JSONObject> comments = comments(call, call.need("type"), call.need("itemid"));
        Collections.reverse(comments);
        int offset = call.param("offset") != null ? Integer.parseInt(call.param("offset")) : 0;
        int limit = call.param("limit") != null ? Integer.parseInt(call.param("limit")) : 20;
        JSONArray list = new JSONArray();
        for (JSONObject comment : comments.subList(Math.min(offset, comments.size()), Math.min(offset + limit, comments.size()))) {
            List<JSONObject> users = call.store().rows("user", "UserId", comment.getString("uid"));
            JSONObject user = users.isEmpty() ? new JSONObject() : users.get(0);
            list.put(new JSONObject().put("Id", comment.getInt("id")).put("IsRoot", "0".equals(comment.getString("ReplyId")))
                    .put("Comment", comment.getString("Comment")).put("PubTime", comment.getString("PubTime"))
                    .put("UserId", Integer.parseInt(comment.getString("uid")))
                    .put("UserName", user.optString("UserName", user.optString("Nick"))).put("Avatar", user.optString("Avatar"))
                    .put("Taste", comment.optDouble("Taste", 0)).put("Serve", comment.optDouble("Serve", 0))
                    .put("Env", comment.optDouble("Env", 0)));
        }
        return new JSONObject().put("count", comments.size()).put("list", list);
    }

    /** Stores a comment, or a reply to one of the same item; an empty text is refused. */
    private Object add(Call call) throws Exception {
        String uid = writer(call);
        String type = call.need("type");
        String itemId = call.need("itemid");
        String text = call.param("content") != null ? call.param("content") : call.param("comment");
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Failure("评论内容不能为空");
        }
        String replyTo = call.param("cid") != null ? call.param("cid") : call.param("replyid");
        String parent = replyTo == null || replyTo.isEmpty() ? "0" : replyTo;
        if (!"0".equals(parent) && call.store().rows("comment", "id", parent).isEmpty()) {
            throw new StubServer.Failure("回复的评论不存在");
        }
        JSONObject comment = call.store().insert("comment", new JSONObject().put("type", type).put("itemid", itemId)
                .put("uid", uid).put("Comment", text.trim()).put("ReplyId", parent)
                .put("PubTime", LocalDateTime.now().format(TIME)));
        for (String rating : new String[] {"Taste", "Serve", "Env"}) {
            String value = call.param(rating.toLowerCase());
            if (value != null && !value.isEmpty()) {
                comment.put(rating, Double.parseDouble(value));
            }
        }
        int id = comment.getInt("id");
        return new JSONObject().put("cid", String.valueOf(id)).put("id", id).put("Id", id)
                .put("Floor", comments(call, type, itemId).size()).put("Status", 1).put("Source", 0);
    }

    static List<JSONObject> comments(Call call, String type, String itemId) {
        List<JSONObject> comments = call.store().rows("comment", "itemid", itemId);
        comments.removeIf(comment -> !comment.optString("type").equals(type));
        return comments;
    }

    static String writer(Call call) throws StubServer.Failure {
        if (call.param("ssid") != null && !call.param("ssid").isEmpty()) {
            return AccountApi.checkSession(call);
        }
        String uid = call.query.get("loguid");
        if (uid == null || call.store().rows("user", "UserId", uid).isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        return uid;
    }
}

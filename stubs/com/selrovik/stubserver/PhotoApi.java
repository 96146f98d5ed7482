package com.selrovik.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A photo (pai) and what hangs on it: its detail, likes, comments and the other shares of the same
 * dish. Reads the "share", "like" {uid, ShareId}, "user" and "shop" rows as ProfileApi and
 * PublishApi keep them; a shop row may also hold Tel. "comment" rows {type, itemid, uid, Comment,
 * PubTime, ReplyId}: type 2 is a comment on a share (itemid its ShareId), ReplyId "0" a comment on
 * the item itself, else the id of the comment answered. Lists are paged by offset and limit;
 * "count" is the number of entries before paging.
 */
final class PhotoApi implements StubServer.Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.api("Pai.getInfoV3", this::info);
        server.api("Pai.addMark", this::addMark);
        server.api("Pai.getSameShareList", this::sameShares);
        server.api("Comment.getList", this::comments);
        server.api("Comment.addComment", this::addComment);
    }

    /** One share with its author, shop, likes and the newest other share of the same dish. */
    private Object info(Call call) throws Exception {
        JSONObject share = share(call, call.need("id"));
        JSONObject user = user(call, share.getString("uid"));
        List<JSONObject> shops = call.store().rows("shop", "id", share.optInt("ShopId"));
        JSONObject shop = shops.isEmpty() ? new JSONObject() : shops.get(0);
        List<JSONObject> likes = call.store().rows("like", "ShareId", share.getInt("id"));
        String viewer = call.param("uid");
        boolean liked = false;
        JSONArray likeUsers = new JSONArray();
        for (JSONObject like : likes) {
            liked |= like.getString("uid").equals(viewer);
            likeUsers.put(new JSONObject().put("UserId", like.getString("uid"))
                    .put("Avatar", user(call, like.getString("uid")).optString("Avatar")));
        }
        List<JSONObject> same = sameDish(call, share);
        JSONObject info = new JSONObject().put("Id", share.getInt("id")).put("Title", share.getString("Name"))
                .put("Cover", share.optString("Cover")).put("Comment", share.optString("Content"))
                .put("PubTime", share.optString("CreateTime")).put("FeelType", share.optInt("FeelType"))
                .put("Price", share.optDouble("Price", 0)).put("UserId", share.getString("uid"))
                .put("UserName", user.optString("UserName")).put("Avatar", user.optString("Avatar"))
                .put("ShopId", share.optInt("ShopId")).put("ShopName", share.optString("ShopName"))
                .put("CityId", shop.optInt("CityId")).put("Addr", shop.optString("Addr"))
                .put("Tel", shop.optString("Tel")).put("Lat", shop.optString("Lat")).put("Lng", shop.optString("Lng"))
                .put("LikeCount", likes.size()).put("IsLiked", liked).put("LikeUser", likeUsers)
                .put("SameShareCnt", same.size());
        if (!same.isEmpty()) {
            JSONObject other = same.get(0);
            JSONObject author = user(call, other.getString("uid"));
            info.put("SameShare", new JSONObject().put("UserId", other.getString("uid"))
                    .put("UserName", author.optString("UserName")).put("Avatar", author.optString("Avatar"))
                    .put("Comment", other.optString("Content")).put("Cover", other.optString("Cover"))
                    .put("FeelType", other.optInt("FeelType")).put("PubTime", other.optString("CreateTime"))
                    .put("LikeCount", call.store().rows("like", "ShareId", other.getInt("id")).size()));
        }
        return new JSONObject().put("info", info);
    }

    /** Likes the share for the signed-in user (type 1); a second like is refused. */
    private Object addMark(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject share = share(call, call.need("id"));
        synchronized (call.store()) {
            for (JSONObject like : call.store().rows("like", "ShareId", share.getInt("id"))) {
                if (like.getString("uid").equals(uid)) {
                    throw new StubServer.Failure("你已经赞过了");
                }
            }
            call.store().insert("like", new JSONObject().put("uid", uid).put("ShareId", share.getInt("id")));
        }
        return new JSONObject();
    }

    /** The other shares of the same dish, newest first. */
    private Object sameShares(Call call) throws Exception {
        List<JSONObject> same = sameDish(call, share(call, call.need("id")));
        JSONArray list = new JSONArray();
        for (JSONObject other : page(call, same)) {
            JSONObject author = user(call, other.getString("uid"));
            list.put(new JSONObject().put("ShareId", other.getInt("id")).put("UserId", other.getString("uid"))
                    .put("UserName", author.optString("UserName")).put("Avatar", author.optString("Avatar"))
                    .put("Content", other.optString("Content")).put("Cover", other.optString("Cover"))
                    .put("FeelType", other.optInt("FeelType")).put("CreateTime", other.optString("CreateTime"))
                    .put("LikeCnt", call.store().rows("like", "ShareId", other.getInt("id")).size()));
        }
        return new JSONObject().put("count", same.size()).put("list", list);
    }

    /** An item's comments, newest first. */
    private Object comments(Call call) throws Exception {
        List<JSONObject> comments = new ArrayList<JSONObject>();
        for (JSONObject comment : call.store().rows("comment", "itemid", call.need("itemid"))) {
            if (comment.getString("type").equals(call.need("type"))) {
                comments.add(0, comment);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject comment : page(call, comments)) {
            JSONObject author = user(call, comment.getString("uid"));
            list.put(new JSONObject().put("Id", String.valueOf(comment.getInt("id")))
                    .put("Comment", comment.getString("Comment")).put("PubTime", comment.getString("PubTime"))
                    .put("UserId", comment.getString("uid")).put("UserName", author.optString("UserName"))
                    .put("Avatar", author.optString("Avatar")).put("IsRoot", "0".equals(comment.getString("ReplyId"))));
        }
        return new JSONObject().put("count", comments.size()).put("list", list);
    }

    /** Stores the signed-in user's comment on an item, or reply (cid) to one of its comments. */
    private Object addComment(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String replyId = call.param("cid") != null ? call.param("cid") : "0";
        if (!"0".equals(replyId) && call.store().rows("comment", "id", replyId).isEmpty()) {
            throw new StubServer.Failure("回复的评论不存在");
        }
        JSONObject comment = call.store().insert("comment", new JSONObject().put("type", call.need("type"))
                .put("itemid", call.need("itemid")).put("uid", uid).put("Comment", call.need("content"))
                .put("ReplyId", replyId).put("PubTime", LocalDateTime.now().format(TIME)));
        return new JSONObject().put("id", comment.getInt("id"));
    }

    private static List<JSONObject> sameDish(Call call, JSONObject share) {
        List<JSONObject> same = new ArrayList<JSONObject>();
        for (JSONObject other : call.store().rows("share", "Name", share.optString("Name"))) {
            if (other.optInt("id") != share.optInt("id")) {
                same.add(0, other);
            }
        }
        return same;
    }

    private static JSONObject share(Call call, String id) throws StubServer.Failure {
        List<JSONObject> shares = call.store().rows("share", "id", id);
        if (shares.isEmpty()) {
            throw new StubServer.Failure("不存在的美食");
        }
        return shares.get(0);
    }

    private static JSONObject user(Call call, String uid) {
        List<JSONObject> users = call.store().rows("user", "UserId", uid);
        return users.isEmpty() ? new JSONObject() : users.get(0);
    }

    private static List<JSONObject> page(Call call, List<JSONObject> rows) {
        int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
        int limit = call.param("limit") == null ? rows.size() : Integer.parseInt(call.param("limit"));
        return new ArrayList<JSONObject>(rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())));
    }
}

package com.selrovik.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A photo (pai) and what hangs on it: its detail, likes and the other shares of the same dish.
 * Reads the "share", "like" {uid, ShareId}, "user" and "shop" rows as ProfileApi and PublishApi
 * keep them (a shop row may also hold Tel), and counts its comments as CommentApi keeps them
 * (type 2, itemid the ShareId). Pai.addMark likes for the signed-in user (uid and ssid);
 * Like.addLike and Like.cancelLike (type 1, itemid) for the user the URL's loguid names. Lists are
 * paged by offset and limit; "count" is the number of entries before paging.
 */
final class PhotoApi implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        server.api("Pai.getInfoV3", this::info);
        server.api("Pai.addMark", this::addMark);
        server.api("Pai.getSameShareList", this::sameShares);
        server.api("Pai.getSameNameList", this::sameNames);
        server.api("Like.addLike", this::addLike);
        server.api("Like.cancelLike", this::cancelLike);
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
                .put("SameShareCnt", same.size())
                .put("CmtCnt", CommentApi.comments(call, "2", String.valueOf(share.getInt("id"))).size());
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
        return like(call, AccountApi.checkSession(call), share(call, call.need("id")));
    }

    private Object addLike(Call call) throws Exception {
        return like(call, loggedIn(call), share(call, call.need("itemid")));
    }

    /** Takes back the user's like of the share. */
    private Object cancelLike(Call call) throws Exception {
        String uid = loggedIn(call);
        JSONObject share = share(call, call.need("itemid"));
        synchronized (call.store()) {
            for (JSONObject like : call.store().rows("like", "ShareId", share.getInt("id"))) {
                if (like.getString("uid").equals(uid)) {
                    call.store().delete("like", like);
                    return new JSONObject();
                }
            }
        }
        throw new StubServer.Failure("还没有赞过");
    }

    private static Object like(Call call, String uid, JSONObject share) throws Exception {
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
        return shareList(call, sameDish(call, share(call, call.need("id"))));
    }

    /** The shares of the dish (name, URL-encoded by the app) at the shop, newest first. */
    private Object sameNames(Call call) throws Exception {
        String name = URLDecoder.decode(call.need("name"), StandardCharsets.UTF_8);
        List<JSONObject> same = new ArrayList<JSONObject>();
        for (JSONObject share : call.store().rows("share", "ShopId", call.need("shopid"))) {
            if (name.equals(share.optString("Name"))) {
                same.add(0, share);
            }
        }
        return shareList(call, same);
    }

    private static JSONObject shareList(Call call, List<JSONObject> same) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject other : call.page(same)) {
            JSONObject author = user(call, other.getString("uid"));
            list.put(new JSONObject().put("ShareId", other.getInt("id")).put("UserId", other.getString("uid"))
                    .put("UserName", author.optString("UserName")).put("Avatar", author.optString("Avatar"))
                    .put("Content", other.optString("Content")).put("Cover", other.optString("Cover"))
                    .put("FeelType", other.optInt("FeelType")).put("CreateTime", other.optString("CreateTime"))
                    .put("LikeCnt", call.store().rows("like", "ShareId", other.getInt("id")).size()));
        }
        return new JSONObject().put("count", same.size()).put("list", list);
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

    private static String loggedIn(Call call) throws StubServer.Failure {
        String uid = call.query.get("loguid");
        if (uid == null || call.store().rows("user", "UserId", uid).isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        return uid;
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
}

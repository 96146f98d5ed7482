package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The social timeline, made of the "share" rows (what users posted, as ProfileApi and PublishApi
 * keep them) with their "like" rows {uid, ShareId}, the "follow" and "user" rows ProfileApi keeps
 * and the "shop" rows (CityId) PublishApi keeps. Timeline.getList answers for the user the URL's
 * loguid names: type 1 the shares of that user and of the users they follow, type 2 the shares
 * at the shops of city cid, any other type every share, most liked first; else newest first.
 * Paged by offset and limit; "count" is the number of entries before paging.
 */
final class SnsApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Timeline.getList", this::timeline);
    }

    private Object timeline(Call call) throws Exception {
        String uid = String.valueOf(call.query.get("loguid"));
        String type = call.need("type");
        List<JSONObject> shares = new ArrayList<JSONObject>();
        if (type.equals("1")) {
            if (call.store().rows("user", "UserId", uid).isEmpty()) {
                throw new StubServer.Failure("请先登录");
            }
            shares.addAll(call.store().rows("share", "uid", uid));
            shares.addAll(ProfileApi.followedShares(call, uid));
        } else if (type.equals("2")) {
            for (JSONObject shop : call.store().rows("shop", "CityId", call.need("cid"))) {
                shares.addAll(call.store().rows("share", "ShopId", shop.getInt("id")));
            }
        } else {
            shares.addAll(call.store().rows("share"));
        }
        shares.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        if (!type.equals("1") && !type.equals("2")) {
            shares.sort((a, b) -> likes(call, b).size() - likes(call, a).size());
        }
        JSONArray list = new JSONArray();
        for (JSONObject share : call.page(shares)) {
            List<JSONObject> authors = call.store().rows("user", "UserId", share.getString("uid"));
            boolean liked = false;
            for (JSONObject like : likes(call, share)) {
                liked |= like.optString("uid").equals(uid);
            }
            list.put(new JSONObject().put("ShareId", share.getInt("id")).put("UserId", share.getString("uid"))
                    .put("UserName", authors.isEmpty() ? "" : authors.get(0).optString("UserName"))
                    .put("Name", share.optString("Name")).put("ShopName", share.optString("ShopName"))
                    .put("Content", share.optString("Content")).put("Cover", share.optString("Cover"))
                    .put("CreateTime", share.optString("CreateTime"))
                    .put("LikeCnt", likes(call, share).size()).put("IsLiked", liked));
        }
        return new JSONObject().put("count", shares.size()).put("list", list);
    }

    private static List<JSONObject> likes(Call call, JSONObject share) {
        return call.store().rows("like", "ShareId", share.optInt("id"));
    }
}

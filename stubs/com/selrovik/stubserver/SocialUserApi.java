package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Social.* for the users near me, rating a meal eaten together, and the social home's main list.
 * The asking user is the one the URL's loguid names.
 * <ul>
 * <li>Social.getNearbyUsers (lat, lng, sex, offset, limit): the "user" rows that have a position
 * {Lat, Lng}, other than the asking user, of the sex asked (0 women, 1 men; -1 or none for both)
 * as their Sex holds it, nearest first, with the Distance from the point.</li>
 * <li>Social.rate (datingid, rate, comment): stores a "dating_rate" row {DatingId, UserId, Rate,
 * Comment} for a "dating" row, by a signed-in user; a rate of 0 or none is refused.</li>
 * <li>Social.getMainList (offset, limit): the "share" rows (as ProfileApi keeps them) of the users
 * the asking user follows ("follow" rows {uid, fid, on}), newest first, as feed entries.</li>
 * </ul>
 * Lists answer "total" (the entries before paging) and the "list" paged by offset and limit.
 */
final class SocialUserApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Social.getNearbyUsers", this::nearbyUsers);
        server.api("Social.rate", this::rate);
        server.api("Social.getMainList", this::mainList);
    }

    private Object nearbyUsers(Call call) throws Exception {
        double lat = Double.parseDouble(call.need("lat"));
        double lng = Double.parseDouble(call.need("lng"));
        String sex = call.param("sex") == null ? "-1" : call.param("sex");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject user : call.store().rows("user")) {
            if (user.has("Lat") && user.has("Lng") && !user.optString("UserId").equals(call.query.get("loguid"))
                    && (sex.equals("-1") || sex.equals(user.optString("Sex")))) {
                found.add(user);
            }
        }
        found.sort((a, b) -> Double.compare(ShopApi.metres(a, lat, lng), ShopApi.metres(b, lat, lng)));
        JSONArray list = new JSONArray();
        for (JSONObject user : call.page(found, 20)) {
            int metres = (int) ShopApi.metres(user, lat, lng);
            list.put(new JSONObject().put("UserId", user.optInt("UserId")).put("UserName", user.optString("UserName"))
                    .put("Avatar", user.optString("Avatar")).put("Sex", user.optInt("Sex")).put("Age", user.optInt("Age"))
                    .put("Distance", metres < 1000 ? metres + "m" : String.format("%.1fkm", metres / 1000.0)));
        }
        return new JSONObject().put("total", found.size()).put("list", list);
    }

    private Object rate(Call call) throws Exception {
        String uid = signedIn(call);
        List<JSONObject> datings = call.store().rows("dating", "id", call.need("datingid"));
        if (datings.isEmpty()) {
            throw new StubServer.Failure("约饭不存在");
        }
        int rate = call.param("rate") == null ? 0 : Integer.parseInt(call.param("rate"));
        if (rate <= 0) {
            throw new StubServer.Failure("请评分");
        }
        call.store().insert("dating_rate", new JSONObject().put("DatingId", datings.get(0).getInt("id")).put("UserId", uid)
                .put("Rate", rate).put("Comment", call.param("comment") == null ? "" : call.param("comment")));
        return new JSONObject();
    }

    private Object mainList(Call call) throws Exception {
        List<JSONObject> shares = ProfileApi.followedShares(call, signedIn(call));
        JSONArray list = new JSONArray();
        for (JSONObject share : call.page(shares, 20)) {
            list.put(ProfileApi.feedEntry(call, share));
        }
        return new JSONObject().put("total", shares.size()).put("list", list);
    }

    private static String signedIn(Call call) throws StubServer.Failure {
        String uid = call.query.get("loguid");
        if (uid == null || call.store().rows("user", "UserId", uid).isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        return uid;
    }
}

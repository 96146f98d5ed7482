package com.selrovik.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The publishing screens: publish a photo, pick its shop, dish and tags, and life diaries.
 * <ul>
 * <li>"share" rows as ProfileApi keeps them; Pai.publish adds one per photo, with Price too. The
 * uploaded photo is served at img.pai.example/pai/ID.jpg ("pai_photo" rows {uid}).</li>
 * <li>"shop" rows {CityId, Name, Addr, Lat, Lng}: a shop's "id" is its Id.</li>
 * <li>"cate" rows {Name}: the shop tags offered; a tag's "id" is its Id.</li>
 * <li>"diary" rows {uid, Content, ShopId, ShopName, AtUids, Images, ViewCount, CreateTime}: a life
 * diary; its "id" is its Id. Its photos are served at img.pai.example/diary/ID-N.jpg.</li>
 * </ul>
 * Lists are paged by offset and limit; "count" is the number of entries before paging.
 */
final class PublishApi implements StubServer.Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.api("Pai.publish", this::publish);
        server.api("Shop.getShopListByPoint", this::shopsByPoint);
        server.api("Shop.getCateList", this::cates);
        server.api("Shop.getFoodList", this::foods);
        server.api("LifeDiary.publish", this::publishDiary);
        server.api("LifeDiary.getInfo", this::diaryInfo);
        server.api("LifeDiary.getList", this::diaryList);
    }

    /** Stores the uploaded "pic" as a share of the signed-in user at the shop. */
    private Object publish(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        byte[] data = call.files.get("pic");
        if (data == null || data.length == 0) {
            throw new StubServer.Failure("请选择照片");
        }
        JSONObject photo = call.store().insert("pai_photo", new JSONObject().put("uid", uid));
        String path = "img.pai.example/pai/" + photo.getInt("id") + ".jpg";
        call.server.page(path, page -> data);
        LocalDateTime now = LocalDateTime.now();
        JSONObject share = call.store().insert("share", new JSONObject().put("uid", uid)
                .put("ShopId", Integer.parseInt(call.need("shopid"))).put("ShopName", call.need("shopname"))
                .put("City", call.param("cname")).put("Cover", "http://" + path).put("Name", call.need("name"))
                .put("Content", call.param("content")).put("FeelType", Integer.parseInt(call.need("feel")))
                .put("Price", call.param("price")).put("Days", now.toLocalDate().toString())
                .put("CreateTime", now.format(TIME)));
        return new JSONObject().put("shareid", share.getInt("id"));
    }

    /** The city's shops, nearest to lat/lng first when a point is given. */
    private Object shopsByPoint(Call call) throws Exception {
        String city = call.param("cid") != null ? call.param("cid") : call.need("cityid");
        List<JSONObject> shops = call.store().rows("shop", "CityId", city);
        String lat = call.param("lat");
        String lng = call.param("lng");
        if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
            double y = Double.parseDouble(lat);
            double x = Double.parseDouble(lng);
            shops.sort((a, b) -> Double.compare(distance(a, y, x), distance(b, y, x)));
        }
        return shopPage(call, shops);
    }

    private static double distance(JSONObject shop, double lat, double lng) {
        double dy = shop.optDouble("Lat") - lat;
        double dx = shop.optDouble("Lng") - lng;
        return dx * dx + dy * dy;
    }

    private static JSONObject shopPage(Call call, List<JSONObject> shops) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject shop : call.page(shops)) {
            list.put(new JSONObject().put("Id", shop.getInt("id")).put("Name", shop.getString("Name"))
                    .put("Addr", shop.optString("Addr")).put("Lat", shop.optDouble("Lat", 0))
                    .put("Lng", shop.optDouble("Lng", 0)));
        }
        return new JSONObject().put("count", shops.size()).put("list", list);
    }

    private Object cates(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject cate : call.store().rows("cate")) {
            list.put(new JSONObject().put("Id", cate.getInt("id")).put("Name", cate.getString("Name")));
        }
        return new JSONObject().put("list", list);
    }

    /** The dish names shared at the shop, each once, in the order first shared. */
    private Object foods(Call call) throws Exception {
        Set<String> names = new LinkedHashSet<String>();
        for (JSONObject share : call.store().rows("share", "ShopId", call.need("shopid"))) {
            names.add(share.getString("Name"));
        }
        return new JSONObject().put("list", new JSONArray(names));
    }

    /** Stores a diary of the signed-in user with the photos sent as "pic". */
    private Object publishDiary(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String content = call.param("content");
        if ((content == null || content.isEmpty()) && call.files.isEmpty()) {
            throw new StubServer.Failure("写点什么或选张照片吧");
        }
        JSONObject diary = call.store().insert("diary", new JSONObject().put("uid", uid).put("Content", content)
                .put("ShopId", call.param("shopid")).put("ShopName", call.param("shopname"))
                .put("AtUids", call.param("atuids")).put("ViewCount", 0)
                .put("CreateTime", LocalDateTime.now().format(TIME)));
        JSONArray images = new JSONArray();
        for (byte[] data : call.files.values()) {
            String path = "img.pai.example/diary/" + diary.getInt("id") + "-" + images.length() + ".jpg";
            call.server.page(path, page -> data);
            images.put("http://" + path);
        }
        diary.put("Images", images);
        return new JSONObject().put("diaryid", diary.getInt("id"));
    }

    /** One diary; each look counts as a view. */
    private Object diaryInfo(Call call) throws Exception {
        List<JSONObject> found = call.store().rows("diary", "id", call.need("diaryid"));
        if (found.isEmpty()) {
            throw new StubServer.Failure("日记不存在");
        }
        JSONObject diary = found.get(0);
        diary.put("ViewCount", diary.getInt("ViewCount") + 1);
        return diaryItem(call, diary);
    }

    /** The user's diaries, newest first. */
    private Object diaryList(Call call) throws Exception {
        List<JSONObject> diaries = call.store().rows("diary", "uid", call.need("uid"));
        diaries.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        JSONArray list = new JSONArray();
        for (JSONObject diary : call.page(diaries)) {
            list.put(diaryItem(call, diary));
        }
        return new JSONObject().put("count", diaries.size()).put("list", list);
    }

    private static JSONObject diaryItem(Call call, JSONObject diary) throws Exception {
        String uid = diary.getString("uid");
        List<JSONObject> users = call.store().rows("user", "UserId", uid);
        JSONObject author = users.isEmpty() ? new JSONObject() : users.get(0);
        return new JSONObject().put("Id", String.valueOf(diary.getInt("id"))).put("Type", "1")
                .put("Title", diary.optString("ShopName")).put("Content", diary.optString("Content"))
                .put("CreateTime", diary.getString("CreateTime")).put("ShopId", diary.optString("ShopId"))
                .put("ShopName", diary.optString("ShopName")).put("LikeState", 0).put("LikeCount", 0)
                .put("ViewCount", diary.getInt("ViewCount")).put("Images", diary.getJSONArray("Images"))
                .put("User", new JSONObject().put("Uid", uid).put("NickName", author.optString("UserName"))
                        .put("Avatar", author.optString("Avatar")).put("Level", author.optInt("Level")));
    }
}

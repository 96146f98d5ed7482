package com.selrovik.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop screens: search, the shop page, its photos, foods and coupons, adding and correcting a
 * shop, the daily shops, the shops a user has been to and the VIPs who recommend a shop.
 * <ul>
 * <li>"shop" rows as PublishApi keeps them {CityId, Name, Addr, Lat, Lng}, plus what Shop.addv2
 * stores: AreaId, AreaName, Tel, OtherTel, Price, Tips ("1,3"), AttrTaste, AttrService, Tags, Cover,
 * Status (1 open, 2 not found, 3 closed), uid. A shop's "id" is its Id.</li>
 * <li>"shop_photo" rows {ShopId, uid, Name, Type}: an uploaded photo, served at
 * img.pai.example/shop/ID.jpg.</li>
 * <li>"shop_report" rows {ShopId, uid, type, content}: a report on a shop; a closed report ("3")
 * marks the shop closed.</li>
 * <li>"coupon" rows with ShopId, Title, EndTime; "shop_topic" rows (as FeatureApi keeps them) with
 * ShopId; "share" rows (as ProfileApi keeps them) with ShopId; "area" and "cate" rows as HomeApi
 * keeps them; "day_shop" rows as HomeApi keeps them; "vip_shop" and "vip_user" rows as
 * ProfileApi keeps them; "follow" rows {uid, fid, on}.</li>
 * </ul>
 * Lists are paged by offset and limit; "count" is the number of entries before paging.
 */
final class ShopApi implements StubServer.Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server) {
        server.api("Shop.getShopListByKeywordV2", this::byKeyword);
        server.api("Search.getList", this::search);
        server.api("Shop.getinfov2", this::info);
        server.api("Shop.getOrderList", this::foods);
        server.api("Shop.getPhotoList", this::photos);
        server.api("Shop.getCouponList", this::coupons);
        server.api("Shop.addv2", this::add);
        server.api("Shop.addPhoto", this::addPhoto);
        server.api("Shop.report", this::report);
        server.api("ShopTopic.getDaysShopList", this::daysShops);
        server.api("PaiVipUser.getShopRecommendUser", this::recommendUsers);
        server.api("Wo.getUserShopList", this::userShops);
    }

    /** The city's shops whose name or address holds the keyword (some screens send it URL-encoded). */
    private Object byKeyword(Call call) throws Exception {
        String keyword = call.param("keyword") != null ? URLDecoder.decode(call.param("keyword"), StandardCharsets.UTF_8) : "";
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject shop : call.store().rows("shop", "CityId", call.param("cid") != null ? call.param("cid") : call.need("cityid"))) {
            if (shop.optString("Name").contains(keyword) || shop.optString("Addr").contains(keyword)) {
                found.add(shop);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject shop : call.page(found, 20)) {
            list.put(new JSONObject().put("Id", shop.getInt("id")).put("Name", shop.getString("Name"))
                    .put("Addr", shop.optString("Addr")).put("Lat", shop.optDouble("Lat", 0))
                    .put("Lng", shop.optDouble("Lng", 0)));
        }
        return new JSONObject().put("count", found.size()).put("list", list);
    }

    /**
     * The city's shops matching the keyword (name, address or tags), the area (the area itself or
     * its sub-areas; 0 for all) and the category (its name among the tags; 0 for all). With a
     * point, Dist is the distance in metres and the nearest come first.
     */
    private Object search(Call call) throws Exception {
        String keyword = call.param("keyword") != null ? call.param("keyword") : "";
        int areaId = intParam(call, "areaid");
        int cateId = intParam(call, "cateid");
        String cate = null;
        if (cateId > 0) {
            List<JSONObject> cates = call.store().rows("cate", "id", cateId);
            cate = cates.isEmpty() ? "" : cates.get(0).optString("Name");
        }
        double lat = doubleParam(call, "lat");
        double lng = doubleParam(call, "lng");
        boolean point = lat != 0 || lng != 0;
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject shop : call.store().rows("shop", "CityId", call.need("cid"))) {
            String text = shop.optString("Name") + " " + shop.optString("Addr") + " " + shop.optString("Tags");
            if (text.contains(keyword) && (areaId <= 0 || inArea(call, shop, areaId))
                    && (cate == null || shop.optString("Tags").contains(cate))) {
                found.add(shop);
            }
        }
        if (point) {
            found.sort((a, b) -> Double.compare(metres(a, lat, lng), metres(b, lat, lng)));
        }
        JSONArray list = new JSONArray();
        for (JSONObject shop : call.page(found, 20)) {
            JSONArray foods = new JSONArray();
            for (JSONObject food : foodsOf(call, shop.getInt("id"))) {
                foods.put(new JSONObject().put("Id", food.getInt("Id")).put("FoodName", food.getString("Name"))
                        .put("HotCount", food.getInt("ShareCnt")).put("Cover", food.getString("Image")).put("Top", 0));
            }
            list.put(new JSONObject().put("ShopId", shop.getInt("id")).put("ShopName", shop.getString("Name"))
                    .put("Addr", shop.optString("Addr")).put("Price", shop.optInt("Price"))
                    .put("Dist", point ? (int) metres(shop, lat, lng) : 0)
                    .put("Coupons", !call.store().rows("coupon", "ShopId", shop.getInt("id")).isEmpty())
                    .put("Lat", shop.optDouble("Lat", 0)).put("Lng", shop.optDouble("Lng", 0)).put("List", foods));
        }
        return new JSONObject().put("count", found.size()).put("list", list);
    }

    private static boolean inArea(Call call, JSONObject shop, int areaId) {
        if (shop.optInt("AreaId") == areaId) {
            return true;
        }
        for (JSONObject area : call.store().rows("area", "id", shop.optInt("AreaId"))) {
            if (area.optInt("PAreaId") == areaId) {
                return true;
            }
        }
        return false;
    }

    /** Straight-line metres from lat/lng to the row's Lat/Lng point. */
    static double metres(JSONObject shop, double lat, double lng) {
        double dy = (shop.optDouble("Lat", 0) - lat) * 111000;
        double dx = (shop.optDouble("Lng", 0) - lng) * 111000 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The shop page: the stored shop with its coupons, topics, tips, tags and counts. */
    private Object info(Call call) throws Exception {
        JSONObject shop = shop(call, call.need("id"));
        int id = shop.getInt("id");
        List<JSONObject> coupons = call.store().rows("coupon", "ShopId", id);
        JSONArray topics = new JSONArray();
        for (JSONObject topic : call.store().rows("shop_topic", "ShopId", id)) {
            topics.put(new JSONObject().put("Title", topic.optString("Title")).put("Url", topic.optString("TopicUrl"))
                    .put("TopicId", topic.getInt("id")));
        }
        JSONArray tips = new JSONArray();
        for (String tip : shop.optString("Tips").split(",")) {
            if (!tip.isEmpty()) {
                tips.put(tip);
            }
        }
        List<String> users = new ArrayList<String>();
        for (JSONObject share : call.store().rows("share", "ShopId", id)) {
            if (!users.contains(share.optString("uid"))) {
                users.add(share.optString("uid"));
            }
        }
        JSONObject info = new JSONObject()
                .put("CouponNum", coupons.size())
                .put("CouponId", coupons.isEmpty() ? 0 : coupons.get(0).getInt("id"))
                .put("CouponContent", coupons.isEmpty() ? "" : coupons.get(0).optString("Title"))
                .put("CityId", shop.optInt("CityId")).put("Name", shop.getString("Name"))
                .put("AreaId", shop.optString("AreaId")).put("AreaName", shop.optString("AreaName"))
                .put("VipRecommend", !call.store().rows("vip_shop", "ShopId", id).isEmpty())
                .put("Price", shop.optInt("Price")).put("Addr", shop.optString("Addr"))
                .put("Tel", shop.optString("Tel")).put("Lat", shop.optDouble("Lat", 0)).put("Lng", shop.optDouble("Lng", 0))
                .put("Status", shop.optInt("Status", 1)).put("Cover", shop.optString("Cover"))
                .put("UserCnt", users.size()).put("CmtCnt", CommentApi.comments(call, "3", String.valueOf(id)).size())
                .put("TopicList", topics)
                .put("Tips", tips.length() > 0 ? new JSONObject().put("sys", tips) : (Object) "")
                .put("AttrTaste", shop.optString("AttrTaste", "0")).put("AttrService", shop.optString("AttrService", "0"))
                .put("TagCache", new JSONObject().put("user", shop.optString("Tags")).put("cate", ""));
        return new JSONObject().put("info", info);
    }

    /** The dishes shared at the shop, each once with its newest picture and how many shared it. */
    private Object foods(Call call) throws Exception {
        List<JSONObject> foods = foodsOf(call, shop(call, call.need("id")).getInt("id"));
        return new JSONObject().put("count", foods.size()).put("list", new JSONArray(call.page(foods, 20)));
    }

    private static List<JSONObject> foodsOf(Call call, int shopId) throws Exception {
        List<JSONObject> foods = new ArrayList<JSONObject>();
        for (JSONObject share : call.store().rows("share", "ShopId", shopId)) {
            JSONObject food = null;
            for (JSONObject f : foods) {
                if (f.getString("Name").equals(share.optString("Name"))) {
                    food = f;
                }
            }
            if (food == null) {
                food = new JSONObject().put("Name", share.optString("Name")).put("ShareCnt", 0);
                foods.add(food);
            }
            food.put("Id", share.getInt("id")).put("Image", share.optString("Cover"))
                    .put("Price", share.optInt("Price")).put("ShareCnt", food.getInt("ShareCnt") + 1);
        }
        return foods;
    }

    private Object photos(Call call) throws Exception {
        List<JSONObject> photos = call.store().rows("shop_photo", "ShopId", shop(call, call.need("id")).getInt("id"));
        JSONArray list = new JSONArray();
        for (JSONObject photo : call.page(photos, 20)) {
            list.put(new JSONObject().put("Name", photo.optString("Name")).put("Type", photo.optString("Type"))
                    .put("Url", "http://img.pai.example/shop/" + photo.getInt("id") + ".jpg"));
        }
        return new JSONObject().put("count", photos.size()).put("list", list);
    }

    private Object coupons(Call call) throws Exception {
        JSONObject shop = shop(call, call.need("id"));
        List<JSONObject> coupons = call.store().rows("coupon", "ShopId", shop.getInt("id"));
        JSONArray list = new JSONArray();
        for (JSONObject coupon : call.page(coupons, 20)) {
            list.put(new JSONObject().put("Id", String.valueOf(coupon.getInt("id"))).put("ShopName", shop.getString("Name"))
                    .put("Title", coupon.optString("Title")).put("EndTime", coupon.optString("EndTime")));
        }
        return new JSONObject().put("count", coupons.size()).put("list", list);
    }

    /**
     * Adds a shop of the signed-in user, or with "shopid" stores the corrected details over it.
     * The new or corrected shop's id comes back as errormsg, as the screens read it.
     */
    private Object add(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String name = call.need("name");
        String city = call.need("cid");
        JSONObject shop;
        if (call.param("shopid") != null) {
            shop = shop(call, call.param("shopid"));
        } else {
            for (JSONObject other : call.store().rows("shop", "CityId", city)) {
                if (other.getString("Name").equals(name) && other.optString("Addr").equals(call.param("address"))) {
                    throw new StubServer.Failure("这家餐馆已经有了");
                }
            }
            shop = call.store().insert("shop", new JSONObject().put("uid", uid).put("Status", 1));
        }
        String areaId = call.param("areaid");
        List<JSONObject> areas = call.store().rows("area", "id", areaId);
        shop.put("CityId", city).put("Name", name).put("Addr", call.need("address"))
                .put("Lat", doubleParam(call, "lat")).put("Lng", doubleParam(call, "lng"))
                .put("AreaId", areaId).put("AreaName", areas.isEmpty() ? "" : areas.get(0).optString("AreaName"))
                .put("Tel", call.param("phone")).put("OtherTel", call.param("otherphone"))
                .put("Price", intParam(call, "price")).put("Tips", call.param("tips"))
                .put("AttrTaste", empty(call.param("taste")) ? "0" : call.param("taste"))
                .put("AttrService", empty(call.param("service")) ? "0" : call.param("service"))
                .put("Tags", call.param("tags") != null ? call.param("tags").trim() : "");
        return new JSONObject().put("errormsg", String.valueOf(shop.getInt("id")));
    }

    /** Stores the uploaded "pic" as a photo of the shop, by the signed-in user. */
    private Object addPhoto(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject shop = shop(call, call.need("id"));
        byte[] data = call.files.get("pic");
        if (data == null || data.length == 0) {
            throw new StubServer.Failure("请选择照片");
        }
        JSONObject photo = call.store().insert("shop_photo", new JSONObject().put("ShopId", shop.getInt("id"))
                .put("uid", uid).put("Name", call.param("name") != null ? call.param("name") : "").put("Type", call.need("type")));
        call.server.page("img.pai.example/shop/" + photo.getInt("id") + ".jpg", page -> data);
        if (shop.optString("Cover").isEmpty()) {
            shop.put("Cover", "http://img.pai.example/shop/" + photo.getInt("id") + ".jpg");
        }
        return new JSONObject().put("id", photo.getInt("id"));
    }

    /** A report on a shop ("id" or "shopid"); type "3" with the closed text marks it closed. */
    private Object report(Call call) throws Exception {
        String uid = call.param("ssid") != null ? AccountApi.checkSession(call) : "";
        JSONObject shop = shop(call, call.param("id") != null ? call.param("id") : call.need("shopid"));
        String content = call.need("content");
        String type = call.param("type") != null ? call.param("type") : "";
        call.store().insert("shop_report", new JSONObject().put("ShopId", shop.getInt("id")).put("uid", uid)
                .put("type", type).put("content", content).put("CreateTime", LocalDateTime.now().format(TIME)));
        if (type.equals("3") && content.equals("餐馆已关闭")) {
            shop.put("Status", 3);
        }
        return new JSONObject().put("errormsg", "谢谢你的报错");
    }

    /** The shops the user the URL's loguid names shared photos at, each once, newest first. */
    private Object userShops(Call call) throws Exception {
        List<JSONObject> shares = call.store().rows("share", "uid", call.query.get("loguid"));
        Collections.reverse(shares);
        List<JSONObject> shops = new ArrayList<JSONObject>();
        for (JSONObject share : shares) {
            for (JSONObject shop : call.store().rows("shop", "id", share.optInt("ShopId"))) {
                if (!shops.contains(shop)) {
                    shops.add(shop);
                }
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject shop : call.page(shops, 20)) {
            list.put(new JSONObject().put("Id", shop.getInt("id")).put("Name", shop.getString("Name"))
                    .put("Addr", shop.optString("Addr")));
        }
        return new JSONObject().put("count", shops.size()).put("list", list);
    }

    /** The city's day shops, newest first. */
    private Object daysShops(Call call) throws Exception {
        List<JSONObject> shops = call.store().rows("day_shop", "CityId", call.need("cid"));
        Collections.reverse(shops);
        JSONArray list = new JSONArray();
        for (JSONObject shop : call.page(shops, 20)) {
            list.put(new JSONObject().put("Id", shop.getInt("id")).put("Image", shop.optString("Image"))
                    .put("Content", shop.optString("Content")).put("CreateTime", shop.optString("CreateTime")));
        }
        return new JSONObject().put("count", shops.size()).put("list", list);
    }

    /** The VIP users who recommend the shop, with whether the signed-in user follows them. */
    private Object recommendUsers(Call call) throws Exception {
        List<JSONObject> vips = call.store().rows("vip_shop", "ShopId", call.need("shopid"));
        String me = call.param("uid");
        JSONArray list = new JSONArray();
        for (JSONObject vip : call.page(vips, 20)) {
            String userId = vip.getString("UserId");
            List<JSONObject> users = call.store().rows("user", "UserId", userId);
            JSONObject user = users.isEmpty() ? new JSONObject() : users.get(0);
            int fans = 0;
            boolean followed = false;
            for (JSONObject follow : call.store().rows("follow", "fid", userId)) {
                if (follow.optBoolean("on")) {
                    fans++;
                    followed |= follow.optString("uid").equals(me);
                }
            }
            list.put(new JSONObject().put("UserId", Integer.parseInt(userId)).put("UserName", user.optString("UserName"))
                    .put("Avatar", user.optString("Avatar")).put("FollowCnt", fans).put("IsFollowed", followed ? 1 : 0));
        }
        return new JSONObject().put("count", vips.size()).put("list", list);
    }

    private static JSONObject shop(Call call, String id) throws StubServer.Failure {
        List<JSONObject> shops = call.store().rows("shop", "id", id);
        if (shops.isEmpty()) {
            throw new StubServer.Failure("不存在的餐馆");
        }
        return shops.get(0);
    }

    private static int intParam(Call call, String name) {
        return empty(call.param(name)) ? 0 : Integer.parseInt(call.param(name).trim());
    }

    private static double doubleParam(Call call, String name) {
        return empty(call.param(name)) ? 0 : Double.parseDouble(call.param(name));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}

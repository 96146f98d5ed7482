package com.selrovik.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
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
 * ShopId; "share" rows (as ProfileApi keeps them) with ShopId; the "area" rows of {@link #AREAS};
 * "cate" rows and "day_shop" rows as HomeApi keeps them; "vip_shop" and "vip_user" rows as
 * ProfileApi keeps them; "follow" rows {uid, fid, on}.</li>
 * </ul>
 * Lists are paged by offset and limit; "count" is the number of entries before paging.
 */
final class ShopApi implements StubServer.Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The areas of src/main/assets/pai.db's "area" table, row for row and in its order (that table
     * was made from this list), so a row's id here is its AreaId there: the top-level districts
     * (PAreaId 0) of 上海市, 北京市, 天津市 and 重庆市, each {CityId as CityCodes gives it, AreaName,
     * Lng, Lat} at the district's centre. They are the "area" rows the shop search and the hot
     * areas read.
     */
    private static final Object[][] AREAS = {
            {1, "黄浦区", 121.4846, 31.2317},
            {1, "徐汇区", 121.4365, 31.1883},
            {1, "长宁区", 121.4241, 31.2204},
            {1, "静安区", 121.4480, 31.2290},
            {1, "普陀区", 121.3959, 31.2497},
            {1, "虹口区", 121.5051, 31.2646},
            {1, "杨浦区", 121.5260, 31.2596},
            {1, "闵行区", 121.3817, 31.1129},
            {1, "宝山区", 121.4893, 31.4054},
            {1, "嘉定区", 121.2655, 31.3747},
            {1, "浦东新区", 121.5447, 31.2215},
            {1, "金山区", 121.3420, 30.7419},
            {1, "松江区", 121.2277, 31.0324},
            {1, "青浦区", 121.1243, 31.1510},
            {1, "奉贤区", 121.4741, 30.9180},
            {1, "崇明区", 121.3973, 31.6228},
            {2, "东城区", 116.4163, 39.9288},
            {2, "西城区", 116.3660, 39.9123},
            {2, "朝阳区", 116.4431, 39.9215},
            {2, "丰台区", 116.2871, 39.8585},
            {2, "石景山区", 116.2229, 39.9056},
            {2, "海淀区", 116.2981, 39.9599},
            {2, "门头沟区", 116.1020, 39.9405},
            {2, "房山区", 116.1430, 39.7355},
            {2, "通州区", 116.6570, 39.9097},
            {2, "顺义区", 116.6543, 40.1300},
            {2, "昌平区", 116.2312, 40.2207},
            {2, "大兴区", 116.3414, 39.7267},
            {2, "怀柔区", 116.6317, 40.3160},
            {2, "平谷区", 117.1213, 40.1400},
            {2, "密云区", 116.8430, 40.3770},
            {2, "延庆区", 115.9750, 40.4565},
            {3, "和平区", 117.2150, 39.1172},
            {3, "河东区", 117.2518, 39.1283},
            {3, "河西区", 117.2232, 39.1097},
            {3, "南开区", 117.1503, 39.1381},
            {3, "河北区", 117.1967, 39.1477},
            {3, "红桥区", 117.1513, 39.1670},
            {3, "东丽区", 117.3140, 39.0863},
            {3, "西青区", 117.0084, 39.1417},
            {3, "津南区", 117.3571, 38.9375},
            {3, "北辰区", 117.1350, 39.2248},
            {3, "武清区", 117.0440, 39.3842},
            {3, "宝坻区", 117.3098, 39.7175},
            {3, "滨海新区", 117.7102, 39.0032},
            {3, "宁河区", 117.8244, 39.3300},
            {3, "静海区", 116.9743, 38.9472},
            {3, "蓟州区", 117.4083, 40.0459},
            {4, "万州区", 108.4086, 30.8078},
            {4, "涪陵区", 107.3899, 29.7030},
            {4, "渝中区", 106.5688, 29.5563},
            {4, "大渡口区", 106.4829, 29.4841},
            {4, "江北区", 106.5741, 29.6066},
            {4, "沙坪坝区", 106.4569, 29.5411},
            {4, "九龙坡区", 106.5110, 29.5020},
            {4, "南岸区", 106.5630, 29.5230},
            {4, "北碚区", 106.3970, 29.8256},
            {4, "綦江区", 106.6513, 29.0284},
            {4, "大足区", 105.7214, 29.7006},
            {4, "渝北区", 106.6310, 29.7180},
            {4, "巴南区", 106.5400, 29.3810},
            {4, "黔江区", 108.7704, 29.5330},
            {4, "长寿区", 107.0811, 29.8575},
            {4, "江津区", 106.2597, 29.2900},
            {4, "合川区", 106.2766, 29.9723},
            {4, "永川区", 105.9270, 29.3560},
            {4, "南川区", 107.0990, 29.1566},
            {4, "璧山区", 106.2271, 29.5928},
            {4, "铜梁区", 106.0560, 29.8449},
            {4, "潼南区", 105.8400, 30.1900},
            {4, "荣昌区", 105.5941, 29.4049},
            {4, "开州区", 108.3931, 31.1608},
            {4, "梁平区", 107.8000, 30.6740},
            {4, "武隆区", 107.7600, 29.3250},
    };

    @Override
    public void register(StubServer server) {
        try {
            for (Object[] area : AREAS) {
                server.store.insert("area", new JSONObject().put("CityId", area[0]).put("AreaName", area[1])
                        .put("PAreaId", 0).put("Lng", area[2]).put("Lat", area[3]));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
     * Adds a shop of the signed-in user, or with "shopid" stores the corrected details over it
     * (an empty taste, service or tips there keeps the shop's own).
     * The new or corrected shop's id comes back as errormsg, as the screens read it.
     */
    private Object add(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String name = call.need("name");
        String city = call.need("cid");
        JSONObject shop;
        boolean correction = call.param("shopid") != null;
        if (correction) {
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
                .put("Price", intParam(call, "price"))
                .put("Tips", correction && empty(call.param("tips")) ? shop.opt("Tips") : call.param("tips"))
                .put("AttrTaste", !empty(call.param("taste")) ? call.param("taste") : correction ? shop.opt("AttrTaste") : "0")
                .put("AttrService", !empty(call.param("service")) ? call.param("service") : correction ? shop.opt("AttrService") : "0")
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

package com.selrovik.stubserver;

import java.time.LocalDate;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The index tab and the screens it opens, answered from the stored rows: the city's "day_shop"
 * {CityId, Image, Cover, Content, Tags, TopicUrl, TopicId, ShopName, ShopId, ShareList [{Content,
 * Flag, Title, Image, Price}]}, its top lists "top" {CityId, Title, Cover, Image, Tags, ViewCount}
 * with their shops "top_shop" {TopId, ShopId, ShopName, Cover, DisplayOrder, Recommend, Address,
 * Phone}, the topics "shop_topic" (as FeatureApi keeps them, plus Avatar, UserId, UserName,
 * ViewCount, CmtCnt, Digest), "vip_user" {CityId, UserId, UserName, Avatar, Desc, VipType,
 * VipLevel, VipIcoUrl, Tags}, the check-ins "checkin" {uid, date}, the search conditions "area"
 * {CityId, AreaName, PAreaId, Lng, Lat} and "cate" {CityId, Name}, and "city" with its "coupon"
 * and "party" rows (CityId). Lists are paged by offset and limit; "count" is the number of rows
 * before paging. A row's "id" is its AreaId, TopicId or Top Id.
 */
final class HomeApi implements StubServer.Module {

    /** Every this many check-in days in a row, NextDay counts down to the next one. */
    private static final int CHECKIN_ROUND = 7;

    @Override
    public void register(StubServer server) {
        server.api("Index.dayShop", this::dayShop);
        server.api("ShopTopic.getDaysShopInfo", this::daysShopInfo);
        server.api("PaiUserInfo.checkIn", this::checkIn);
        server.api("Account.isCheck", this::isCheck);
        server.api("PaiVipUser.vipUserList", this::vipUserList);
        server.api("ShopTopic.getList", this::topicList);
        server.api("Top.getList", this::topList);
        server.api("Top.getInfo", this::topInfo);
        server.api("City.getCoponAndEventCity", this::couponAndEventCity);
        server.api("Search.getSearchConditionByCid", this::searchCondition);
    }

    /** The city's newest day shop (an empty Shop when it has none) and its top lists. */
    private Object dayShop(Call call) throws Exception {
        String cid = call.need("cid");
        List<JSONObject> shops = call.store().rows("day_shop", "CityId", cid);
        JSONObject shop = shops.isEmpty() ? new JSONObject() : dayShopFields(shops.get(shops.size() - 1));
        JSONArray top = new JSONArray();
        for (JSONObject row : call.store().rows("top", "CityId", cid)) {
            top.put(copy(row, "Image", "Title", "Tags").put("Id", row.getInt("id")));
        }
        return new JSONObject().put("Shop", shop).put("Top", top);
    }

    private Object daysShopInfo(Call call) throws Exception {
        List<JSONObject> shops = call.store().rows("day_shop", "id", call.need("id"));
        if (shops.isEmpty()) {
            throw new StubServer.Failure("没有这家店");
        }
        return new JSONObject().put("info", dayShopFields(shops.get(0)));
    }

    private static JSONObject dayShopFields(JSONObject row) throws Exception {
        return copy(row, "Image", "Cover", "Content", "Tags", "TopicUrl", "TopicId", "ShopName")
                .put("ShopId", row.getInt("ShopId"))
                .put("ShareList", row.optJSONArray("ShareList") != null ? row.getJSONArray("ShareList") : new JSONArray());
    }

    /** Records today's check-in; Days is the run of days in a row ending today. */
    private Object checkIn(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        LocalDate today = LocalDate.now();
        if (checkedIn(call, uid, today)) {
            throw new StubServer.Failure("今天已经签到过了");
        }
        call.store().insert("checkin", new JSONObject().put("uid", uid).put("date", today.toString()));
        int days = 0;
        while (checkedIn(call, uid, today.minusDays(days))) {
            days++;
        }
        return new JSONObject().put("Days", days).put("NextDay", CHECKIN_ROUND - days % CHECKIN_ROUND);
    }

    private Object isCheck(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        return new JSONObject().put("flag", String.valueOf(checkedIn(call, uid, LocalDate.now())));
    }

    private static boolean checkedIn(Call call, String uid, LocalDate date) {
        for (JSONObject row : call.store().rows("checkin", "uid", uid)) {
            if (date.toString().equals(row.optString("date"))) {
                return true;
            }
        }
        return false;
    }

    private Object vipUserList(Call call) throws Exception {
        JSONArray list = new JSONArray();
        List<JSONObject> users = call.store().rows("vip_user", "CityId", call.need("cid"));
        for (JSONObject user : call.page(users, 20)) {
            list.put(copy(user, "Avatar", "Desc", "UserName", "VipIcoUrl")
                    .put("UserId", user.getInt("UserId"))
                    .put("VipType", user.optInt("VipType"))
                    .put("VipLevel", user.optInt("VipLevel"))
                    .put("Tags", user.optJSONArray("Tags") != null ? user.getJSONArray("Tags") : new JSONArray()));
        }
        return new JSONObject().put("count", users.size()).put("list", list);
    }

    private Object topicList(Call call) throws Exception {
        JSONArray list = new JSONArray();
        List<JSONObject> topics = call.store().rows("shop_topic", "CityId", call.need("cid"));
        for (JSONObject topic : call.page(topics, 20)) {
            list.put(copy(topic, "Title", "Avatar", "UserName", "ShopName", "Digest")
                    .put("TopicId", topic.getInt("id"))
                    .put("Url", topic.optString("TopicUrl"))
                    .put("CoverUrl", topic.optString("Image"))
                    .put("CreateTime", topic.optString("Date"))
                    .put("UserId", topic.optInt("UserId"))
                    .put("ViewCount", topic.optInt("ViewCount"))
                    .put("CmtCnt", topic.optInt("CmtCnt"))
                    .put("ShopId", topic.optInt("ShopId")));
        }
        return new JSONObject().put("count", topics.size()).put("list", list);
    }

    private Object topList(Call call) throws Exception {
        JSONArray list = new JSONArray();
        List<JSONObject> tops = call.store().rows("top", "CityId", call.need("cid"));
        for (JSONObject top : call.page(tops, 20)) {
            list.put(copy(top, "Title", "Cover").put("Id", top.getInt("id")).put("ViewCount", top.optInt("ViewCount")));
        }
        return new JSONObject().put("count", tops.size()).put("list", list);
    }

    /** A top list's shops in DisplayOrder; each look counts as one view of the list. */
    private Object topInfo(Call call) throws Exception {
        String id = call.need("id");
        List<JSONObject> tops = call.store().rows("top", "id", id);
        if (tops.isEmpty()) {
            throw new StubServer.Failure("没有这个榜单");
        }
        synchronized (call.store()) {
            tops.get(0).put("ViewCount", tops.get(0).optInt("ViewCount") + 1);
        }
        List<JSONObject> shops = call.store().rows("top_shop", "TopId", id);
        shops.sort((a, b) -> a.optInt("DisplayOrder") - b.optInt("DisplayOrder"));
        JSONArray list = new JSONArray();
        for (JSONObject shop : shops) {
            list.put(copy(shop, "ShopName", "Cover", "Recommend", "Address", "Phone")
                    .put("ShopId", shop.getInt("ShopId")).put("DisplayOrder", shop.optInt("DisplayOrder")));
        }
        return new JSONObject().put("list", list);
    }

    /** The stored cities that have coupons or parties, with a flag for each. */
    private Object couponAndEventCity(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject city : call.store().rows("city")) {
            String cid = city.getString("CityId");
            boolean coupon = !call.store().rows("coupon", "CityId", cid).isEmpty();
            boolean party = !call.store().rows("party", "CityId", cid).isEmpty();
            if (coupon || party) {
                list.put(new JSONObject().put("CityId", city.getInt("CityId")).put("CityName", city.getString("CityName"))
                        .put("CouponFlag", coupon).put("PartyFlag", party));
            }
        }
        return new JSONObject().put("list", list);
    }

    /** The city's hot areas and food categories. */
    private Object searchCondition(Call call) throws Exception {
        String cid = call.need("cid");
        JSONArray areas = new JSONArray();
        for (JSONObject area : call.store().rows("area", "CityId", cid)) {
            areas.put(new JSONObject().put("AreaId", area.getString("id")).put("CityId", cid)
                    .put("AreaName", area.getString("AreaName")).put("PAreaId", area.optString("PAreaId", "0"))
                    .put("Lng", area.optDouble("Lng", 0)).put("Lat", area.optDouble("Lat", 0)));
        }
        JSONArray cates = new JSONArray();
        for (JSONObject cate : call.store().rows("cate", "CityId", cid)) {
            cates.put(new JSONObject().put("Id", cate.getString("id")).put("Name", cate.getString("Name")));
        }
        return new JSONObject().put("condition", new JSONObject().put("Area", areas).put("Cate", cates));
    }

    /** The named fields of row, an absent one as "". */
    private static JSONObject copy(JSONObject row, String... fields) throws Exception {
        JSONObject out = new JSONObject();
        for (String field : fields) {
            out.put(field, row.optString(field));
        }
        return out;
    }
}

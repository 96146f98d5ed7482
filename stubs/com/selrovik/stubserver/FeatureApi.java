package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pick tab and discovery: Feature.*, ShopTopic.getShopTopicDetail, Discovery.getBanner and
 * Feed.getFeedInfo, answered from the stored rows:
 * "feature" {CityId, Type 1-5, Title, Author, Image, ItemId, ShopId, ShopName, ShopTitle,
 * TopicTime, City, Avatar, UserName, Uid, Url, ShareUrl, Recommend}, its sections
 * "feature_section" {fid, CateName, Url}, the city's "carousel" {CityId, Image, ItemId, Title,
 * Type, Url}, "shop_topic" {fid, CityId, Title, Image, ShopId, ShopName, TopicUrl, Date},
 * "discovery_banner" {CityId, Type, Title, Url, Image} and the timeline's "feed" {uid, Avatar}.
 * Lists are paged by offset and limit; "count" is the number of rows before paging. The pages the
 * web views load by the app's own URL forms show the same rows: a feature with links to its
 * sections, a shop topic with a link to its shop.
 */
final class FeatureApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Feature.carousel", this::carousel);
        server.api("Feature.featureList", this::featureList);
        server.api("Feature.featureContent", this::featureContent);
        server.api("Feature.featureTopicList", this::featureTopicList);
        server.api("Feature.dailyList", this::dailyList);
        server.api("Feature.recommendList", this::recommendList);
        server.api("ShopTopic.getShopTopicDetail", this::shopTopicDetail);
        server.api("Discovery.getBanner", this::discoveryBanner);
        server.api("Feed.getFeedInfo", this::feedInfo);
        server.page("m.eatery.example/pai/feature.php", this::featurePage);
        server.page("api.eatery.example/topic.php", this::topicPage);
    }

    private Object featurePage(Call call) throws Exception {
        JSONObject feature = one(call, "feature", call.need("fid"), "专题不存在");
        StringBuilder html = new StringBuilder("<h1>" + html(feature.getString("Title")) + "</h1><p>"
                + html(feature.getString("Author")) + "</p>");
        for (JSONObject section : call.store().rows("feature_section", "fid", feature.getInt("id"))) {
            html.append("<p><a href=\"").append(html(section.getString("Url"))).append("\">")
                    .append(html(section.getString("CateName"))).append("</a></p>");
        }
        return html.toString();
    }

    private Object topicPage(Call call) throws Exception {
        JSONObject topic = one(call, "shop_topic", call.need("id"), "文章不存在");
        return "<h1>" + html(topic.getString("Title")) + "</h1><p><a href=\"http://m.eatery.example/shop.php?id="
                + html(topic.getString("ShopId")) + "\">" + html(topic.getString("ShopName")) + "</a></p>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object carousel(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject row : call.store().rows("carousel", "CityId", call.need("cid"))) {
            list.put(copy(row, "Image", "ItemId", "Title", "Type", "Url"));
        }
        return new JSONObject().put("list", list);
    }

    /** Type "0" lists every feature of the city; typeTotal counts the city's features per type. */
    private Object featureList(Call call) throws Exception {
        String type = call.need("type");
        List<JSONObject> features = call.store().rows("feature", "CityId", call.need("cid"));
        JSONObject typeTotal = new JSONObject();
        for (int t = 1; t <= 5; t++) {
            typeTotal.put(String.valueOf(t), 0);
        }
        List<JSONObject> ofType = new ArrayList<JSONObject>();
        for (JSONObject feature : features) {
            String t = feature.getString("Type");
            typeTotal.put(t, typeTotal.getInt(t) + 1);
            if (type.equals("0") || type.equals(t)) {
                ofType.add(feature);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject feature : page(call, ofType)) {
            list.put(copy(feature, "Author", "Image", "Type", "Title", "ItemId", "ShopId", "ShopName", "ShopTitle",
                    "TopicTime", "City", "Avatar", "UserName", "Uid", "Url").put("Id", feature.getInt("id")));
        }
        return new JSONObject().put("count", ofType.size()).put("typeTotal", typeTotal).put("list", list);
    }

    private Object featureContent(Call call) throws Exception {
        JSONObject feature = one(call, "feature", call.need("fid"), "专题不存在");
        JSONArray cates = new JSONArray();
        for (JSONObject section : call.store().rows("feature_section", "fid", feature.getInt("id"))) {
            cates.put(copy(section, "CateName", "Url"));
        }
        JSONObject data = copy(feature, "CityId", "Title", "ItemId", "Author", "Type", "ShareUrl", "Image")
                .put("CateList", cates);
        return new JSONObject().put("data", data);
    }

    /** The shop topics of the feature whose id is sent as cid. */
    private Object featureTopicList(Call call) throws Exception {
        return topics(call, call.store().rows("shop_topic", "fid", call.need("cid")), false);
    }

    /** The city's shop topics that have a date, the latest date first. */
    private Object dailyList(Call call) throws Exception {
        List<JSONObject> daily = new ArrayList<JSONObject>();
        for (JSONObject topic : call.store().rows("shop_topic", "CityId", call.need("cid"))) {
            if (topic.has("Date")) {
                daily.add(topic);
            }
        }
        daily.sort((a, b) -> b.optString("Date").compareTo(a.optString("Date")));
        return topics(call, daily, true);
    }

    private Object recommendList(Call call) throws Exception {
        List<JSONObject> recommended = new ArrayList<JSONObject>();
        for (JSONObject feature : call.store().rows("feature", "CityId", call.need("cid"))) {
            if (feature.optBoolean("Recommend")) {
                recommended.add(feature);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject feature : page(call, recommended)) {
            list.put(copy(feature, "Type", "Title", "Url", "Image").put("Id", feature.getInt("id")));
        }
        return new JSONObject().put("count", recommended.size()).put("list", list);
    }

    private Object shopTopicDetail(Call call) throws Exception {
        JSONObject topic = one(call, "shop_topic", call.need("id"), "文章不存在");
        return copy(topic, "TopicUrl", "Title", "ShopName").put("ShopId", topic.getString("ShopId"));
    }

    private Object discoveryBanner(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject banner : call.store().rows("discovery_banner", "CityId", call.need("cityid"))) {
            list.put(copy(banner, "Type", "Title", "Url", "Image").put("Id", banner.getInt("id")));
        }
        return new JSONObject().put("list", list);
    }

    /**
     * The posts of others after the feed id the app last saw, and the latest poster's avatar; the
     * user is the loguid of the URL.
     */
    private Object feedInfo(Call call) throws Exception {
        String uid = String.valueOf(call.query.get("loguid"));
        int seen = Integer.parseInt(call.need("feedid"));
        int count = 0;
        String avatar = "";
        for (JSONObject feed : call.store().rows("feed")) {
            if (feed.getInt("id") > seen && !uid.equals(feed.optString("uid"))) {
                count++;
                avatar = feed.optString("Avatar");
            }
        }
        return new JSONObject().put("Count", count).put("Avatar", avatar);
    }

    private static Object topics(Call call, List<JSONObject> topics, boolean withDate) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject topic : page(call, topics)) {
            JSONObject item = copy(topic, "Title", "Image", "ShopId", "ShopName").put("Id", topic.getInt("id"));
            if (withDate) {
                item.put("Date", topic.getString("Date"));
            }
            list.put(item);
        }
        return new JSONObject().put("count", topics.size()).put("list", list);
    }

    /** The pages here need both offset and limit. */
    private static List<JSONObject> page(Call call, List<JSONObject> rows) throws StubServer.Failure {
        call.need("offset");
        call.need("limit");
        return call.page(rows);
    }

    private static JSONObject one(Call call, String table, String id, String missing) throws StubServer.Failure {
        List<JSONObject> rows = call.store().rows(table, "id", id);
        if (rows.isEmpty()) {
            throw new StubServer.Failure(missing);
        }
        return rows.get(0);
    }

    private static JSONObject copy(JSONObject row, String... fields) throws Exception {
        JSONObject out = new JSONObject();
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }
}

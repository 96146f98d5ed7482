package com.selrovik.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Social.*: offers to eat together ("dating" rows, see DATING.md: UserId, UserName, Avatar, Sex, Age,
 * Title, Note, Address, ShopId, CityId, Lat, Lng, Time, RangeStart, RangeEnd, GenderLimit, PayType,
 * ViewCount, SignupCount, Status 0 open / 1 closed; the row's id is the DatingId) and the
 * applications to them ("dating_apply" rows {DatingId, UserId, Reason, Mobile, Status 0}).
 * <ul>
 * <li>getList: the open offers nearest lat/lng first; getCityList: the open offers of the city
 * whose "city" row has that CityName, nearest first. sex 0 or 1 keeps the posters of that sex.
 * Both page by offset/limit and answer {total, list}, each with its Distance from lat/lng.</li>
 * <li>getDetail: one offer as {info} (with Lat, Lng), counting a view.</li>
 * <li>apply: the user the URL's loguid names (or uid/ssid) applies with reason and mobile, once, to an
 * open offer not their own; the offer's SignupCount grows.</li>
 * <li>getApplyList and close: only the poster; close sets Status 1.</li>
 * </ul>
 */
final class DatingApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Social.getList", this::nearby);
        server.api("Social.getCityList", this::city);
        server.api("Social.getDetail", this::detail);
        server.api("Social.apply", this::apply);
        server.api("Social.getApplyList", this::applyList);
        server.api("Social.close", this::close);
    }

    private Object nearby(Call call) throws Exception {
        List<JSONObject> datings = call.store().rows("dating");
        datings.removeIf(dating -> dating.optInt("Status") != 0);
        return page(call, datings);
    }

    private Object city(Call call) throws Exception {
        List<JSONObject> datings = new ArrayList<JSONObject>();
        for (JSONObject city : call.store().rows("city", "CityName", call.need("city"))) {
            for (JSONObject dating : call.store().rows("dating", "CityId", city.optString("CityId"))) {
                if (dating.optInt("Status") == 0) {
                    datings.add(dating);
                }
            }
        }
        return page(call, datings);
    }

    /** The offers of the poster's sex asked for, nearest lat/lng first, one page of them. */
    private static JSONObject page(Call call, List<JSONObject> datings) throws Exception {
        String sex = call.param("sex");
        if ("0".equals(sex) || "1".equals(sex)) {
            datings.removeIf(dating -> !sex.equals(dating.optString("Sex")));
        }
        double lat = number(call.param("lat"));
        double lng = number(call.param("lng"));
        datings.sort(Comparator.comparingDouble(dating -> km(lat, lng, dating)));
        JSONArray list = new JSONArray();
        for (JSONObject dating : call.page(datings, 20)) {
            list.put(info(dating).put("Distance", String.format(Locale.ROOT, "%.1fkm", km(lat, lng, dating))));
        }
        return new JSONObject().put("total", datings.size()).put("list", list);
    }

    private Object detail(Call call) throws Exception {
        JSONObject dating = dating(call);
        dating.put("ViewCount", dating.optInt("ViewCount") + 1);
        return new JSONObject().put("info", info(dating).put("Lat", dating.optDouble("Lat", 0))
                .put("Lng", dating.optDouble("Lng", 0)));
    }

    private Object apply(Call call) throws Exception {
        String uid = CommentApi.writer(call);
        JSONObject dating = dating(call);
        String mobile = call.need("mobile");
        if (dating.optInt("Status") != 0) {
            throw new StubServer.Failure("约饭已关闭");
        }
        if (uid.equals(dating.optString("UserId"))) {
            throw new StubServer.Failure("不能报名自己的约饭");
        }
        for (JSONObject apply : call.store().rows("dating_apply", "DatingId", dating.getInt("id"))) {
            if (uid.equals(apply.optString("UserId"))) {
                throw new StubServer.Failure("您已报名");
            }
        }
        call.store().insert("dating_apply", new JSONObject().put("DatingId", dating.getInt("id")).put("UserId", uid)
                .put("Reason", String.valueOf(call.param("reason"))).put("Mobile", mobile).put("Status", 0));
        dating.put("SignupCount", dating.optInt("SignupCount") + 1);
        return new JSONObject().put("errormsg", "报名成功");
    }

    private Object applyList(Call call) throws Exception {
        JSONObject dating = own(call);
        List<JSONObject> applies = call.store().rows("dating_apply", "DatingId", dating.getInt("id"));
        JSONArray list = new JSONArray();
        for (JSONObject apply : call.page(applies, 20)) {
            List<JSONObject> users = call.store().rows("user", "UserId", apply.optString("UserId"));
            JSONObject user = users.isEmpty() ? new JSONObject() : users.get(0);
            list.put(new JSONObject().put("UserId", apply.optString("UserId")).put("UserName", user.optString("UserName"))
                    .put("Avatar", user.optString("Avatar")).put("Sex", user.optInt("Sex", -1)).put("Age", user.optInt("Age"))
                    .put("Reason", apply.optString("Reason")).put("Mobile", apply.optString("Mobile"))
                    .put("Status", apply.optInt("Status")));
        }
        return new JSONObject().put("total", applies.size()).put("list", list);
    }

    private Object close(Call call) throws Exception {
        own(call).put("Status", 1);
        return new JSONObject().put("errormsg", "约饭已关闭");
    }

    /** The offer datingid names, when the asking user posted it. */
    private static JSONObject own(Call call) throws Exception {
        String uid = CommentApi.writer(call);
        JSONObject dating = dating(call);
        if (!uid.equals(dating.optString("UserId"))) {
            throw new StubServer.Failure("只有发起人可以管理约饭");
        }
        return dating;
    }

    private static JSONObject dating(Call call) throws StubServer.Failure {
        List<JSONObject> datings = call.store().rows("dating", "id", call.need("datingid"));
        if (datings.isEmpty()) {
            throw new StubServer.Failure("约饭不存在");
        }
        return datings.get(0);
    }

    /** The row in the keys DatingInfo reads. */
    private static JSONObject info(JSONObject dating) throws Exception {
        JSONObject info = new JSONObject().put("DatingId", dating.getInt("id"));
        for (String key : new String[] {"UserId", "UserName", "Avatar", "Sex", "Age", "Title", "Note", "Address", "Time",
                "RangeStart", "RangeEnd", "GenderLimit", "PayType", "ViewCount", "SignupCount"}) {
            if (dating.has(key)) {
                info.put(key, dating.get(key));
            }
        }
        return info;
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** Straight-line distance in km from lat/lng to the offer's point. */
    private static double km(double lat, double lng, JSONObject dating) {
        double dLat = Math.toRadians(dating.optDouble("Lat", 0) - lat);
        double dLng = Math.toRadians(dating.optDouble("Lng", 0) - lng) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng) * 6371;
    }
}

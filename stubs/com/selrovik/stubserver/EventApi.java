package com.selrovik.stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Event.*: the eating parties of a city, one party's detail, and applying for one.
 * <ul>
 * <li>"party" rows {CityId, Title, Summary, Image, Detail (array of lines), UserNum, Status, PartyTime,
 * ApplyStartTime, ApplyEndTime (all "yyyy-MM-dd HH:mm:ss")}.</li>
 * <li>"party_apply" rows {pid, uid, name, phone, qq}: Event.applyEatParty by a signed-in user, with
 * name and phone, inside the apply window, once per user; the detail lists the applicants as the
 * "user" rows {UserId, UserName, Avatar} show them and tells the asking uid whether it applied.</li>
 * </ul>
 */
final class EventApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Event.getEatPartyList", this::list);
        server.api("Event.getEatPartyDetail", this::detail);
        server.api("Event.applyEatParty", this::apply);
    }

    private Object list(Call call) throws Exception {
        List<JSONObject> parties = call.store().rows("party", "CityId", call.need("cid"));
        JSONArray list = new JSONArray();
        for (JSONObject party : call.page(parties, 20)) {
            list.put(new JSONObject().put("Id", party.getInt("id")).put("Title", party.optString("Title"))
                    .put("Image", party.optString("Image")).put("Status", party.optInt("Status"))
                    .put("Time", party.optString("PartyTime")));
        }
        return new JSONObject().put("count", parties.size()).put("list", list);
    }

    private Object detail(Call call) throws Exception {
        JSONObject party = party(call, call.need("id"));
        List<JSONObject> applies = call.store().rows("party_apply", "pid", party.getInt("id"));
        JSONArray users = new JSONArray();
        int applied = 0;
        for (JSONObject apply : applies) {
            if (apply.getString("uid").equals(call.param("uid"))) {
                applied = 1;
            }
            for (JSONObject user : call.store().rows("user", "UserId", apply.getString("uid"))) {
                users.put(new JSONObject().put("Uid", apply.getString("uid")).put("UserName", user.optString("UserName"))
                        .put("Avatar", user.optString("Avatar")));
            }
        }
        JSONObject info = new JSONObject(party.toString()).put("IsApply", applied).put("UserList", users);
        if (!info.has("Detail")) {
            info.put("Detail", new JSONArray());
        }
        return new JSONObject().put("info", info);
    }

    private Object apply(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject party = party(call, call.need("pid"));
        String name = call.need("name");
        String phone = call.need("phone");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        if (now.before(format.parse(party.getString("ApplyStartTime")))
                || now.after(format.parse(party.getString("ApplyEndTime")))) {
            throw new StubServer.Failure("不在报名时间内");
        }
        for (JSONObject apply : call.store().rows("party_apply", "pid", party.getInt("id"))) {
            if (uid.equals(apply.getString("uid"))) {
                throw new StubServer.Failure("您已报名");
            }
        }
        call.store().insert("party_apply", new JSONObject().put("pid", party.getInt("id")).put("uid", uid)
                .put("name", name).put("phone", phone).put("qq", String.valueOf(call.param("qq"))));
        return new JSONObject().put("errormsg", "报名成功");
    }

    private static JSONObject party(Call call, String id) throws StubServer.Failure {
        List<JSONObject> parties = call.store().rows("party", "id", id);
        if (parties.isEmpty()) {
            throw new StubServer.Failure("活动不存在");
        }
        return parties.get(0);
    }
}

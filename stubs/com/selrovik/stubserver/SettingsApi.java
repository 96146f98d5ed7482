package com.selrovik.stubserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The settings screens: a signed-in user's message mode ("notice_setting" rows {uid, msg, notice};
 * msg 1 everyone, 2 people the user follows, 0 none; 1 until the user saves one), feedback (stored
 * as "feedback" rows with what the app sent) and the recommended apps ("recommend_app" rows
 * {name, desc, icon, url}).
 */
final class SettingsApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Paiset.getNotice", this::getNotice);
        server.api("Paiset.updateNotice", this::updateNotice);
        server.api("Common.feedback", this::feedback);
        server.api("Ad.getRecommendAdList", this::recommendApps);
    }

    private Object getNotice(Call call) throws Exception {
        List<JSONObject> rows = call.store().rows("notice_setting", "uid", AccountApi.checkSession(call));
        JSONObject setting = rows.isEmpty() ? new JSONObject().put("msg", 1).put("notice", "") : rows.get(0);
        return new JSONObject().put("msg", setting.getInt("msg")).put("notice", setting.getString("notice"));
    }

    private Object updateNotice(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        int msg = Integer.parseInt(call.need("msg"));
        if (msg < 0 || msg > 2) {
            throw new StubServer.Failure("设置无效");
        }
        List<JSONObject> rows = call.store().rows("notice_setting", "uid", uid);
        JSONObject setting = rows.isEmpty() ? call.store().insert("notice_setting", new JSONObject().put("uid", uid)) : rows.get(0);
        setting.put("msg", msg).put("notice", call.param("notice") == null ? "" : call.param("notice"));
        return new JSONObject();
    }

    private Object feedback(Call call) throws Exception {
        JSONObject row = new JSONObject().put("content", call.need("content"));
        for (String field : new String[] {"uid", "version", "phone_type", "phoneSDK"}) {
            row.put(field, call.param(field) == null ? "" : call.param(field));
        }
        call.store().insert("feedback", row);
        return new JSONObject().put("errormsg", "感谢你的反馈");
    }

    private Object recommendApps(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject app : call.store().rows("recommend_app")) {
            list.put(new JSONObject().put("name", app.getString("name")).put("desc", app.getString("desc"))
                    .put("icon", app.getString("icon")).put("url", app.getString("url")));
        }
        return new JSONObject().put("list", list);
    }
}

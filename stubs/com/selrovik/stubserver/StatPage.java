package com.selrovik.stubserver;

import java.util.Map;

import org.json.JSONObject;

/**
 * The stat URL (PaiApp.statUrlTemplate, and the older stats host): stores each record it is sent
 * in table "stat" (method, page, sessionid, loguid, deviceid, ... and any posted fields) and
 * answers with how many records that device has sent.
 */
final class StatPage implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.page("exp.stats.example/mobile/stat.php", this::record);
        server.page("stats.example/mobile/stat.php", this::record);
    }

    private Object record(Call call) throws Exception {
        call.checkApp();
        JSONObject row = new JSONObject();
        for (Map<String, String> fields : java.util.List.of(call.query, call.form)) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (!field.getKey().equals("appkey")) {
                    row.put(field.getKey(), field.getValue());
                }
            }
        }
        call.store().insert("stat", row);
        int count = call.store().rows("stat", "deviceid", row.optString("deviceid")).size();
        return StubServer.ok(new JSONObject().put("count", count));
    }
}

package com.selrovik.stubserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The uninstall callback page that the app's ProcessMonitor opens: toten, uuid, uid and appid in
 * plain text, channel, vc, vn and time RSA-encrypted in encode. Stores the decrypted record in
 * table "uninstall".
 */
final class UninstallPage implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.page("m.appsite.example/app/uninstall.php", this::uninstall);
    }

    private Object uninstall(Call call) throws Exception {
        Map<String, String> secret = new HashMap<String, String>();
        Call.decodePairs(call.decrypt(call.need("encode")), secret);
        if (!call.need("time").equals(secret.get("time"))) {
            throw new StubServer.Failure("time");
        }
        JSONObject row = new JSONObject(secret);
        for (String field : new String[] {"toten", "uuid", "uid", "appid"}) {
            row.put(field, call.param(field));
        }
        call.store().insert("uninstall", row);
        return "ok";
    }
}

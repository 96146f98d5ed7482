package com.selrovik.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notice.*: getPullNotice hands a signed-in user the "notice" rows {uid, message, type, ...the
 * type's ids} not pulled before, and marks them pulled.
 */
final class NoticeApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Notice.getPullNotice", this::pullNotice);
    }

    private Object pullNotice(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONArray list = new JSONArray();
        for (JSONObject notice : call.store().rows("notice", "uid", uid)) {
            if (!notice.optBoolean("pulled")) {
                notice.put("pulled", true);
                list.put(notice);
            }
        }
        return new JSONObject().put("count", list.length()).put("list", list);
    }
}

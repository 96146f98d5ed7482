package com.selrovik.stubserver;

import org.json.JSONObject;

/**
 * Account.*: a signed-in user has a "session" row {uid, ssid}. getNoticeAndMessageCnt counts the
 * user's unread "notice" rows (uid) and "message" rows (touid); a row is read once it has read=true.
 */
final class AccountApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Account.getNoticeAndMessageCnt", this::noticeAndMessageCount);
    }

    /** Fails the call unless the uid and ssid it sent are a stored session. */
    static String checkSession(Call call) throws StubServer.Failure {
        String uid = call.need("uid");
        String ssid = call.need("ssid");
        for (JSONObject session : call.store().rows("session", "uid", uid)) {
            if (ssid.equals(session.optString("ssid"))) {
                return uid;
            }
        }
        throw new StubServer.Failure("请先登录");
    }

    private Object noticeAndMessageCount(Call call) throws Exception {
        String uid = checkSession(call);
        return new JSONObject()
                .put("NoticeCnt", unread(call, "notice", "uid", uid))
                .put("MessageCnt", unread(call, "message", "touid", uid));
    }

    private static int unread(Call call, String table, String field, String uid) {
        int count = 0;
        for (JSONObject row : call.store().rows(table, field, uid)) {
            if (!row.optBoolean("read")) {
                count++;
            }
        }
        return count;
    }
}

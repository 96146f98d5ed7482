package com.selrovik.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notice.*: getPullNotice hands a signed-in user the "notice" rows (see MessageApi) not pulled
 * before, and marks them pulled. Each item has message, type and the ids its type opens: uid and
 * shareid (2, 3: the user's share), shareid (5), share_id (101), shopid (6), shop_id (102), for a
 * follow (4) the follower's uid, album_id and title (103), url (104).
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
                JSONObject item = new JSONObject(notice.toString());
                JSONObject content = notice.optJSONObject("Content");
                if (notice.optInt("type") == 4 && content != null && content.has("Uid")) {
                    item.put("uid", content.getString("Uid"));
                }
                if (notice.has("shareid")) {
                    item.put("share_id", notice.get("shareid"));
                }
                if (notice.has("shopid")) {
                    item.put("shop_id", notice.get("shopid"));
                }
                list.put(item);
            }
        }
        return new JSONObject().put("count", list.length()).put("list", list);
    }
}

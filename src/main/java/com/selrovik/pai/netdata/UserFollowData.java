/*
 * Adds a share count and a follow flag, read after the base user fields; missing keys give 0 and
 * false.
 */
package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFollowData extends UserInfoData {
    public int shareCount;
    public boolean following;

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        shareCount = json.optInt("ShareCount");
        following = json.optBoolean("IsFollow");
    }
}

/*
 * Fills the other-user profile screen from a user-info reply. On status 200 it replaces user with
 * a new UserBean and copies counts, the following flag and profile fields from result.info. Any
 * other status shows an error through loadingHelper. bindUserInfo runs at the end of every success
 * call, even when parsing failed part way.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.UserBean;
import com.selrovik.pai.util.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends HttpRequestTask
{

    UserInfoCallback(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void failed()
    {
    }

    /**
     * start and failed are empty overrides, so nothing on screen changes at those points.
     */
    public void start()
    {
    }

    public void success(Object obj)
    {
        String s = null;
        try
        {
            JsonResponse jsonresponse = new JsonResponse();
            jsonresponse.parseResponse(obj);
            int i = jsonresponse.getStatus();
            JSONObject jsonobject = jsonresponse.getResult();
            if(i == 200)
            {
                // user is replaced before any parsing, so a JSONException part way leaves a bean
                // with only some fields set, and bindUserInfo still renders it.
                activity.user = new UserBean();
                JSONObject jsonobject1 = jsonobject.getJSONObject("info");
                activity.followingCount = jsonobject1.getInt("FollowCount");
                activity.followCount = jsonobject1.getInt("FansCount");
                activity.shareCount = jsonobject1.getInt("ShareCnt");
                activity.likeCount = jsonobject1.getInt("LikeCnt");
                activity.favoriteCount = jsonobject1.getInt("AlbumCnt");
                activity.following = jsonobject1.getBoolean("CanFollow");
                // Keys go into setters with other names: UserId via setAvatar, UserName via
                // setPhone, AvatarUrl via setName, and so on. MessageClickListener reads them back
                // with the same mapping.
                activity.user.setAvatar(jsonobject1.getString("UserId"));
                activity.user.setPhone(jsonobject1.getString("UserName"));
                activity.user.setName(jsonobject1.getString("AvatarUrl"));
                activity.user.setVerified(jsonobject1.getBoolean("Vip"));
                activity.user.setEmail(jsonobject1.getString("VipDesc"));
                activity.user.setProvince(jsonobject1.getString("Intro"));
                activity.user.setSignature(jsonobject1.getString("Level"));
                activity.user.setGender(jsonobject1.getInt("Wealth"));
                activity.user.setCity(jsonobject1.getString("City"));
                int j = jsonobject1.getInt("Gender");
                activity.user.setBirthday(UserHelper.getSexText(j));
                activity.user.setAge(jsonobject1.getInt("VipType"));
                activity.user.setScore(jsonobject1.getInt("VipLevel"));
                activity.user.setUserId(jsonobject1.getString("VipIcoUrl"));
            } else
            {
                // errormsg is read only when a result object exists; otherwise the fixed string
                // resource is shown.
                if(jsonobject != null)
                    s = jsonobject.getString("errormsg");
                else
                    s = activity.getString(0x7f070076);
                activity.loadingHelper.showError(s);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        activity.bindUserInfo();
    }

    final HomeNotMyV3Activity activity;
}

/*
 * Static helpers around the user stored in PaiApp.userConfig: a label for a sex code, writing the
 * profile, clearing it, loading an avatar view and comparing an id with the stored one.
 * saveLoginInfo and resetUser work as a pair. One sets the session, the bindings under keys 2, 3
 * and 6 and the device account from a login JSON. The other blanks those fields, starts a cache
 * clear and drops the Sina token.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.publish.CacheClearTask;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {

    /**
     * 0 maps to 女, 1 to 男, and any other value keeps the default 无.
     */
    public static String getSexText(int sex) {
        String ret = "无";
        switch (sex) {
            case 0:
                ret = "女";
                break;
            case 1:
                ret = "男";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Blanks profile and session fields, sets the user id to "0" and clears uid and token for keys
     * 2, 3 and 6, the keys saveLoginInfo fills. The cache task is started on PathConfig.haopaiDir.
     */
    public static void resetUser(Context context) {
        PaiApp.userConfig.setNickname("");
        PaiApp.userConfig.setSsid("");
        PaiApp.userConfig.setAvatar("");
        PaiApp.userConfig.setUserId("0");
        PaiApp.userConfig.setBindToken(Integer.valueOf(2), "");
        PaiApp.userConfig.setBindUid(Integer.valueOf(2), "");
        PaiApp.userConfig.setBindToken(Integer.valueOf(3), "");
        PaiApp.userConfig.setBindUid(Integer.valueOf(3), "");
        PaiApp.userConfig.setBindToken(Integer.valueOf(6), "");
        PaiApp.userConfig.setBindUid(Integer.valueOf(6), "");
        PaiApp.userConfig.setLoginTime(0L);
        PaiApp.userConfig.setCheckedIn(false);

        CacheClearTask task = new CacheClearTask();
        task.setContext(context);
        task.execute(new String[]{PathConfig.haopaiDir});
        SinaAuthUtil.clearSinaToken(context);
    }

    public static void loadAvatar(Context context, int userType, ImageView imgAvatar, String avatarUrl) {
        int size = 0;
        int paddingRight = 0;
        switch (userType) {
            // User type 0 hides the avatar and loads nothing; every other type shows it.
            case 0:
                imgAvatar.setVisibility(View.GONE);
                break;
            default:
                // Only density above 2.0 passes a 34dp size and 15dp padding, e.g. density 3.0; at
                // 2.0 or below all four loader values are 0.
                if (PaiApp.userConfig.getScreenDensity() > 2.0) {
                    size = PhoneInfoUtil.dip2px(context, 34f);
                    paddingRight = PhoneInfoUtil.dip2px(context, 15f);
                }
                imgAvatar.setVisibility(View.VISIBLE);
                ImageLoaderUtilV2.instance.setImage(context, imgAvatar, BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar_default_2_middle), avatarUrl, size, paddingRight, size, paddingRight, false);
                break;
        }
    }

    /**
     * Writes five fields only; the session id, signature and bindings are left as they were.
     */
    public static void saveUser(String nick, String userId, String avatar, String account, boolean checkin) {
        PaiApp.userConfig.setNickname(nick);
        PaiApp.userConfig.setUserId(userId);
        PaiApp.userConfig.setAvatar(avatar);
        PaiApp.userConfig.setAccount(account);
        PaiApp.userConfig.setCheckedIn(checkin);
    }

    public static void saveLoginInfo(JSONObject json, Context context) {
        try {
            // Read first, so a missing or non-numeric "UserId" throws before anything is written;
            // a key missing later leaves the fields already written in place, since the exception
            // is only printed.
            int userId = json.getInt("UserId");
            PaiApp.userConfig.setSsid(json.getString("Ssid"));
            PaiApp.userConfig.setUserId(json.getString("UserId"));
            PaiApp.userConfig.setNickname(json.getString("Nick"));
            PaiApp.userConfig.setAvatar(json.getString("Avatar"));
            PaiApp.userConfig.setSignature(json.getString("Sign"));

            // A "1" flag stores the placeholder "notnull" as uid and token: key 3 for "Sina", 2
            // for "QQWeibo" and 6 for "QQ". Other flag values leave the stored binding unchanged.
            if (json.getString("Sina").equals("1")) {
                PaiApp.userConfig.setBindUid(Integer.valueOf(3), "notnull");
                PaiApp.userConfig.setBindToken(Integer.valueOf(3), "notnull");
            }

            if (json.getString("QQWeibo").equals("1")) {
                PaiApp.userConfig.setBindUid(Integer.valueOf(2), "notnull");
                PaiApp.userConfig.setBindToken(Integer.valueOf(2), "notnull");
            }

            if (json.getString("QQ").equals("1")) {
                PaiApp.userConfig.setBindUid(Integer.valueOf(6), "notnull");
                PaiApp.userConfig.setBindToken(Integer.valueOf(6), "notnull");
            }

            PaiApp.userConfig.setLoginTime(System.currentTimeMillis());
            PaiApp.userConfig.setCheckedIn(json.getBoolean("CheckIn"));
            String date = DateUtil.format(new Date(), "yyyy-MM-dd");
            PaiApp.userConfig.setLoginDate(date);

            // A device account is written only when none is stored for this user id; its value is
            // "foodapp" followed by the telephony device id.
            String belongsAccount = PaiApp.userConfig.getDeviceAccount(userId);
            if ((belongsAccount == "") || belongsAccount.equals("")) {
                String deviceUniqueId = "foodapp" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                PaiApp.userConfig.setDeviceAccount(deviceUniqueId, userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isCurrentUser(String userId) {
        // TextUtils.equals treats two nulls as equal, so a null id matches only when the stored id
        // is null too.
        return TextUtils.equals(userId, PaiApp.userConfig.getUserId());
    }
}

/*
 * Runs Sina login and keeps the token in the private preferences file com_weibo_sdk_android.
 * loginSina first reads the saved token. If it is unexpired, the callback gets it at once;
 * otherwise the SDK's single sign-on flow runs with SinaAuthListener, which saves the new token on
 * success. clearSinaToken empties the file, so the next login must authorize again.
 */
package com.selrovik.pai.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.selrovik.common.log.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class SinaAuthUtil {

    /**
     * Returns null when an unexpired saved token exists, because the callback then fires at once; otherwise
     * returns the SsoHandler that runs the login.
     */
    public static SsoHandler loginSina(Activity activity, SinaAuthCallback callback){
        SsoHandler sinaSsoHandler = null;
        Oauth2AccessToken accessToken = SinaAuthUtil.getSavedSinaToken(activity);
        // Both the token text and its expiry are tested, so only an unexpired saved token skips the SDK login.
        if (!TextUtils.isEmpty(accessToken.getToken())
                && System.currentTimeMillis() < accessToken.getExpiresTime()) {
            //登陆过，直接认证成功
            Log.d("=dev", "login sina first success");
            if(callback != null){
                callback.onSinaAuthSuccess(accessToken);
            }
        }else {
            Logger.log("weobo key =YOUR_SINA_APP_KEY");

            // Builds the SDK auth request from the app key, the redirect URL and the
            // comma-separated scope list.
            WeiboAuth weiboAuth = new WeiboAuth(activity, 
                  "YOUR_SINA_APP_KEY", 
                  "http://www.app-redirect.example",
                  "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            sinaSsoHandler = new SsoHandler(activity, weiboAuth);
            sinaSsoHandler.authorize(new SinaAuthListener(activity, callback));
        }
        
        return sinaSsoHandler;
    }

    /**
	 * 获得保存在本地的sina认证信息
	 * 
	 * @param context
	 * @return Oauth2 Access Token
	 */
	public static Oauth2AccessToken getSavedSinaToken(Context context) {
		if (context == null) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_PRIVATE);
		// Missing keys fall back to an empty token and an expiry of 0, so a token that was never
		// saved always fails loginSina's test.
		token.setUid(pref.getString("uid", ""));
		token.setToken(pref.getString("access_token", ""));
		// The expires_in key holds the absolute expiry time from getExpiresTime, which loginSina
		// compares with currentTimeMillis.
		token.setExpiresTime(pref.getLong("expires_in", 0));
		return token;
	}

	/**
	 * 保存sina认证信息到本地
	 * 
	 * @param context
	 */
	public static void saveSinaToken(Context context,
			Oauth2AccessToken token) {
		// A null context or token leaves the stored values unchanged.
		if (context == null || token == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.putLong("expires_in", token.getExpiresTime());
		// commit writes synchronously, so the token is stored before SinaAuthListener goes on to
		// call the callback.
		editor.commit();
	}

	/**
	 * 清空sina认证信息从本地
	 * 
	 * @param context
	 */
	public static void clearSinaToken(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Removes every key in this preferences file, not only the three that saveSinaToken
		// writes.
		editor.clear();
		editor.commit();
    }
    
}

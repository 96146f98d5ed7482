/*
 * Adapts the Sina SDK's auth events to a SinaAuthCallback. A valid token is saved to preferences
 * before the callback hears of it, so a later loginSina can reuse it. An invalid token sends the
 * bundle's code to the callback as a failure. Cancel does nothing, and an SDK exception only logs
 * and shows a toast, so the callback hears of neither.
 */
package com.selrovik.pai.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class SinaAuthListener implements WeiboAuthListener {
    final Activity activity;
    final SinaAuthCallback callback;

    SinaAuthListener(Activity activity, SinaAuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Bundle values) {
        Logger.log("auth sina success");
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (accessToken.isSessionValid()) {
            Logger.log("auth sina success isSessionValid true");
            SinaAuthUtil.saveSinaToken(this.activity, accessToken);
            if (this.callback != null) {
                this.callback.onSinaAuthSuccess(accessToken);
            }
        } else {
            Logger.log("auth sina success isSessionValid false");
            // The code is null when the bundle has no code entry.
            String code = values.getString("code");
            if (this.callback != null) {
                this.callback.onSinaAuthFailure(code);
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException exception) {
        Logger.log( "auth sina error   " + exception.getMessage());
        Toast.makeText(this.activity, "Auth exception : " + exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Handles the Sina auth result for LoginOauthClickListener. On success it binds the account
 * through the activity's authHelper, passing site 3, the token's uid twice, the token and
 * Long.MAX_VALUE. On failure it only writes a debug log with the code.
 */
package com.selrovik.pai;

import android.util.Log;

import com.selrovik.pai.util.SinaAuthCallback;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

class WeiboLoginListener implements SinaAuthCallback {
    final LoginOauthClickListener owner;
    WeiboLoginListener(LoginOauthClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSinaAuthSuccess(Oauth2AccessToken token) {
        owner.activity.authHelper.bindConnect(PaiApp.buildApiUrl("Account.bindconnectstatus"), 3,
                token.getUid(), token.getToken(), token.getUid(), Long.MAX_VALUE);
    }
    @Override
    public void onSinaAuthFailure(String code) {
        Log.d("=devuser", "login sina fail code = " + code);
    }
}

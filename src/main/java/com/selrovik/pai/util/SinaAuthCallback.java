/*
 * Receives the outcome of a Sina login: a token, or a failure code.
 */
package com.selrovik.pai.util;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public interface SinaAuthCallback {
    void onSinaAuthSuccess(Oauth2AccessToken token);

    void onSinaAuthFailure(String code);
}

/*
 * Starts third-party login from LoginActivity, chosen by an Integer tag on the clicked view. Tag 1
 * calls authHelper.loginQQ. Tag 2 starts Sina login and keeps the returned SSO handler on the
 * activity's ssoHandler field.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.data.OauthPageData;
import com.selrovik.pai.util.SinaAuthUtil;

class LoginOauthClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginOauthClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        Bundle bundle;
        OauthPageData data;
        // The tag must be an Integer; a missing tag makes the unboxing throw NullPointerException,
        // and another type throws ClassCastException.
        int type = (Integer) v.getTag();
        bundle = new Bundle();
        data = new OauthPageData();
        switch (type) {
            case 1:
                activity.authHelper.loginQQ();
                break;
            case 2:
                // WeiboLoginListener gets this listener so that, on success, it can reach
                // activity.authHelper.
                activity.ssoHandler = SinaAuthUtil.loginSina(activity, new WeiboLoginListener(this));
				break;
            default: break;
        }
    }
}

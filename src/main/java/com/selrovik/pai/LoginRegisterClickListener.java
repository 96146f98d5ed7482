/*
 * Opens RegV3Activity through IntentUtil.redirect, passing true and no bundle, for any click on
 * its view.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IntentUtil.redirect(activity, RegV3Activity.class, true, null);
    }
}

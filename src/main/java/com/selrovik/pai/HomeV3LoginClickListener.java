/*
 * Opens LoginActivity from HomeV3Activity on any click, with no bundle and no request code, so no
 * result is routed back the way the sex-icon login path is.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class HomeV3LoginClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3LoginClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.redirect(activity, com.selrovik.pai.LoginActivity.class, false, null);
    }
}

/*
 * Opens MessageSettingActivity with no extras. The header's edit-info control opens the same
 * screen but passes the user bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class HomeV3MessageClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3MessageClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.redirect(activity, com.selrovik.pai.MessageSettingActivity.class, false, null);
    }
}

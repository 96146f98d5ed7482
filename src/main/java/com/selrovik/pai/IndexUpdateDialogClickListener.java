/*
 * Holds the update details captured when the update dialog was built. A click closes that dialog
 * and opens UpdateActivity with versionCode, feture and url extras.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.widget.ListDialog;

class IndexUpdateDialogClickListener implements View.OnClickListener {
    IndexUpdateDialogClickListener(IndexActivity activity,ListDialog dialog,int versionCode,String desc,String updateUrl) {
        this.activity=activity;
        this.dialog=dialog;
        this.versionCode=versionCode;
        this.desc=desc;
        this.updateUrl=updateUrl;

    }
    IndexActivity activity;
    ListDialog dialog;
    int versionCode;
    String desc;
    String updateUrl;
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Bundle extras = new Bundle();
        extras.putInt("versionCode", versionCode);
        // The key feture uses the same spelling as the field read from the version check reply.
        extras.putString("feture", desc);
        extras.putString("url", updateUrl);
        IntentUtil.redirect(activity, UpdateActivity.class, false, extras);
    }
}

/*
 * Sends the text typed into the feedback form, with device and user details, to the
 * Common.feedback API. Empty or whitespace-only input shows a long toast and sends nothing.
 * Otherwise a cancelable progress dialog opens and is handed to FeedbackCallback, which closes it
 * when the request ends.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.TaskUtil;

import java.util.HashMap;

class FeedbackClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedbackClickListener(FeedBackActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        String content = activity.contentInput.getText().toString().trim();
        // Input of only spaces trims to the empty string and is rejected like empty input.
        if(content != null && !"".equals(content)) {
            ProgressDialog dialog = ProgressDialog.show(activity, null, activity.getString(2131165451), true, true);
            String versionName = ManifestMetaDataUtil.getVersionName(activity);
            String model = Build.MODEL;
            // Build.VERSION.SDK gives the API level as a String.
            String sdk = Build.VERSION.SDK;
            String uid = PaiApp.userConfig.getUid();
            String taskApi = PaiApp.buildApiUrl("Common.feedback");
            // These keys are the parameter names the API receives: content, version, phone_type,
            // phoneSDK and uid.
            HashMap taskParams = new HashMap();
            taskParams.put("content", content);
            taskParams.put("version", versionName);
            taskParams.put("phone_type", model);
            taskParams.put("phoneSDK", sdk);
            taskParams.put("uid", uid);
            FeedbackCallback callback = new FeedbackCallback(this, dialog);
            TaskUtil.startTask(callback, taskApi, taskParams);
        }
        else {
            Toast.makeText(activity, activity.getString(2131165532), Toast.LENGTH_LONG).show();
        }
    }
}

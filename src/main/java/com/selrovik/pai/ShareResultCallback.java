/*
 * Handles the Tencent Weibo publish result for ShareActivity. It always closes the progress dialog
 * and re-enables the share button. For a non-null ModelResult it shows the error message when the
 * result is expired or failed, or shows a success toast and finishes the activity on success.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

class ShareResultCallback implements HttpCallback {  //实现分享回调接口
    final ShareActivity activity;
    ShareResultCallback(ShareActivity activity) {
        this.activity = activity;
    }

    public void onResult(Object obj){   //发布微博完成后的结果显示
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
        activity.shareButton.setClickable(true);
        // A null result only restores the dialog and button, with no message.
        if (obj != null)
        {  
            ModelResult modelResult = (ModelResult)obj;
            Logger.debug((new StringBuilder("weibo share result = ")).append(modelResult.toString()).toString());
            // Expiry is checked before success, so an expired result is reported as an error even
            // if it is also marked successful, and the activity stays open.
            if(modelResult.isExpires()) {
                Toast.makeText(activity, ((ModelResult)obj).getError_message(), Toast.LENGTH_SHORT).show();
                Logger.debug((new StringBuilder("weibo share result = ")).append(modelResult.getError_message()).toString());
            } else if (modelResult.isSuccess())
            {
                Toast.makeText(activity, "\u5206\u4EAB\u6210\u529F", Toast.LENGTH_SHORT).show(); //分享成功
                Logger.debug("\u53D1\u9001\u6210\u529F", obj.toString()); //发送成功
                activity.finish();
            } else
            {
                Toast.makeText(activity, ((ModelResult)obj).getError_message(), Toast.LENGTH_SHORT).show();
                Logger.debug((new StringBuilder("weibo share result = ")).append(modelResult.getError_message()).toString());
            }
        }
    }
}

/*
 * Runs on the UI thread after authorization. It shows the progress dialog if it exists and is
 * hidden, then publishes the activity's stored extraText and picUrl.
 */
package com.selrovik.pai;

class ShareAuthRunnable implements Runnable { // 授权完成类
    final ShareAuthCallback callback;
    ShareAuthRunnable(ShareAuthCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (callback.activity.progressDialog != null && !callback.activity.progressDialog.isShowing())
        {
            callback.activity.progressDialog.show();
        }
        callback.activity.publishPic(callback.activity.extraText, callback.activity.picUrl); //发送图片
    }
}

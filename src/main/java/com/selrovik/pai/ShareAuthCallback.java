/*
 * When Tencent Weibo authorization finishes, it hands a ShareAuthRunnable to runOnUiThread, so the
 * dialog and publish steps run on the main thread whichever thread calls onAuthDone.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.util.AuthDoneListener;

class ShareAuthCallback implements AuthDoneListener { // 授权回调
    final ShareActivity activity;
    ShareAuthCallback(ShareActivity activity) {
        this.activity = activity;
    }  

    public void onAuthDone() {
        Logger.debug("auth to share");
        activity.runOnUiThread(new ShareAuthRunnable(this)); // 一旦授权完成 继续发送图片
    }

}

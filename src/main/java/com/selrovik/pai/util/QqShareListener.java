/*
 * Receives the outcome of a QQ chat or Qzone share started by ShareUtil.shareToQq. Cancel and
 * completion are only logged. An error is logged with its code, message and detail, and then the
 * owner offers the QQ download page through showDownloadDialog.
 */
package com.selrovik.pai.util;

import com.selrovik.common.log.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener
        implements IUiListener
{

    final ShareUtil owner;

    QqShareListener(ShareUtil shareutil)
    {
        owner = shareutil;
    }

    public void onCancel()
    {
        Logger.log((new StringBuilder()).append("share to qq onCancel = ").toString());
    }

    public void onComplete(Object obj)
    {
        // A null result object would throw NullPointerException here, since toString is called on
        // it directly.
        Logger.log((new StringBuilder()).append("share to qq onComplete = ").append(obj.toString()).toString());
    }

    public void onError(UiError uierror)
    {
        Logger.log((new StringBuilder()).append("share to qq failed = onError:").toString(), (new StringBuilder()).append("code:").append(uierror.errorCode).append(", msg:").append(uierror.errorMessage).append(", detail:").append(uierror.errorDetail).toString());
        owner.showDownloadDialog(owner.context.getResources().getString(0x7f0701f8), "http://im.qq.com/download/mobile.shtml");
    }
}

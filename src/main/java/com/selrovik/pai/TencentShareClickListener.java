/*
 * Starts a Tencent Weibo share from ShareActivity. It disables the share button and builds the
 * text from the edit box, or from the content argument, followed by shareUrl and a fixed tag. It
 * URL-encodes that text as UTF-8, then starts authorization if no access token is stored, or
 * otherwise publishes it with picUrl at once.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.tencent.weibo.sdk.android.api.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class TencentShareClickListener implements View.OnClickListener
{
    final ShareActivity activity;

    TencentShareClickListener(ShareActivity activity)
    {
        this.activity = activity;

    }

   
    public void onClick(View v)
    {
        activity.shareButton.setClickable(false);
        activity.extraText = activity.contentEdit.getText().toString();

        // Text typed by the user wins; an empty box falls back to the content argument.
        if (activity.extraText == null || activity.extraText.equals(""))
        {
            activity.extraText = activity.args.getString("content");
        }

        Logger.debug("share to tencent weibo");

        String s = Util.getSharePersistent(activity, "ACCESS_TOKEN");
        Logger.debug((new StringBuilder("share to tencent weibo ")).append(!TextUtils.isEmpty(s)).toString());
        Logger.debug((new StringBuilder("share to tencent weibo appid")).append(0L).toString());
        Logger.debug("share to tencent weibo appsecket");
        activity.extraText = (new StringBuilder(String.valueOf(activity.extraText))).append(activity.shareUrl).append(" @\u53BB\u54EA\u5403").toString();

        Logger.debug(activity.extraText);
        
        try {
			// Encoding turns spaces into + and non-ASCII text into %XX bytes, so one Chinese
			// character becomes 9 characters in the length logged below.
			activity.extraText = URLEncoder.encode(activity.extraText, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

        Logger.debug(activity.extraText);
        Logger.debug((new StringBuilder("tencent weibo content size = ")).append(activity.extraText.length()).toString());
        Logger.debug((new StringBuilder("tencetnweibo  pic =")).append(activity.picUrl).toString());

        // With no token the button is re-enabled at once, and the encoded text waits in extraText;
        // ShareAuthRunnable publishes that field after authorization.
        if (TextUtils.isEmpty(s))
        {
            activity.shareHelper.authorizeTencent(activity, 0L, "YOUR_APP_SECRET", false, activity.resultListener);
            activity.shareButton.setClickable(true);
        } else
        {
            activity. publishPic(activity.extraText, activity.picUrl);    //发送微博
        }
    }
}

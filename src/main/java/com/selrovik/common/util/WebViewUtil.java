/*
 * Deletes every WebView cookie, creating the CookieSyncManager instance before the cookie manager
 * is touched.
 */
package com.selrovik.common.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebViewUtil {
    public static void clearCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }
}

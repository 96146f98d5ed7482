package com.selrovik.pai.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.IndexTabActivity;
import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.PartyDetailActivity;
import com.selrovik.pai.PickContentActivity;
import com.selrovik.pai.ShopInfosActivity;
import com.selrovik.pai.WebViewActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlRouter {

    public static boolean isAppForeground(Context context) {
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // True when any running process whose name contains this package name, such as a ":remote"
        // process of the app, is visible or in the foreground. A null process list counts as not
        // foreground.
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.contains(packageName)) {
                if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        || appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also finds apps removed with their data kept. A missing
                // package throws NameNotFoundException, and an empty or null name returns false
                // without asking.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }
        return isInstalled;
    }


    public static void openHttpUrl(Context context, String url) {

        Pattern selrovikNetUserIdPrettern = Pattern.compile("http://wo\\.eatery\\.example/(\\d+)/");
        Matcher selrovikNetUserIdMatcher = selrovikNetUserIdPrettern.matcher(url);
        boolean selrovikNetUserIdboolean = selrovikNetUserIdMatcher.find();
        Logger.log("Result= " + selrovikNetUserIdboolean);
        Logger.log("url =" + url);

        // User links need a slash after the digits: a path "/42/" matches, while "/42" alone does
        // not. The uid is passed on as a string.
        if (selrovikNetUserIdboolean) {
            Logger.log("url http://wo.eatery.example id=" + selrovikNetUserIdMatcher.group(1));
            Bundle bundle = new Bundle();
            bundle.putString("uid", selrovikNetUserIdMatcher.group(1));
            // Each route returns right after starting its screen, so one call opens at most one
            // screen.
            IntentUtil.redirect(context, HomeNotMyV3Activity.class, false, bundle);
            return;
        }

        // A share link whose id is followed by "&from=x" still matches, with only the digits
        // captured.
        Pattern selrovikNetShareIdPattern = Pattern.compile("http://m\\.eatery\\.example/share\\.php\\?id=(\\d+)");
        Matcher selrovikNetShareIdMatcher = selrovikNetShareIdPattern.matcher(url);
        boolean selrovikNetShareIdboolean = selrovikNetShareIdMatcher.find();
        Logger.log("shareResult= " + selrovikNetShareIdboolean);
        if (selrovikNetShareIdboolean && fitsInt(selrovikNetShareIdMatcher.group(1))) {
            Logger.log("url http://m.eatery.example id=" + selrovikNetShareIdMatcher.group(1));
            // \d+ allows any number of digits, so an id beyond int range is not routed here
            // or in the other parseInt branches.
            PaiDetailPageActivityV3.start(context, Integer.parseInt(selrovikNetShareIdMatcher.group(1)), "");
            return;
        }

        Pattern selrovikNetShopIdPattern = Pattern.compile("http://m\\.eatery\\.example/shop\\.php\\?id=(\\d+)");
        Matcher selrovikNetShopIdMatcher = selrovikNetShopIdPattern.matcher(url);
        boolean selrovikNetShopIdboolean = selrovikNetShopIdMatcher.find();
        Logger.log("shop Result = " + selrovikNetShopIdboolean);
        if (selrovikNetShopIdboolean && fitsInt(selrovikNetShopIdMatcher.group(1))) {
            String id = selrovikNetShopIdMatcher.group(1);
            Logger.log("http://m.eatery.example/shop.php id=" + id);
            Bundle bundle = new Bundle();
            // Shop ids go under the int key "shopId", the same key the shopinfo deep link uses.
            bundle.putInt("shopId", Integer.parseInt(id));
            IntentUtil.redirect(context, ShopInfosActivity.class, false, bundle);
            return;
        }

        Pattern htmlFeatureIDPattern = Pattern.compile("http://m\\.eatery\\.example/pai/feature\\.php\\?fid=(\\d+)");
        Matcher htmlFeatureMatchers = htmlFeatureIDPattern.matcher(url);
        boolean htmlFeatureResult = htmlFeatureMatchers.find();
        Logger.log("feature Result = " + htmlFeatureResult);
        // Feature ids skip the range check because they stay strings when passed to
        // PickContentActivity.
        if (htmlFeatureResult) {
            Logger.log("http://m.eatery.example/feature.php id=" + htmlFeatureMatchers.group(1));
            PickContentActivity.start(context, htmlFeatureMatchers.group(1));
            return;
        }

        Pattern htmlPartyIDPattern = Pattern.compile("http://m\\.eatery\\.example/pai/party\\.php\\?id=(\\d+)");
        Matcher htmlPartyMatcher = htmlPartyIDPattern.matcher(url);
        boolean htmlPartyResult = htmlPartyMatcher.find();
        Logger.log("party Result = " + htmlPartyResult);
        if (htmlPartyResult && fitsInt(htmlPartyMatcher.group(1))) {
            Logger.log("http://m.eatery.example/party.php id=" + htmlPartyMatcher.group(1));
            Bundle bundle = new Bundle();
            // Party ids go under the int key "id", shared with the act-taste deep link.
            bundle.putInt("id", Integer.parseInt(htmlPartyMatcher.group(1)));
            IntentUtil.redirect(context, PartyDetailActivity.class, false, bundle);
            return;
        }

        // Topic links use the api host rather than the m host, and pass the id as a string to the
        // web view screen.
        Pattern htmlTopicIDPattern = Pattern.compile("http://api\\.eatery\\.example/topic\\.php\\?id=(\\d+)");
        Matcher htmlTopicMatcher = htmlTopicIDPattern.matcher(url);
        boolean htmlTopicResult = htmlTopicMatcher.find();
        Logger.log("topic Result = " + htmlTopicResult);
        if (htmlTopicResult) {
            Logger.log("http://m.eatery.example/topic.php id=" + htmlTopicMatcher.group(1));
            Bundle bundle = new Bundle();
            bundle.putString("id", htmlTopicMatcher.group(1));
            IntentUtil.redirect(context, WebViewActivity.class, false, bundle);
            return;
        }

        // Only reached when no web pattern matched or a matched id did not fit an int.
        openAppScheme(context, url);
    }

    public static void openAppScheme(Context context, String url) {
        // Deep links mirror the web routes with the same screens and bundle keys, and the first
        // match in this order wins.
        Pattern appScheme = Pattern.compile("eateryapp://android\\.foodapp\\.example/shopinfo/\\?id=(\\d+)");
        Matcher appMatcherShopInfo = appScheme.matcher(url);
        boolean appSchemeBoolean = appMatcherShopInfo.find();
        Logger.log("topic Result = " + appSchemeBoolean);
        if (appSchemeBoolean && fitsInt(appMatcherShopInfo.group(1))) {
            Logger.log("http://m.eatery.example/shopInfo.php id=" + appMatcherShopInfo.group(1));
            Bundle bundle = new Bundle();
            bundle.putInt("shopId", Integer.parseInt(appMatcherShopInfo.group(1)));
            IntentUtil.redirect(context, ShopInfosActivity.class, false, bundle);
            return;
        }

        Pattern appSchemeForShareInfo = Pattern.compile("eateryapp://android\\.foodapp\\.example/shareinfo/\\?id=(\\d+)");
        Matcher matcherForShareInfo = appSchemeForShareInfo.matcher(url);
        boolean matcherForShareInfoResult = matcherForShareInfo.find();
        Logger.log("party Result = " + matcherForShareInfoResult);
        if (matcherForShareInfoResult && fitsInt(matcherForShareInfo.group(1))) {
            Logger.log("http://m.eatery.example/party.php id=" + matcherForShareInfo.group(1));
            PaiDetailPageActivityV3.start(context, Integer.parseInt(matcherForShareInfo.group(1)), "");
            return;
        }

        Pattern appSchemeForUserInfo = Pattern.compile("eateryapp://android\\.foodapp\\.example/userinfo/\\?uid=(\\d+)");
        Matcher matcherForUserInfo = appSchemeForUserInfo.matcher(url);
        boolean matcherForUserInfoResult = matcherForUserInfo.find();
        Logger.log("party Result = " + matcherForUserInfoResult);
        // User ids stay strings here, as in the web user route, so no fitsInt check is needed.
        if (matcherForUserInfoResult) {
            Logger.log("http://m.eatery.example/userinfo.php id=" + matcherForUserInfo.group(1));
            Bundle bundle = new Bundle();
            bundle.putString("uid", matcherForUserInfo.group(1));
            IntentUtil.redirect(context, HomeNotMyV3Activity.class, false, bundle);
            return;
        }

        Pattern appSchemeForActTaste = Pattern.compile("eateryapp://android\\.foodapp\\.example/act-taste/\\?id=(\\d+)");
        Matcher matcherForActTaste = appSchemeForActTaste.matcher(url);
        boolean matcherForActTasteResult = matcherForActTaste.find();
        Logger.log("party Result = " + matcherForActTasteResult);
        // Act-taste ids open the party detail screen, so taste and party links share one
        // destination.
        if (matcherForActTasteResult && fitsInt(matcherForActTaste.group(1))) {
            Logger.log("http://m.eatery.example/act-taste.php id=" + matcherForActTaste.group(1));
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(matcherForActTaste.group(1)));
            IntentUtil.redirect(context, PartyDetailActivity.class, false, bundle);
            return;
        }

        Pattern appSchemeForTopicId = Pattern.compile("eateryapp://android\\.foodapp\\.example/topic/\\?id=(\\d+)");
        Matcher matcherForTopicID = appSchemeForTopicId.matcher(url);
        boolean matcherForTopicIDResult = matcherForTopicID.find();
        Logger.log("party Result = " + matcherForTopicIDResult);
        // Topic deep links use the same string "id" extra and web view screen as the api-host
        // topic link.
        if (matcherForTopicIDResult) {
            Logger.log("http://m.eatery.example/topic.php id=" + matcherForTopicID.group(1));
            Bundle bundle = new Bundle();
            bundle.putString("id", matcherForTopicID.group(1));
            IntentUtil.redirect(context, WebViewActivity.class, false, bundle);
            return;
        }

        // Act-feature links pass the id string straight to PickContentActivity, like the web
        // feature route.
        Pattern htmlFeatureActIDPattern = Pattern.compile("eateryapp://android\\.foodapp\\.example/act-feature/\\?id=(\\d+)");
        Matcher htmlFeatureActMatchers = htmlFeatureActIDPattern.matcher(url);
        boolean htmlFeatureActResult = htmlFeatureActMatchers.find();
        Logger.log("party Result = " + htmlFeatureActResult);
        if (htmlFeatureActResult) {
            Logger.log("http://m.eatery.example/act-feature.php id=" + htmlFeatureActMatchers.group(1));
            PickContentActivity.start(context, htmlFeatureActMatchers.group(1));
            return;
        }

        // The main link carries no id: any string containing this prefix opens the tab screen with
        // no extras.
        Pattern htmlFeatureForMainPattern = Pattern.compile("eateryapp://android\\.foodapp\\.example/main/");
        Matcher htmlFeatureForMailMatchers = htmlFeatureForMainPattern.matcher(url);
        boolean htmlFeatureForMailResult = htmlFeatureForMailMatchers.find();
        Logger.log("party Result = " + htmlFeatureForMailResult);
        if (htmlFeatureForMailResult) {
            Logger.log("http://m.eatery.example/main.php id=");
            IntentUtil.redirect(context, IndexTabActivity.class, false, null);
            return;
        } else {
            // dialPhone is the last resort, so a link that matches nothing and does not start
            // with "tel:" is dropped silently.
            dialPhone(context, url);
        }
    }

    /**
     * Only strings starting with "tel:" start anything. ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    public static void dialPhone(Context context, String url) {
        if (url.startsWith("tel:"))
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    /**
     * True only for digit strings within int range. E.g. "2147483647" passes and "2147483648"
     * fails; leading zeros are accepted.
     */
    private static boolean fitsInt(String digits) {
        try {
            Integer.parseInt(digits);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

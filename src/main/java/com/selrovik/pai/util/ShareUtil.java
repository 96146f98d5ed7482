/*
 * Drives sharing of one piece of content. show2 stores the context, a content Bundle and a content
 * type, then opens ShareDialog with six fixed targets; a pick comes back as shareTo. shareTo fills
 * targetUrl, title, summary and coverUrl from the Bundle, then hands off to the WeChat, QQ or
 * Weibo SDK, to ShareActivity or to WeiboShareActivity. These fields and the cached imageView are
 * instance state shared by every path, so show2 must run before shareTo and the context must be an
 * Activity. When an app is missing, or QQ reports an error, showDownloadDialog offers its download
 * page.
 */
package com.selrovik.pai.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.ShareActivity;
import com.selrovik.pai.WeiboShareActivity;
import com.selrovik.pai.adapter.StringListAdapter2;
import com.selrovik.pai.data.ShareSite;
import com.selrovik.widget.ListDialog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareUtil {
    /**
     * Package-private so the listener classes can reach it; only show2 sets it, and it is cast to
     * Activity for QQ sharing and AccountBindHelper.
     */
    Context context;

    /**
     * Read from the Bundle's "cover" key by both fill methods; fillQqBundle may overwrite it with
     * the default icon address.
     */
    private String coverUrl;
    private String summary;
    /**
     * targetUrl and title are built per shareType by fillTextForSite or fillSummaryForSite, and
     * stay null until one of them runs with a known type.
     */
    private String targetUrl;
    private String title;

    /**
     * Content extras from show2; read by the fill methods and, for site 2, extended and forwarded
     * to ShareActivity.
     */
    private Bundle bundle;
    /**
     * Picks the link pattern and text in the fill methods; only values 1 to 11 have cases.
     */
    private int shareType;

    private Tencent tencent = PaiApp.tencent;
    private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboApi = null;
    com.sina.weibo.sdk.auth.sso.SsoHandler sinaCallback;

    AccountBindHelper sharePanel;

    /**
     * Thumbnail source for the WeChat and Weibo paths: either supplied through setImageView or
     * created on first need from coverUrl, then reused by later shares from this instance.
     */
    private ImageView imageView = null;

    public ShareUtil() {
        coverUrl = null;
    }

    /**
     * 分享到微信
     */
    private void shareToWeixin(IWXAPI api, int siteId, boolean isCircle) {
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        fillWeixinMessage(webpage, msg);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Starts with the chat-session scene; only when isCircle is false is it switched to the
        // timeline scene, after the version check. shareTo passes true for site -1 and false for
        // site -2.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!isCircle) {//分享到朋友圈之前，先判断版本是否支持
            // A client reporting a lower API level than this gets a long toast, and the method
            // returns without sending anything.
            if (api.getWXAppSupportAPI() < 0x21020001) {
                Toast.makeText(context, "对不起！你的微信客户端版本过低，不能分享到朋友圈，请升级到微信4.2+", Toast.LENGTH_LONG).show();
                return;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The send result is only logged; a false return shows nothing to the user.
        boolean result = api.sendReq(req);
        Logger.log("share weixin  result = " + result);
    }

    /**
     * Copies targetUrl, title and summary into the message and attaches a thumbnail, so the site's
     * fill method must have run first or these go out as null.
     */
    private void fillWeixinMessage(WXWebpageObject webpage, WXMediaMessage msg) {
        // 63dp converted to pixels is only the size asked of the image loader; the thumbnail is
        // rescaled to 200 by 200 further down anyway.
        int size = PhoneInfoUtil.dip2px(context, 63f);
        webpage.webpageUrl = targetUrl;
        msg.title = title;
        msg.description = summary;
        // With no supplied view but a cover address, a new view is loaded from coverUrl with the
        // bundled writing background as placeholder, and kept for later shares.
        if (imageView == null && coverUrl != null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtilV2.instance.setImage(context, imageView, BitmapFactory.decodeResource(context.getResources(), R.drawable.publish_writing_bg), coverUrl, size, size, 0, 0, false);
        }
        if (imageView != null) {
            //获取BitmapDrawable
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            //获得图片的宽高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //设置想要的大小
            int newWidth = 200;
            int newHeight = 200;
            //计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            Logger.log("weixin bitmap = --" + b.getWidth() + "--h=" + b.getHeight());
            msg.setThumbImage(b);
        } else {
            // Reached only when no view was set and coverUrl is null; the bundled background is
            // sent unscaled.
            msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.publish_writing_bg));
        }
    }

    /**
     * 分享到新浪
     */
    private void shareToSina() {
        Logger.log("shareToSina");
        // weiboApi must already have been created and registered by shareTo; it is null until
        // then.
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        fillWeiboMessage(weiboMessage);

        com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest request = new com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        weiboApi.sendRequest(request);
    }


    /**
     * Builds the post text as the summary, a newline and the link, then attaches a thumbnail
     * rescaled to 200 by 200 as on the WeChat path, with the bundled background when there is no
     * view and no cover.
     */
    private void fillWeiboMessage(com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage) {
        TextObject textObject = new TextObject();
        textObject.text = summary + "\n" + targetUrl;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // Shares the imageView cache with fillWeixinMessage, so whichever path creates the view
        // first fixes the size its image was requested at, 200 pixels here or 63dp there.
        if (imageView == null && coverUrl != null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtilV2.instance.setImage(context, imageView, BitmapFactory.decodeResource(context.getResources(), R.drawable.publish_writing_bg), coverUrl, 200, 200, 0, 0, false);
        }
        if (imageView != null) {
            //获取BitmapDrawable
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            //获得图片的宽高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //设置想要的大小
            int newWidth = 200;
            int newHeight = 200;
            //计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            Logger.log("sina bitmap = --" + b.getWidth() + "--h=" + b.getHeight());
            imageObject.setImageObject(b);
        } else {
            imageObject.setImageObject(BitmapFactory.decodeResource(context.getResources(), R.drawable.publish_writing_bg));
        }
        weiboMessage.imageObject = imageObject;
    }

    /**
     * Shows a dialog with two rows, msg and a cancel label; OpenUrlClickListener opens downloadUrl
     * for row 0. Used when WeChat is missing and by QqShareListener after a QQ error.
     */
    void showDownloadDialog(String msg, final String downloadUrl) {
        final ListDialog dialog = new ListDialog(context, context.getString(R.string.share_install_app_select), 1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ListView listView = dialog.getListView();
        ArrayList<String> list = new ArrayList<String>();
        list.add(msg);
        list.add(context.getString(R.string.share_install_cancel));

        StringListAdapter2 adapter = new StringListAdapter2(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OpenUrlClickListener(this, dialog, downloadUrl));
    }

    /**
     * Puts the stored QQ id and token on the app-wide Tencent instance, fills the parameters, then
     * sends to Qzone for site 6 and to a QQ chat for any other id; shareTo only passes -3 or 6.
     * Results arrive in a new QqShareListener.
     */
    private void shareToQq(String userUid, String accessToken, String expire_in, int siteId) {
        tencent.setOpenId(userUid);
        tencent.setAccessToken(accessToken, expire_in);
        Bundle params = new Bundle();
        fillQqBundle(params, siteId);
        if (siteId == 6) {
            Logger.log("share to Qzone");
            tencent.shareToQzone((Activity) context, params, new QqShareListener(this));
        } else {
            Logger.log("share to QQ friend");
            tencent.shareToQQ((Activity) context, params, new QqShareListener(this));
        }
    }

    private void fillQqBundle(Bundle params, int siteId) {
        ArrayList<String> shareImages = new ArrayList<String>();
        if (coverUrl == null || !coverUrl.startsWith("http://")) {
            shareImages.add("http://cdn.foodapp.example/mobile/intro/app_icon.png");
            coverUrl = "http://cdn.foodapp.example/mobile/intro/app_icon.png";
        } else {
            shareImages.add(coverUrl);

        }

        params.putString("site", "美食分享");
        params.putString("appName", "美食分享客户端");
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putInt("req_type", 1);
        // QQ chat (-3) gets one image address as a string; Qzone (6) gets the list.
        if (siteId == -3) {
            params.putString("imageUrl", coverUrl);
        } else {
            params.putStringArrayList("imageUrl", shareImages);
        }


    }

    /**
     * Every result goes to the Tencent instance; the Weibo SSO handler gets it only when one is
     * set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        tencent.onActivityResult(requestCode, resultCode, data);
        if (sinaCallback != null) {
            sinaCallback.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Must run before shareTo: it sets context, bundle and shareType, which every share path
     * reads. extra must be non-null because it is logged with toString, and context must be an
     * Activity because of the cast below. The summary taken from "content" here is replaced by the
     * fill method once a site is picked.
     */
    public void show2(Context context, Bundle extra, int shareType) {
        this.context = context;
        this.bundle = extra;
        Logger.log("share bundle = " + bundle.toString());
        this.summary = extra.getString("content");
        this.shareType = shareType;
        sharePanel = new AccountBindHelper((Activity) this.context);

        ArrayList<ShareSite> list = new ArrayList<ShareSite>();
        // These ids drive shareTo: -1 and -2 go to WeChat chat and timeline, -3 and 6 to QQ chat
        // and Qzone, 2 to ShareActivity and 3 to Weibo. The grid shows them in this order.
        list.add(new ShareSite(-1, "微信", R.drawable.share_weixin_friend));
        list.add(new ShareSite(-2, "朋友圈", R.drawable.share_weixin_circle));
        list.add(new ShareSite(-3, "QQ好友", R.drawable.share_icon_qq));
        list.add(new ShareSite(6, "QQ空间", R.drawable.share_qzone_icon));
        list.add(new ShareSite(2, "腾讯微博", R.drawable.share_icon_tqq));
        list.add(new ShareSite(3, "新浪微博", R.drawable.share_icon_sina));

        new ShareDialog(this, context, list).show();
    }

    /**
     * A supplied view skips the lazy load from coverUrl in both image fill methods; its drawable
     * must be a BitmapDrawable because they cast it.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Sites 2 and 3 get the longer texts from fillTextForSite; every other id gets
     * fillSummaryForSite. An id that no inner branch matches, such as an id other than -1 or -2
     * with WeChat installed, shares nothing.
     */
    public void shareTo(ShareSite site) {
        Logger.log("shareUtil siteId = " + site.getId());
        if (site.getId() == 2) {//腾讯微博的换一种方式分享
            fillTextForSite(site);
            // Writes the built text, link and cover into the shared bundle under the keys
            // ShareActivity receives; the changed bundle stays on this instance.
            bundle.putString("content", summary);
            bundle.putString("url", targetUrl);
            bundle.putString("pic", coverUrl);
            IntentUtil.redirect(context, ShareActivity.class, false, bundle);

        } else if (site.getId() == 3) {
            fillTextForSite(site);
            // With the Weibo app installed, the SDK sends directly; otherwise WeiboShareActivity
            // receives the cover, text and link.
            boolean isWeiboInstall = UrlRouter.isPackageInstalled(context, "com.sina.weibo");
            Logger.log("weibo installed = " + isWeiboInstall);
            if (isWeiboInstall) {
                weiboApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
                weiboApi.registerApp();
                shareToSina();
            } else {
                WeiboShareActivity.start(context, coverUrl, summary, targetUrl);
            }
        } else {
            fillSummaryForSite(site);
            if (site.getId() == -3 || site.getId() == 6) {
                // The stored expiry is parsed to a long and turned back into a string, so a value
                // that is not a whole number throws NumberFormatException before any share starts.
                shareToQq(PaiApp.userConfig.getQqOpenId(), PaiApp.userConfig.getQqAccessToken(), "" + Long.parseLong(PaiApp.userConfig.getQqExpiresIn()), site.getId());
            } else {
                // A new WeChat API object is created and registered on every share.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", true);
                api.registerApp("YOUR_WEIXIN_APP_ID");
                boolean isInstall = api.isWXAppInstalled();
                Logger.log("shareUtil isInstall = " + isInstall);
                if (isInstall) {
                    if (site.getId() == -1) {//微信好友
                        Logger.log("shareUtil is weixin = ");
                        shareToWeixin(api, site.getId(), true);
                    } else if (site.getId() == -2) {//朋友圈
                        Logger.log("shareUtil is weixin  Friend= ");
                        shareToWeixin(api, site.getId(), false);
                    }
                } else {
                    Logger.log("shareUtil is download weixin   ");
                    // The tip and the WeChat download page are offered when the client is not
                    // installed.
                    showDownloadDialog(context.getResources().getString(R.string.share_install_weixin_tip), "http://weixin.qq.com/m");
                }
            }
        }
    }

    // 腾讯微博和新浪微博使用的分享文字
    private void fillTextForSite(ShareSite site) {
        // Always reloads coverUrl from the bundle, which undoes any fallback fillQqBundle stored
        // before.
        coverUrl = bundle.getString("cover");
        Logger.log("share text covoer = " + coverUrl);
        // A shareType outside 1 to 11 leaves targetUrl, title and summary as they were, which is
        // null on a first share.
        switch (shareType) {
            case 1:
                // Types 1 to 3 share the feature link and types 4 and 9 share the topic link; only
                // the text resource differs between them.
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_feature, title);
                break;
            case 2:
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_tiezi, title);
                break;
            case 3:
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_isSpecial, title);
                break;
            case 4:
                targetUrl = "http://api.foodapp.example/app/index.php?do=topic&id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_text_huati, title);
                break;
            case 5:
                targetUrl = "http://www.foodapp.example/api/amap/share.php?id=" + bundle.getString("id");
                // For type 5, name "Noodles" and shopName "Corner" give the title
                // "Noodles@Corner"; the text format gets shopName first, then name.
                title = bundle.getString("name") + "@" + bundle.getString("shopName");
                summary = context.getResources().getString(R.string.share_pai_text_restaurant, bundle.getString("shopName"), bundle.getString("name"));
                break;
            case 6:
                targetUrl = "http://www.foodapp.example/api/app/index.php?id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_text_foodRoom, title);
                break;
            case 7:
                targetUrl = "http://www.foodapp.example/album/" + bundle.getString("id") + "/";
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_album, title);
                break;
            case 8:
                targetUrl = "http://api.foodapp.example/app/rank.php?id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_text_rank, title);
                break;
            case 9:
                targetUrl = "http://api.foodapp.example/app/index.php?do=topic&id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_text_tag, bundle.getString("name"));
                break;
            case 10:
                // Type 10 uses the bundle's own "url" as the link and the title as the whole text.
                targetUrl = bundle.getString("url");
                title = bundle.getString("title");
                summary = title;
                break;
            case 11:
                targetUrl = "http://m.foodapp.example/pai/party.php?id=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_party, title);
                break;

        }
    }

    // 微信和QQ使用的分享文字
    private void fillSummaryForSite(ShareSite site) {
        // Same links and titles as fillTextForSite; types 1, 4, 5, 7, 8 and 11 use fixed texts
        // without the title, and 6 and 10 build their own.
        coverUrl = bundle.getString("cover");
        Logger.log("share text covoer = " + coverUrl);
        switch (shareType) {
            case 1:
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_weibo_feature);
                break;
            case 2:
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_tiezi, title);
                break;
            case 3:
                targetUrl = "http://m.foodapp.example/pai/feature.php?fid=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_text_isSpecial, title);
                break;
            case 4:
                targetUrl = "http://api.foodapp.example/app/index.php?do=topic&id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_weibo_huati);
                break;
            case 5:
                targetUrl = "http://www.foodapp.example/api/amap/share.php?id=" + bundle.getString("id");
                title = bundle.getString("name") + "@" + bundle.getString("shopName");
                summary = context.getResources().getString(R.string.share_pai_weibo_restaurant);
                break;
            case 6:
                targetUrl = "http://www.foodapp.example/api/app/index.php?id=" + bundle.getString("id");
                title = bundle.getString("name");
                String tel = "";
                // The phone number is appended only when "shopTel" is non-empty; otherwise the
                // text ends in a bare newline after the address.
                if (!TextUtils.isEmpty(bundle.getString("shopTel"))) {
                    tel = bundle.getString("shopTel");
                }
                summary = bundle.getString("shopAddress") + "\n" + tel;
                break;
            case 7:
                targetUrl = "http://www.foodapp.example/album/" + bundle.getString("id") + "/";
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_weibo_album);
                break;
            case 8:
                targetUrl = "http://api.foodapp.example/app/rank.php?id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_weibo_rank);
                break;
            case 9:
                targetUrl = "http://api.foodapp.example/app/index.php?do=topic&id=" + bundle.getString("id");
                title = bundle.getString("name");
                summary = context.getResources().getString(R.string.share_pai_text_tag, bundle.getString("name"));
                break;
            case 10:
                targetUrl = bundle.getString("url");
                title = bundle.getString("title");
                // Type 10 sends an empty summary here, unlike the title used on sites 2 and 3.
                summary = "";
                break;
            case 11:
                targetUrl = "http://m.foodapp.example/pai/party.php?id=" + bundle.getString("id");
                title = bundle.getString("title");
                summary = context.getResources().getString(R.string.share_pai_weibo_party);
                break;
        }
    }
}

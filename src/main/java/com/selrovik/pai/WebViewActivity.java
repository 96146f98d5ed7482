/*
 * Shows a web page or a shop topic inside a ContentSectionView. Callers pass a URL and page
 * details through launch, or an id, a TopicInfo, or a link with an id query parameter. An id leads
 * to loadTopicDetail and its WebViewDataCallback, while a URL leads straight to refreshViews and
 * setupWebView. setupWebView sets login cookies only when the page is on the app's own domain,
 * then loads the URL with a marker header. The header's right button shares the page through
 * ShareUtil, and onDestroy tears the web view down and clears a static window reference by
 * reflection.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.RsaUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.util.WebViewUtil;
import com.selrovik.pai.config.NativeConfig;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.util.ShareUtil;
import com.selrovik.widget.ContentSectionView;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class WebViewActivity extends BaseActivity
{
    ContentSectionView webView;
    RelativeLayout  titleBar;
    ImageView backButton;
    TextView titleView;
    Button shareButton;
    String  topicId;
    String  title;
    String  shopId;
    String  shopName;
    String  coverImageUrl;
    String  url;
    int type;
    RelativeLayout shopLayout;
    ProgressBar progressBar;
    ImageView closeButton;
    ImageView refreshButton;
    /**
     * Controls whether refreshViews shows the header's share button and wires it.
     */
    boolean hasShare = false;
    LinearLayout loadingLayout;
    LinearLayout errorLayout;
    LinearLayout noDataLayout;
    LinearLayout webContainer;
    TextView favoriteView;
    TextView shareWeiboView;
    LoadingStateView progressHelper;
    private ShareUtil shareHelper = new ShareUtil();
    
    /**
     * Needs webView from initViews and url already set. Cookies are cleared first; the settings
     * then enable zoom, JavaScript and form saving, and turn caching off.
     */
    final void setupWebView()
    {
        WebViewUtil.clearCookie(this);
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        // Cookies are written only when the user has both a uid and a sign and isAppHost accepts
        // the URL, so no cookies are set for other hosts.
        if ((!TextUtils.isEmpty(PaiApp.userConfig.getUid())) && (!TextUtils.isEmpty(PaiApp.userConfig.getSign())))
        {
            if (isAppHost(this.url)) {
                String uid = "" + PaiApp.userConfig.getUid();
                // The sign is encrypted with the public key and URL-encoded so it can be used as a
                // cookie value.
                String sign = RsaUtil.encryptByPublic(PaiApp.userConfig.getSign());
                sign = URLEncoder.encode(sign);
                String urlhost = "foodapp.example";
                try {
                    URL urlinfo = new URL(this.url);
                    urlhost = urlinfo.getHost();
                    if (urlhost.startsWith("www.")) {
                        urlhost = urlhost.replace("www.", "");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                Logger.log("cookie url = " + urlhost);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Each value is set for the bare host and again with a leading dot so that
                // subdomains also receive it; sync then pushes the cookies out before loadUrl
                // runs.
                cookieManager.setCookie(urlhost, "uid=" + uid);
                cookieManager.setCookie(urlhost, "sign=" + sign);
                cookieManager.setCookie(urlhost, "appid=" + NativeConfig.getAppId());
                cookieManager.setCookie("." + urlhost, "uid=" + uid);
                cookieManager.setCookie("." + urlhost, "sign=" + sign);
                cookieManager.setCookie("." + urlhost, "appid=" + NativeConfig.getAppId());
                CookieSyncManager.getInstance().sync();
            }
        }
        Logger.log("WebView url = " + this.url);
        HashMap<String,String> headers = new HashMap<String,String>();
        // Marks the request as coming from the Android app; the header is passed to this load
        // call.
        headers.put("x-from", "foodapp-android");
        webView.loadUrl(this.url, headers);
        progressHelper.showLoading();

        WebViewProgressClient pge = new WebViewProgressClient(this);
        webView.setWebChromeClient(pge);
        WebViewUrlClient urlcli = new WebViewUrlClient(this);
        webView.setWebViewClient(urlcli);
    }

    private static boolean isAppHost(String address)
    {
        if (address == null) {
            return false;
        }
        try {
            String host = new URL(address).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            return host.equals("foodapp.example") || host.endsWith(".foodapp.example");
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Starts the page with an empty cover URL.
     */
    public static void start(Context context,String topicId,String url,String title,String shopName,String shopId,int type,boolean hasShare)
    {
        launch(context, topicId, url, title, shopName, shopId, hasShare, "", type);
    }
    public static void startWithCover(Context context,String topicId,String url,String title,String shopName,String shopId,int type,boolean hasShare,String coverImageUrl) {
        launch(context, topicId, url, title, shopName, shopId, hasShare, coverImageUrl, type);
    }
    /**
     * Every value goes under the keys that readArguments reads in its URL branch; that branch is
     * taken only when there is no "id" extra and no TopicInfo.
     */
    public static void launch(Context context,String topicId,String url,String title,String shopName,String shopId,boolean hasShare,String coverImageUrl,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("shopName", shopName);
        bundle.putString("shopId", shopId);
        bundle.putBoolean("hasShare", hasShare);
        bundle.putString("shareCoverImageUrl", coverImageUrl);
        bundle.putInt("type", type);
        IntentUtil.redirect(context, WebViewActivity.class, false, bundle);
    }
    
    /**
     * Picks one of three sources. An "id" extra, or a TopicInfo under BundleKey.DATA1 (which takes
     * precedence), makes the page load its topic from the API. Without either, the URL and display
     * fields come from the extras and the page is built at once. With no extras at all, the id
     * comes from the launching link's query, and nothing loads when there is no link. This method
     * must run after initViews.
     */
    private void readArguments()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.topicId = bundle.getString("id");
            // The hot activity list hands its TopicInfo under BundleKey.DATA1 instead.
            TopicInfo topic = (TopicInfo) bundle.getSerializable(BundleKey.DATA1);
            if (topic != null) {
                this.topicId = String.valueOf(topic.id);
            }
            if (this.topicId != null) {
                loadTopicDetail();
              }
              else {
                this.url = bundle.getString("url");
                this.title = bundle.getString("title");
                this.topicId = bundle.getString("topicId");
                this.shopName = bundle.getString("shopName");
                this.shopId = bundle.getString("shopId");
                this.hasShare = bundle.getBoolean("hasShare");
                this.coverImageUrl = bundle.getString("shareCoverImageUrl");
                this.type = bundle.getInt("type");
    
                refreshViews();
    
                setupWebView();
              }
          }
          else
          {
            Uri uri = getIntent().getData();
            if (uri != null) {
              this.topicId = uri.getQueryParameter("id");
              loadTopicDetail();
            }
          }
          Logger.log("web view topicId = " + this.topicId);
          Logger.log("web view  shopId = " + this.shopId);
          Logger.log("web view  mShopName = " + this.shopName);
    }
    
    /**
     * Posts the topic id to ShopTopic.getShopTopicDetail; WebViewDataCallback receives the reply.
     */
    final void loadTopicDetail()
    {
        progressHelper.showLoading();
        String url = PaiApp.buildApiUrl("ShopTopic.getShopTopicDetail");
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("id", this.topicId);
        TaskUtil.startTask(new WebViewDataCallback(this), url, params);
    }
    
    private void initViews()
    {
        // All lookups must run before readArguments, because both page paths touch these views.
        this.titleBar = ((RelativeLayout)findViewById(R.id.fragment_topic_topbar));
        this.backButton = ((ImageView)findViewById(R.id.headbar_win_back));
        this.titleView = ((TextView)findViewById(R.id.headbar_win_title));
        this.shareButton = ((Button)findViewById(R.id.headbar_win_right));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.shareButton.setBackgroundResource(R.drawable.top_bar_add_button_selector);
        this.shareButton.setText(getString(R.string.shop_topic_publish_share));
        this.webContainer   = ((LinearLayout)findViewById(R.id.webview_layout));
        this.webView    = new ContentSectionView(this);
        this.webContainer.addView(this.webView);
        this.closeButton   = ((ImageView)findViewById(R.id.sina_weibo_share_imageview));
        this.refreshButton = ((ImageView)findViewById(R.id.show_commentbox_imageview));
        this.shopLayout = ((RelativeLayout)findViewById(R.id.download_file_relativelayout));
        this.progressBar    = ((ProgressBar)findViewById(R.id.topic_detail_shop_progressbar));
        this.noDataLayout   = ((LinearLayout)findViewById(R.id.topic_detail_no_data_layout));
        this.favoriteView = ((TextView)findViewById(R.id.download_file_filename));
        this.shareWeiboView = ((TextView)findViewById(R.id.btn_download_file));
        this.errorLayout = ((LinearLayout)findViewById(R.id.download_file_layout));
    }

    /**
     * Sets visibility from the page fields: the share button appears only when hasShare is true,
     * the title bar is hidden when there is no title, and the shop bar is hidden when there is no
     * shop name.
     */
    final void refreshViews()
    {
        if (this.hasShare)
            this.shareButton.setVisibility(View.VISIBLE);
        else {
          this.shareButton.setVisibility(View.GONE);
        }

        if (this.hasShare) {
          this.shareButton.setOnClickListener(new WebViewRefreshClickListener(this));
        }

        this.closeButton.setOnClickListener(new WebViewCommentShopClickListener(this));

        if (this.title == null)
            this.titleBar.setVisibility(View.GONE);
        else {
          this.titleView.setText(this.title);
        }

        if (this.shopName == null)
            this.shopLayout.setVisibility(View.GONE);
        // shopId, when present, must be a decimal number string, since parseInt throws otherwise.
        // A positive id hides the no-data layout; a null, zero or negative id shows it and hides
        // the progress bar and the error layout.
        if ((this.shopId != null) && (Integer.parseInt(this.shopId) > 0)) {
            this.noDataLayout.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
          }
          this.favoriteView.setOnClickListener(new WebViewCommentLoginClickListener(this));
          this.shareWeiboView.setOnClickListener(new WebViewCommentAnonClickListener(this));
          this.refreshButton.setOnClickListener(new WebViewShopClickListener(this));
    }

    /**
     * Without a topic id it shares the page itself (cover, url and title) as type 10. With one, it
     * shares the topic id, name and cover as type 4 when this page's type is 4, and as type 9 for
     * any other type.
     */
    final void shareTopic()
    {
        if (TextUtils.isEmpty(this.topicId))
        {
            Bundle data = new Bundle();
            data.putString("cover", this.coverImageUrl);
            data.putString("url", this.url);
            data.putString("title", this.title);
            shareHelper.show2(this, data, 10);
        }
        else
        {
            Bundle data = new Bundle();
            data.putString("id", ""+this.topicId);
            data.putString("name", this.title);
            data.putString("cover", this.coverImageUrl);
            if (type == 4)  {
              shareHelper.show2(this, data, 4);
            } else
              shareHelper.show2(this, data, 9);
        }
    }

    /**
     * Walks private fields by reflection: the type of WebView's mWebViewCore, that type's
     * mBrowserFrame, and its static sConfigCallback, then sets that object's mWindowManager. If
     * any field is absent, as in web views without these internals, the exception is caught and
     * printed and nothing changes; a null callback object is skipped.
     */
    public void setWindowManager(WindowManager windowManager)
    {
        try {
            Field WebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class WebViewCoreType = WebViewCoreField.getType();

            Field BrowserFrameField = WebViewCoreType.getDeclaredField("mBrowserFrame");
            Class BrowserFrameType = BrowserFrameField.getType();

            Field ConfigCallbackField = BrowserFrameType.getDeclaredField("sConfigCallback");
            ConfigCallbackField.setAccessible(true);
            Object ConfigCallbackObj = ConfigCallbackField.get(null);
            if (ConfigCallbackObj != null) {
                Field WindowManagerField = ConfigCallbackField.getType().getDeclaredField("mWindowManager");
                WindowManagerField.setAccessible(true);
                WindowManagerField.set(ConfigCallbackObj, windowManager);
              }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
    }
    /**
     * Forwards every result to ShareUtil so that share flows started from shareTopic can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the platform throws, and
        // BaseActivity.onCreate already sets a content view.
        super.requestWindowFeature(2);
        super.onCreate(savedInstanceState);
        
        /**设置屏幕为纵向*/
        super.setRequestedOrientation(1);
        super.setContentView(R.layout.fragment_topic);
        com.analytics.agent.Analytics.onCreate(this);
        // The loading helper is created before initViews and readArguments because
        // loadTopicDetail, which readArguments can call, uses it.
        loadingLayout =  (LinearLayout)findViewById(R.id.gloable_loading_retry_layout);
        progressHelper = new LoadingStateView(this, loadingLayout, new Handler());
        initViews();
        readArguments();
      }
    
    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the web view, then passes null to setWindowManager to clear the
        // static callback's window reference.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        setWindowManager(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.Analytics.onResume(this);
    }
}

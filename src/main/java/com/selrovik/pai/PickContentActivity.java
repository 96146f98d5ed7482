/*
 * Shows one topic's content as swipeable tabs, each tab a web page in its own WebView. The topic
 * id comes from the opening URI's "id" query parameter or from the "id" extra set by start, and
 * onCreate requests the topic content with it. refreshTabs turns the titles and urls lists into
 * pager pages, one section view per URL. Each page's WebView gets the signed-in user's cookies
 * when its URL is on the site's own host. Share results are passed on to a ShareUtil through
 * onActivityResult.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.RsaUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.util.WebViewUtil;
import com.selrovik.pai.adapter.BannerPagerAdapter;
import com.selrovik.pai.config.NativeConfig;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.pai.util.ShareUtil;
import com.selrovik.widget.PagerSlidingTabStrip;
import com.selrovik.widget.ContentSectionView;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 显示专题内容详情，每个分页是一个网页
 */
public class PickContentActivity extends BaseActivity {
	private PagerSlidingTabStrip tabStrip;
	private ViewPager contentPager;
	private BannerPagerAdapter contentAdapter;
	private ImageView backButton;
	TextView titleView;
	private Button actionButton;
	LinearLayout contentLayout;
	private LinearLayout loadingLayout;

	LoadingStateView loadingHelper;
	String pickId;
	String coverUrl;
	/**
	 * titles and urls are parallel lists read at the same index; titles must have at least as many
	 * entries as urls.
	 */
	ArrayList titles;
	ArrayList urls;
	int tabIndex;
	int contentIndex;
	String shareTitle;
	int pageIndex;
	String shareContent;
	String shareImageUrl;

	/**
	 * Receives every activity result forwarded from onActivityResult.
	 */
	ShareUtil resultHandler = new ShareUtil();

	private View createSectionView(int position, String url, String title) {
		View view = getLayoutInflater().inflate(
				R.layout.layout_pick_content_section, null);
		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.layout_section_view);// webview容器
		ContentSectionView webView = new ContentSectionView(this);
		container.addView(webView);
		LinearLayout messageLayout = (LinearLayout) view
				.findViewById(R.id.layout_message);// 评论作者布局
		TextView reviewButton = (TextView) view.findViewById(R.id.btn_review);
		TextView commentButton = (TextView) view.findViewById(R.id.btn_comment);

		// The comment and author bar is hidden only on the first page, and only when that page has
		// a title. A first page titled "A" hides it; a first page with an empty title and every
		// later page keep it.
		if (!TextUtils.isEmpty(title) && position == 0) {
			messageLayout.setVisibility(View.GONE);
		}
		configureWebView(webView, url);

		commentButton.setOnClickListener(new PickContentCommentClick(this));
		reviewButton.setOnClickListener(new PickContentReviewClick(this));
		return view;
	}

	/**
	 * 读取图文详情
	 */
	private void loadContent() {
		loadingHelper.showLoading();
		HashMap query = new HashMap();
		query.put("fid", pickId);
		String url = PaiApp.buildApiUrl("Feature.featureContent");
		TaskUtil.startTask(new PickContentLoadCallback(this), url, query);
	}

	/**
	 * The id goes into the extras, where readIntentArgs falls back to it when the opening intent
	 * has no URI id.
	 */
	public static void start(Context context, String id) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		IntentUtil
				.redirect(context, PickContentActivity.class, false, bundle);
	}

	private void configureWebView(WebView webView, String url) {
		WebSettings settings = webView.getSettings();
		settings.setSaveFormData(true);
		settings.setSavePassword(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);

		// 已登录时为站内页面写入登录 cookie
		if (!TextUtils.isEmpty(PaiApp.userConfig.getUserId())
				&& !TextUtils.isEmpty(PaiApp.userConfig.getUserToken())) {
			if (isSiteUrl(url)) {
				String uid = "" + PaiApp.userConfig.getUserId();
				// The token is encrypted with RsaUtil's public-key method, then URL-encoded so the
				// result fits in a cookie value.
				String sign = RsaUtil.encryptByPublic(PaiApp.userConfig.getUserToken());
				sign = URLEncoder.encode(sign);
				// Used as the cookie domain if the URL cannot be parsed.
				String baseUrl = "qunachi.com";
				try {
					URL mUrl = new URL(url);
					baseUrl = mUrl.getHost();
					if (baseUrl.startsWith("www.")) {
						baseUrl = baseUrl.substring("www.".length());// 去掉www.
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Logger.debug("cookie url = " + baseUrl);
				CookieManager manager = CookieManager.getInstance();
				manager.setAcceptCookie(true);
				manager.setCookie(baseUrl, "uid=" + uid);
				manager.setCookie(baseUrl, "sign=" + sign);
				manager.setCookie(baseUrl, "appid=" + NativeConfig.getAppId());
				// Cookies are set on the bare host and on the dot-prefixed domain, so subdomains
				// receive them too.
				manager.setCookie("." + baseUrl, "uid=" + uid);
				manager.setCookie("." + baseUrl, "sign=" + sign);
				manager.setCookie(baseUrl, "appid=" + NativeConfig.getAppId());
				// Flushes the cookies just written before the page load below.
				CookieSyncManager.getInstance().sync();
			}
		}
		Logger.debug("WebView url = " + url);
		HashMap<String, String> additionalHttpHeaders = new HashMap<String, String>();
		// The extra header is sent only with this loadUrl request.
		additionalHttpHeaders.put("x-from", "qunachi-android");
		webView.loadUrl(url, additionalHttpHeaders);
		webView.setWebChromeClient(new PickContentChromeClient(this));
		webView.setWebViewClient(new PickContentWebClient(this));
	}

	private static boolean isSiteUrl(String url) {
		try {
			// Compares the lowercased host exactly or as a subdomain. "m.qunachi.com" passes,
			// while "notqunachi.com" fails because a dot must come before the suffix. A malformed
			// URL returns false.
			String host = new URL(url).getHost();
			if (host == null) {
				return false;
			}
			host = host.toLowerCase(Locale.US);
			return host.equals("qunachi.com") || host.endsWith(".qunachi.com");
		} catch (MalformedURLException e) {
			return false;
		}
	}

	final void refreshTabs() {
		// Nothing is built until the content callback has filled both lists.
		if (titles == null || urls == null) {
			return;
		}
		ArrayList pages = buildSectionViews();
		contentAdapter = new BannerPagerAdapter(this, pages, titles);
		contentPager.setAdapter(contentAdapter);
		// A single tab with an empty title means the topic has one untitled page, so the tab strip
		// is hidden.
		if (titles.size() == 1 && titles.get(0).equals("")) {
			tabStrip.setVisibility(View.GONE);
		} else {
			tabStrip.setVisibility(View.VISIBLE);
			tabStrip.setViewPager(contentPager);
		}
	}

	private void readIntentArgs() {
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// An id in the opening URI takes precedence; the extras are read only when no URI id was
		// found.
		if (uri != null) {
			pickId = uri.getQueryParameter("id");
		}
		if (pickId == null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				pickId = bundle.getString("id");
			}
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.layout_back);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.text_title);
		actionButton = (Button) findViewById(R.id.btn_action);
		actionButton.setBackgroundResource(R.drawable.bg_btn_share_selector);
		actionButton.setText(getString(R.string.button_text_share));
		actionButton.setOnClickListener(new PickContentShareClick(this));
		contentLayout = (LinearLayout) findViewById(R.id.layout_main_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		loadingHelper = new LoadingStateView(this, loadingLayout, new Handler());
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.scroll_tabs);
		contentPager = (ViewPager) findViewById(R.id.view_pager_content);
		// Scroll offset is half the screen width minus 50 pixels, so on a 1080-pixel screen it is
		// 490.
		tabStrip.setScrollOffset(PaiApp.userConfig.getScreenWidth() / 2 - 50);
		tabStrip.setTextColorResource(R.color.pager_tab_text_selector);
		Logger.debug("density = " + PaiApp.userConfig.getDensity());
		// 17 sp converted to pixels using the density stored in the user config.
		tabStrip.setTextSize(PhoneInfoUtil.sp2px(17,
				PaiApp.userConfig.getDensity()));
		tabStrip.setIndicatorColorResource(R.color.divider_scroll_tab);
		tabStrip.setIndicatorHeight(PhoneInfoUtil.dip2px(this, 4));
		tabStrip.setOnPageChangeListener(new PickContentPageListener(this));
	}

	private ArrayList buildSectionViews() {
		ArrayList pages = new ArrayList();
		// The page count follows urls; titles is indexed by the same positions.
		int count = urls.size();
		// Cookies are cleared once before any login cookies are written, so the pages start from a
		// known cookie state.
		WebViewUtil.clearCookie(PickContentActivity.this);
		for (int i = 0; i < count; i++) {
			View page = createSectionView(i, (String) urls.get(i),
					(String) titles.get(i));
			pages.add(page);
		}
		return pages;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		resultHandler.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_content);
		// readIntentArgs must run first because loadContent sends pickId as "fid", and initViews
		// must run before loadContent because loadContent uses loadingHelper.
		readIntentArgs();
		initViews();
		loadContent();
	}

}

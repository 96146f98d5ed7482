/*
 * Application object that holds the process-wide settings the activities read. onCreate runs
 * initApp, initLocation, initDeviceInfo and initImageLoader in that order. initApp fills in the
 * per-install placeholders of the two URL templates and creates userConfig, and buildApiUrl and
 * buildStatUrl fill in the per-call ones. Both builders use userConfig, so they only work after
 * initApp has run. Two ActivityStack instances track pages: activityTracker, which shutdown
 * empties, and statTracker, which resumeStats empties. Toasts go through a Handler that callers
 * supply, and notifications share id 15 and a cached base notification.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TabHost;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.selrovik.common.BaseApplication;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.CrashHandlerUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.NetUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.config.AppSettings;
import com.selrovik.pai.config.NativeConfig;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.ActivityStack;
import com.tencent.tauth.Tencent;

public class PaiApp extends BaseApplication {
	
	public static boolean appReady = false;
	
	// 登录、退出的广播
	public static final String BROADCAST_ACTION_SIGNIN = "login";
	public static final String BROADCAST_ACTION_SIGNOUT = "logout";
	public static final String BROADCAST_ACTION_NEW_POST = "newpost";
	public static final String BROADCAST_ACTION_KEFU = "kefu";
	public static final String TENCENT_APP_KEY = "YOUR_TENCENT_APP_KEY";
	public static final String TENCENT_APP_SECRET = "YOUR_TENCENT_APP_SECRET";
	
	// channelName 渠道名
	public static String channelName;
	/**
	 * Filled in two passes: initApp replaces the install-level placeholders once, and buildApiUrl
	 * fills {loguid}, {deviceid}, {method} and {sessionid} for each call.
	 */
	public static String apiUrlTemplate = "http://api.app.example/index.php?appid={appid}&appkey={appkey}&format=json&vc={vc}&vn={vn}&loguid={loguid}&deviceid={deviceid}&uuid={uuid}&sessionid={sessionid}&channel={channel}&method={method}";
	public static String statUrlTemplate = "http://exp.stats.example/mobile/stat.php?appid={appid}&appkey={appkey}&format=json&sessionid={sessionid}&vc={vc}&vn={vn}&loguid={loguid}&deviceid={deviceid}&uuid={uuid}&channel={channel}&method={method}&page={page}";
    /**
     * Stays "" until initDeviceInfo runs, which is after initApp, so URLs built before then carry
     * an empty deviceid.
     */
    public static String deviceId = "";
	public static int versionCode = 0;
	public static String versionName = "";
	public static String deviceModel = android.os.Build.MODEL;
	public static String osVersion = "android" + android.os.Build.VERSION.RELEASE;
	public static String netStatus = "";
	public static AppSettings userConfig = null;
	/**
	 * Receives pages from registerActivity, typically the index page; shutdown finishes all of
	 * them.
	 */
	private ActivityStack activityTracker;
	private ActivityStack statTracker;
	public static TabHost mainTabHost;
	private static Notification notification;
	private Handler handler;
	
	public static BMapManager mapManager = null;
	public LocationClient locationClient = null;
	public static NotificationManager notificationManager;
	public static Tencent tencent;
	
	// 获取apiurl地址
	public static String buildApiUrl(String method) {
		// String.replace substitutes every occurrence and leaves the template unchanged; for
		// example, "Message.sendMessage" yields "...&method=Message.sendMessage" on a fresh copy.
		return apiUrlTemplate
				.replace("{loguid}", userConfig.getLoginUserId())
				.replace("{deviceid}", deviceId)
				.replace("{method}", method)
				.replace("{sessionid}", userConfig.getAppSessionId());
	}
	
	// 获取stat地址
	public static String buildStatUrl(String method, String page) {
		// Same scheme as buildApiUrl, plus a {page} placeholder, so buildStatUrl("open","home")
		// ends in "method=open&page=home".
		return statUrlTemplate
				.replace("{sessionid}", userConfig.getAppSessionId())
				.replace("{deviceid}", deviceId)
				.replace("{loguid}", userConfig.getLoginUserId())
				.replace("{method}", method)
				.replace("{page}", page);
	}
	
	// 初始化图片加载
	private void initImageLoader() {
		final String[] searchPaths = new String[] { PathConfig.haopaiDir };
		// Resets the loader before setting its search path, so earlier settings do not carry over.
		ImageLoaderUtilV2.instance.reset();
		ImageLoaderUtilV2.instance.setSearchPath(searchPaths);
	}
	
	// 初始化位置
	private void initLocation() {
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setProdName(getPackageName());
		// Requests coordinates of type bd09ll from the Baidu location client.
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		option.setOpenGps(true);
		option.disableCache(false);
		option.setPriority(1);
		// Scan interval is 1000*60*2 = 120000 ms, a fix every two minutes; the client is only
		// configured here, and shutdown stops it.
		option.setScanSpan(1000*60*2);
		locationClient.setLocOption(option);
	}
	
	// 初始化设备相关的信息
	private void initDeviceInfo() {
		TelephonyManager telephone = ((TelephonyManager)(getSystemService(TELEPHONY_SERVICE)));
        // The "sample" prefix is kept in every URL's deviceid value.
        deviceId = "sample" + telephone.getDeviceId();
        Logger.debug("DEVICEID = " + deviceId);
        netStatus = NetUtil.getNetStatus(this);
	}
	
	public void unregisterActivity(Activity activity) {
		activityTracker.finishActivity(activity);
	}
	
	// 设置Handler
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void registerActivity(Activity activity) {
		activityTracker.pushActivity(activity);
	}
	
	// 显示推送
	public void showNotification(String string) {
		Intent i = new Intent(PaiApp.this, HomeNotMyV3Activity.class);
		Bundle b = new Bundle();
		b.putInt("from", 1);
        b.putString("uid", userConfig.getLoginUserId());
		i.putExtras(b);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
		// 15 for the same intent, so the latest uid is used.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 15, i, PendingIntent.FLAG_UPDATE_CURRENT);

		// Starts from the cached base notification, keeping its icon, defaults and auto-cancel,
		// and changes the text and tap target.
		Notification notification = Notification.Builder.recoverBuilder(this, getNotification())
				.setContentTitle(getString(R.string.app_name)).setContentText(string)
				.setContentIntent(pendingIntent).build();
        // Posting again with id 15 replaces the notification already shown, so only one is visible
        // at a time.
        notificationManager.notify(15, notification);
	}
	
	// 初始化Application
	public void initApp() {
		Context context = getApplicationContext();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		versionCode = ManifestMetaDataUtil.getVersionCode(context);
		versionName = ManifestMetaDataUtil.getVersionName(context);
		channelName = ManifestMetaDataUtil.getString(context, "UMENG_CHANNEL");
		String uuid = PhoneInfoUtil.uuid(getApplicationContext());
		// After this first pass the install placeholders are gone, so running initApp again leaves
		// the templates unchanged.
		apiUrlTemplate = apiUrlTemplate.replace("{appid}", NativeConfig.getAppId());
		apiUrlTemplate = apiUrlTemplate.replace("{appkey}", NativeConfig.getAppKey());
		apiUrlTemplate = apiUrlTemplate.replace("{vc}", Integer.toString(versionCode));
		apiUrlTemplate = apiUrlTemplate.replace("{vn}", versionName);
		apiUrlTemplate = apiUrlTemplate.replace("{channel}", channelName);
		apiUrlTemplate = apiUrlTemplate.replace("{uuid}", uuid);
		statUrlTemplate = statUrlTemplate.replace("{appid}", NativeConfig.getAppId());
		statUrlTemplate = statUrlTemplate.replace("{appkey}", NativeConfig.getAppKey());
		statUrlTemplate = statUrlTemplate.replace("{vc}", Integer.toString(versionCode));
		statUrlTemplate = statUrlTemplate.replace("{vn}", versionName);
		statUrlTemplate = statUrlTemplate.replace("{channel}", channelName);
		statUrlTemplate = statUrlTemplate.replace("{uuid}", uuid);
		// Must exist before any buildApiUrl or buildStatUrl call, since both read the login user
		// and session from it.
		userConfig = new AppSettings(context);
		activityTracker = new ActivityStack();
		statTracker = new ActivityStack();
		
		//读取QQ登录信息
		userConfig.getQqOpenId();
		// The returned values are not kept here.
		userConfig.getQqAccessToken();
		userConfig.getQqExpiresIn();
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext()); 

		CrashHandlerUtil crashHandler = CrashHandlerUtil.getInstance();
        crashHandler.init(context);
        crashHandler.setCrashFile(PathConfig.logsDir);
	}
	
	// 注册页面
	public void registerPage(Activity activity) {
		statTracker.pushActivity(activity);
	}
	
	// 显示吐司泡泡
	public void showToast(final String msg) {
		// Does nothing for null or empty messages, or until setHandler has supplied a Handler; the
		// toast then runs on that Handler's thread.
		if(!TextUtils.isEmpty(msg) && handler != null) {
			handler.post(new ToastRunnable(this, msg));
		}
	}
	
	// 获取通知
	public Notification getNotification() {
		// Built once and cached in a static, so its uid extra is the one logged in at the first
		// call.
		if(notification == null) {
			Intent i = new Intent(this, HomeV3Activity.class);
			Bundle b = new Bundle();
			b.putInt("from", 1);
			b.putString("uid", userConfig.getLoginUserId());
			i.putExtras(b);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 15, i, PendingIntent.FLAG_UPDATE_CURRENT);	
			notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon)
					.setDefaults(Notification.DEFAULT_LIGHTS).setAutoCancel(true)
					.setContentTitle(getString(R.string.app_name))
					.setContentText(getString(R.string.message_digest_hint))
					.setContentIntent(pendingIntent).build();
		}
		return notification;
	}
	
	// 停止运行
	public void shutdown() {
		// Stops location updates first, then finishes every page in activityTracker.
		locationClient.stop();
		activityTracker.finishAll();
	}

	public void resumeStats() {
		// Finishes every page in statTracker.
		statTracker.finishAll();
	}
	
	public Activity getCurrentActivity() {
		return activityTracker.getTopActivity();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		
		// Order matters: initApp creates userConfig and fills the templates before the later steps
		// run.
		initApp();
		initLocation();
		initDeviceInfo();
		// 新：图片加载器
		initImageLoader();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// System.gc is only a request; the VM decides whether to collect.
		System.gc();
	}
}

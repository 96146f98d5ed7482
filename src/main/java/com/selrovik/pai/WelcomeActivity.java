/*
 * Start screen that fills shared app state and then schedules the next step. onCreate shows a
 * loading view and takes its splash background from a cached image unless that image's end time
 * has passed. It starts location, records screen metrics in PaiApp.userConfig, starts initThread
 * and requests a new splash image. Two timer tasks follow: WelcomeLocationTask at 1.5 seconds and
 * WelcomeRedirectTask at 4 seconds, both cancelled in onDestroy. It also refreshes suggested
 * cities at most every ten days and starts a ProcessMonitor given a built callback URL.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.EmulatorUtil;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.RsaUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.pai.config.NativeConfig;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.location.LocationReceiver;
import com.selrovik.pai.publish.SplashImageHelper;
import com.selrovik.pai.services.PullMessageService;
import com.selrovik.pai.util.LoadingStateView;
import com.selrovik.procmo.ProcessMonitor;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity{
	
	/**
	 * Each Timer runs its tasks on its own background thread; keeping both as fields lets
	 * onDestroy cancel them.
	 */
	private Timer splashTimer = new Timer();
	private Timer guideTimer = new Timer();
	PaiApp app;
	MessageHandler callback = new WelcomeAlertHandler(this);
	
	private RelativeLayout backgroundLayout;
	
	/**
	 * 距上次获取超过十天时，重新请求推荐城市列表
	 */
	private void loadSuggestCities() {
		long now = System.currentTimeMillis();
		long last = PaiApp.userConfig.getSuggestCityTime();
		long lastUpdateTilNow = now - last;
		// The limit is 1000*60*60*24*10 = 864,000,000 ms, ten days, which still fits in an int. A
		// stored time of 0 makes the difference large enough to load.
		if (lastUpdateTilNow >= 1000 * 60 * 60 * 24 * 10) {
			Logger.debug("getSuggesCityList");
			String url = PaiApp.buildApiUrl("Index.suggestCity");
			HashMap<String, Object> params = new HashMap<String, Object>();
			CityListCallback callback = new CityListCallback(this);
			callback.execute(url, params);
		}		
	}
	
	private void loadSplashBackground() {
		// An empty splash image setting means no cached splash, so the background stays as the
		// layout sets it.
		if (!PaiApp.userConfig.getSplashImage().equals("")) {
			Date now_date = new Date( System.currentTimeMillis() );
			// The times compare as text; the fixed-width yyyy-MM-dd HH:mm:ss format makes text
			// order match time order when the stored end time uses the same format.
			String timestamp_now_str = DateUtil.format( now_date, "yyyy-MM-dd HH:mm:ss" );
			if (timestamp_now_str.compareTo(PaiApp.userConfig.getSplashEndTime()) > 0) {
				// Past the end time the built-in splash is shown and the stored splash fields are
				// emptied, so later launches skip this branch.
				backgroundLayout.setBackgroundResource(R.drawable.bg_splash);
				PaiApp.userConfig.setSplashExpired( true );
				PaiApp.userConfig.setSplashImage( "" );
				PaiApp.userConfig.setSplashStartTime( "" );
				PaiApp.userConfig.setSplashEndTime( "" );
			} else {
				String path = SplashImageHelper.getCachePath( PaiApp.userConfig.getSplashImage() );
				try {
					Drawable drawable = Drawable.createFromPath( path );
					backgroundLayout.setBackgroundDrawable( drawable );
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void scheduleSplash() {
		TimerTask redirect = new WelcomeRedirectTask(this);
		// The redirect task runs 4000 ms after this call unless onDestroy has cancelled the timer
		// first.
		splashTimer.schedule(redirect, 4000);
	}
	
	final void createNoMediaDir() {
		// Makes the app directory and an empty .nomedia file in it, which tells the Android media
		// scanner to skip its files. Nothing happens without external storage, and any failure is
		// only printed.
		if (SDcardUtil.sdcardExists()) {
			try {
				File dir = new File(PathConfig.haopaiDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File noMedia = new File(dir.getAbsoluteFile() + "/.nomedia");
				if (!noMedia.exists()) {
					noMedia.createNewFile();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Built along with the activity and started once, in onCreate.
	 */
	private Thread initThread = new DatabaseCopyThread(this);
	
	final boolean isServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// At most 30 running services are checked. The result is true only when one is
		// PullMessageService, the service WelcomeRedirectTask would start.
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(30);
		boolean running = false;
		if (services.size() > 0) {
			for (int i = 0; i < services.size(); i++) {
				if (services.get(i).service.getClassName().equals(PullMessageService.class.getName())) {
					running = true;
					break;
				}
			}
		}
		return running;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_activity);
		
		backgroundLayout = (RelativeLayout) findViewById(R.id.main_layout);
		
		LinearLayout welcome_main_layout = (LinearLayout)findViewById(R.id.welcome_main_layout);
		LoadingStateView stateView = new LoadingStateView(this,welcome_main_layout,new Handler());
		stateView.showLoading();
		
		app = (PaiApp) getApplication();
		
		// The launch time is stored as a decimal string of epoch milliseconds.
		PaiApp.userConfig.setLaunchTime( Long.toString( System.currentTimeMillis() ) );

		// Must come after backgroundLayout is found, since it sets that layout's background.
		loadSplashBackground();
			
		app.locationClient.registerLocationListener(new LocationReceiver(getApplicationContext()));
		app.locationClient.start();
		// Location state is set to 0 before WelcomeLocationTask runs 1500 ms later.
		PaiApp.userConfig.setLocationState(0);
		guideTimer.schedule(new WelcomeLocationTask(this), 1500);
		// Screen density and pixel size are saved to userConfig so other code can read them.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		PaiApp.userConfig.setDensity( dm.density );
		PaiApp.userConfig.setScreenWidth( dm.widthPixels );
		PaiApp.userConfig.setScreenHeight( dm.heightPixels );
		
		Logger.debug("设备 DENSITY = " + PaiApp.userConfig.getDensity());
		Logger.debug("设备宽 = " + PaiApp.userConfig.getScreenWidth());
		Logger.debug("设备高 = " + PaiApp.userConfig.getScreenHeight());
		
		initThread.start();		
		//每次启动都请求一下欢迎页的图片
		SplashImageHelper.requestSplashImage();
		
		scheduleSplash();
		// Both loaded flags are reset to false on every launch.
		PaiApp.userConfig.setHomeLoaded(false);
		PaiApp.userConfig.setNearbyLoaded(false);
		loadSuggestCities();
		
		// Building the monitor URL reads device ids and manifest metadata and encrypts text; any
		// Throwable is caught so start-up goes on.
		try {
			String appVersionCode = Integer.toString(ManifestMetaDataUtil.getVersionCode(WelcomeActivity.this));
			String appVersionName = ManifestMetaDataUtil.getVersionName(WelcomeActivity.this); 
			String appChannel =  ManifestMetaDataUtil.getString(WelcomeActivity.this,"UMENG_CHANNEL");
			String timestamp = System.currentTimeMillis() / 1000 +"";
			
			StringBuffer sb = new StringBuffer();
			sb.append("?");
			sb.append("toten=").append(PhoneInfoUtil.getDeviceId( WelcomeActivity.this ) );
			sb.append("&uuid=").append(PhoneInfoUtil.uuid( WelcomeActivity.this ) );
			sb.append("&uid=").append( PaiApp.userConfig.getUid()  );
			sb.append("&appid=").append( NativeConfig.getAppId() );
			
			// Channel, version code, version name and the timestamp in seconds are joined into one
			// string. That string is encrypted with a public key and URL-encoded as the encode
			// parameter, while the device id, uuid, uid and app id stay in plain text.
			String sbencode = "&channel=" + appChannel 
						+ "&vc=" + appVersionCode  
						+ "&vn=" + appVersionName  
						+ "&time=" + timestamp;  
			
			sb.append("&encode=");
			String encodestr = RsaUtil.encryptByPublic(sbencode);
			sb.append(URLEncoder.encode(encodestr));
			
			// The timestamp appears both inside the encrypted part and as a plain time parameter.
			String callbackurl = "http://m.appsite.example/app/uninstall.php" + sb.toString() + "&time=" + timestamp;
			Logger.debug("url = " + callbackurl);
			ProcessMonitor processMonitor = new ProcessMonitor(WelcomeActivity.this,"com.selrovik.haopai.u",callbackurl);
			processMonitor.start();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		
		boolean emu = EmulatorUtil.isQEmuEnvDetected(this);
		PaiApp.appReady = emu;
		Logger.debug("Emulator result = "+ emu );
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers drops any redirect or location task that has not yet run.
		splashTimer.cancel();
		guideTimer.cancel();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

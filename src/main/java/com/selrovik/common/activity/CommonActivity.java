package com.selrovik.common.activity;

import android.app.Activity;
import android.os.Bundle;

import com.analytics.agent.Analytics;
import com.selrovik.common.util.DataUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;

/**
 * Base screen as BaseActivity2 is: it joins PaiApp's activity stack while alive, reports its page
 * views (in, resume, out) and analytics while PaiApp.appReady is false, and releases its image
 * loader work when destroyed.
 */
public class CommonActivity extends Activity {
	private String pageName;
	private boolean resumed = false;
	private PaiApp app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!PaiApp.appReady) {
			Analytics.onActivityCreate(this);
		}

		app = (PaiApp) getApplication();
		app.registerActivity(this);

		pageName = getClass().getSimpleName();
		if (!PaiApp.appReady) {
			DataUtil.uploadData(PaiApp.buildStatUrl("pageview", "in-" + pageName), null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 首次进入不上报 resume
		if (resumed) {
			if (!PaiApp.appReady) {
				DataUtil.uploadData(PaiApp.buildStatUrl("pageview", "resume-" + pageName), null);
			}
		} else {
			resumed = true;
		}
		if (!PaiApp.appReady) {
			Analytics.onActivityResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!PaiApp.appReady) {
			Analytics.onActivityPause(this);
		}
	}

	@Override
	protected void onDestroy() {
		ImageLoaderUtilV2.instance.clean(this);
		app.unregisterActivity(this);
		if (!PaiApp.appReady) {
			DataUtil.uploadData(PaiApp.buildStatUrl("pageview", "out-" + pageName), null);
		}
		super.onDestroy();
	}
}

/*
 * Ties each screen into the application object and into page-view statistics. onCreate registers
 * the activity with PaiApp, and onDestroy cleans its image loads and unregisters it. The analytics
 * calls and the in-, out- and resume- page-view uploads run only while PaiApp.appReady is false.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.os.Bundle;

import com.analytics.agent.Analytics;
import com.selrovik.common.util.DataUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;

public class BaseActivity2 extends Activity
{
	String pageName;
	private boolean resumed = false;
	private PaiApp app;

	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (!PaiApp.appReady)
		{
			Analytics.init(this);
			Analytics.setAutoLocation(false);
		}

		app = (PaiApp)getApplication();
		app.registerActivity(this);

		if (!PaiApp.appReady)
		{
			// pageName is set only in this branch, and the out- and resume- uploads reuse it, so a
			// ShopCouponListActivity reports in-ShopCouponListActivity and later
			// out-ShopCouponListActivity.
			this.pageName = this.getClass().getSimpleName();
			DataUtil.uploadData(PaiApp.buildStatUrl("pageview", (new StringBuilder("in-")).append(this.pageName)
					.toString()), null);
		}
	}

	protected void onDestroy()
	{
		ImageLoaderUtilV2.instance.clean(this);
		app.unregisterActivity(this);
		
		if (!PaiApp.appReady)
			DataUtil.uploadData(PaiApp.buildStatUrl("pageview", (new StringBuilder("out-")).append(this.pageName)
					.toString()), null);
		
		super.onDestroy();
	}

	public void onLowMemory()
	{
		super.onLowMemory();
		// The shared image loader is reset before a collection is requested, so the memory it held
		// can be reclaimed.
		ImageLoaderUtilV2.instance.reset();
		System.gc();
	}

	protected void onPause()
	{
		super.onPause();
		
		if (!PaiApp.appReady)
			Analytics.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		
		// 首次进入不上报 resume
		if (resumed)
		{
			if (!PaiApp.appReady)
				DataUtil.uploadData(PaiApp.buildStatUrl("pageview", (new StringBuilder("resume-")).append(this.pageName)
						.toString()), null);
		} else
		{
			resumed = true;
		}
		
		if (!PaiApp.appReady)
			Analytics.onResume(this);
	}
}

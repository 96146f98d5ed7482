/*
 * Timer task that leaves the welcome screen. Without network it sends an empty message 0 to
 * activity.callback and stops. Otherwise it starts PullMessageService when push is on and the
 * service is not yet running, then redirects.
 */
package com.selrovik.pai;

import android.content.Intent;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.NetUtil;
import com.selrovik.pai.services.PullMessageService;

import java.util.TimerTask;

class WelcomeRedirectTask extends TimerTask {
	final WelcomeActivity activity;
	
	WelcomeRedirectTask(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The no-network path returns before any service start or redirect.
		if(!NetUtil.enable(activity)) {
			this.activity.callback.sendEmptyMessage(0);
			return;
		}
		
		//pull msg service start
		if(PaiApp.userConfig.isPushEnabled() && !this.activity.isServiceRunning()) {
			// The isServiceRunning check keeps a running service from being started a second time.
			this.activity.startService(new Intent(this.activity, PullMessageService.class));
		}
		
		// The first run shows the guide, whose last page opens the tabs.
		IntentUtil.redirect(this.activity, PaiApp.userConfig.isFirstStartApp() ? GuideActivity.class : IndexTabActivity.class, true, null);
	}
	
}

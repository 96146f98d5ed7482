/*
 * Long-lived service that, for as long as it exists, listens for the "logout" and sign-in
 * broadcasts through two receivers that are each given this service. It returns no binder, so it
 * can only be started, not bound. When it is destroyed, it unregisters both receivers and then
 * kills the whole app process.
 */
package com.selrovik.pai.ipc;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.selrovik.common.log.LogUtil;
import com.selrovik.pai.PaiApp;

/**
 * 常驻的Service服务，用来等待用户退出的消息,或者用户重新登录的消息
 */
public class TMPService extends Service {
	private LogoutReceiver logoutReceiver;
	private LoginReceiver loginReceiver;
	
	@Override
	public IBinder onBind(Intent intent) {
		// A null binder means clients that try to bind get no interface.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.log("TMPService","onCreate");
		
		// Both receivers get this service and listen for "logout" and PaiApp.BROADCAST_ACTION_SIGNIN.
		IntentFilter logoutFilter = new IntentFilter();
		logoutFilter.addAction("logout");
    	logoutReceiver = new LogoutReceiver(this);
    	registerReceiver(logoutReceiver, logoutFilter);
    	
    	IntentFilter loginFilter = new IntentFilter();
    	loginFilter.addAction(PaiApp.BROADCAST_ACTION_SIGNIN);
    	loginReceiver = new LoginReceiver(this);
    	registerReceiver(loginReceiver, loginFilter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("TMPService","onDestroy");
		// Unregistering happens before the process is killed, so the receivers are released while
		// the service still exists.
		unregisterReceiver(logoutReceiver);
		unregisterReceiver(loginReceiver);
		
		android.os.Process.killProcess(android.os.Process.myPid());  // 首先是结束服务，然后关闭进程
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Logs the default restart mode chosen by the base Service.
		int result = super.onStartCommand(intent, flags, startId);
		LogUtil.log("TMPService","result "+result);
		return result;
	}

}

package com.selrovik.procmo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.InputStream;
import java.net.URL;

/**
 * Opens a callback URL once the app is removed. It listens for the removal of the app's own
 * package; the request runs on a thread named after the monitor.
 */
public class ProcessMonitor extends BroadcastReceiver {
	private final Context context;
	private final String name;
	private final String callbackUrl;

	public ProcessMonitor(Context context, String name, String callbackUrl) {
		this.context = context.getApplicationContext();
		this.name = name;
		this.callbackUrl = callbackUrl;
	}

	public void start() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_FULLY_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getData() == null
				|| !this.context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
			return;
		}
		new Thread(name) {
			@Override
			public void run() {
				try (InputStream in = new URL(callbackUrl).openStream()) {
					in.readAllBytes();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}

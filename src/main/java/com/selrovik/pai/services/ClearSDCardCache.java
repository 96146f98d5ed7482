package com.selrovik.pai.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.publish.CacheClearTask;

/**
 * Clears the picture cache on the SD card in the background, then stops.
 */
public class ClearSDCardCache extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new CacheClearTask().execute(PathConfig.haopaiDir);
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}

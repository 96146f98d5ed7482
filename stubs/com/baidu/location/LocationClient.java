// Stand-in for the Baidu location SDK's LocationClient (a device). start() and requestLocation()
// each deliver one fix, on the main looper, to every registered listener. The fix is read from the
// system properties pai.location.latitude, pai.location.longitude (degrees), pai.location.city and
// pai.location.address; without latitude and longitude the fix fails (TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		final BDLocation location = readLocation();
		for (final BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onReceiveLocation(location);
				}
			});
		}
	}

	private static BDLocation readLocation() {
		String lat = System.getProperty("pai.location.latitude");
		String lng = System.getProperty("pai.location.longitude");
		String city = System.getProperty("pai.location.city");
		String address = System.getProperty("pai.location.address");
		if (lat == null || lng == null) {
			return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
		}
		return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat),
				Double.parseDouble(lng), city, address);
	}
}

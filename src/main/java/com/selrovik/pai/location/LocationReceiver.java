/*
 * Handles location callbacks. Each non-null fix is first throttled, and then either recorded in
 * PaiApp.userConfig as a located city with its code, coordinates and address, or treated as a
 * failure that clears those fields. locationFlag and lastReceiveTime are static, so all receivers
 * share them, and each new receiver resets them.
 */
package com.selrovik.pai.location;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.util.CityCodes;

/**
 * Baidu location listener. Each handled fix updates PaiApp.userConfig and then broadcasts
 * "com.selrovik.pai.Location", whether the fix succeeded or failed.
 */
public class LocationReceiver implements BDLocationListener {

	Context context;
	/**
	 * Starts true and is cleared by the first network-type fix, even when the city lookup after it
	 * throws. While it is true, no callback is throttled.
	 */
	static boolean locationFlag;
	/**
	 * The time of the previous callback in milliseconds. It is updated on every non-null callback,
	 * including the ones the throttle then skips.
	 */
	static long lastReceiveTime;

	// 接收定位信息
	public LocationReceiver(Context c) {
		context = c;
		// These assignments change the shared static state, so creating a second receiver also
		// resets throttling for the first.
		locationFlag = true;
		lastReceiveTime = System.currentTimeMillis();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored entirely: no broadcast is sent, and the timer is not touched.
		if (location != null) {
				Logger.debug("定位回调开始执行");
				Logger.debug("location.getAddrStr() = " + location.getAddrStr());
				Logger.debug("location.getLocType() = " + location.getLocType());
				long now = System.currentTimeMillis();
				long diff = now - lastReceiveTime;
				// The timer moves before the throttle check, so callbacks that keep arriving less
				// than 120000 ms apart keep being skipped. For example, with the receiver created
				// at 0 s, a fix at 5 s is handled, one at 65 s (diff 60000) is skipped, and one at
				// 200 s (diff 135000) is handled.
				lastReceiveTime = now;
				Logger.debug("mReceiveTime diff = " + diff);
				Logger.debug("diff < Config.LOCATION_SCAN_TIME_SPAN = " + (diff < 120000L));
				Logger.debug("mLocationReceiveFlag = " + locationFlag);
				if (!locationFlag && diff < 120000L) {
					// 如果连续的定位返回，就判断时间间隔时间，然后return
					return;
				}
				Logger.debug("判断是否连续的接受到定位信息结束");
				// Only a network-type fix counts as success here; every other type code takes the
				// failure branch. That branch leaves locationFlag as it was, so failures do not
				// start throttling.
				if (location.getLocType() != BDLocation.TypeNetWorkLocation) {// 如果不是网络类型，那么就定位失败
					Intent intent = new Intent();
					intent.setAction("com.selrovik.pai.Location");
					// 失败就发送广播定位状态码
					Logger.debug("定位失败,发送失败广播");
					// Status 1 marks failure and 2 marks success. On failure every location field
					// is cleared, so no earlier city or coordinates remain.
					PaiApp.userConfig.setLocateStatus(1);
					PaiApp.userConfig.setAddressCid(null);
					PaiApp.userConfig.setAddressCity(null);
					PaiApp.userConfig.setAddress(null);
					PaiApp.userConfig.setLatitude(null);
					PaiApp.userConfig.setLongitude(null);
					context.sendBroadcast(intent);
				} else {
					Intent intent = new Intent();
					intent.setAction("com.selrovik.pai.Location");
					// The flag is cleared before the try block, so a city-code lookup that throws
					// still turns throttling on for later fixes.
					locationFlag = false;
					// 只要有定位就先把定位信息存下来
					String cityName = location.getCity();
					// The coordinates are stored as strings through Double.toString; for example,
					// 116.4 becomes "116.4".
					String longitude = Double.toString(location.getLongitude());
					String latitude = Double.toString(location.getLatitude());
					CityCodes cc = new CityCodes();
					try {
						PaiApp.userConfig.setAddressCity(cityName);
						PaiApp.userConfig.setLatitude(latitude);
						PaiApp.userConfig.setLongitude(longitude);

						// If this lookup throws, the catch block clears the city and coordinates
						// set just above. The code and first-located values are written only after
						// a lookup that succeeds.
						int cityCode = cc.getCityCode(cityName);
						PaiApp.userConfig.setAddressCid(Integer.toString(cityCode));
						// 判断是否第一次定位
						if (!PaiApp.userConfig.isFirstLocated()) {
							PaiApp.userConfig.setFirstLocated(true);
							// 把第一次定位好的城市存下来
							PaiApp.userConfig.setFirstCityName(cityName);
							PaiApp.userConfig.setFirstCityId(Integer.toString(cityCode));
						}
						// 转换城市码成功之后发送广播
						PaiApp.userConfig.setLocateStatus(2);
						PaiApp.userConfig.setAddress(location.getAddrStr());
						Logger.debug("定位成功，发送广播");
						context.sendBroadcast(intent);
					} catch (Exception e) {
						// The same broadcast goes out with failure status, but locationFlag stays
						// false here, so the next fix that arrives within 120000 ms is skipped.
						PaiApp.userConfig.setLocateStatus(1);
						Logger.debug("定位成功，但是获取城市ID失败");
						PaiApp.userConfig.setAddressCid(null);
						PaiApp.userConfig.setAddressCity(null);
						PaiApp.userConfig.setAddress(null);
						PaiApp.userConfig.setLatitude(null);
						PaiApp.userConfig.setLongitude(null);
						context.sendBroadcast(intent);
						e.printStackTrace();
					}
				}
			}
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}
}

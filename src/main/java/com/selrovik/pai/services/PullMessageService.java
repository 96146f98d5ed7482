/*
 * Service that periodically pulls notices from the server and shows each one as a system
 * notification. PullTimerTask posts to messageHandler within the allowed hours, and onMessage then
 * sends an HTTP request. PullTaskCallback passes the response to handlePullResult, which builds
 * one notification per list entry that opens BlankActivity. onCreate also registers screen and
 * system-dialog receivers that stop the location client, and onDestroy unregisters them and
 * cancels the timer.
 */
package com.selrovik.pai.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.selrovik.common.MessageListener;
import com.selrovik.common.WeakHandler;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.NetUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.BlankActivity;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PullMessageService extends Service implements MessageListener {
	/**
	 * Seeded from the clock and used for both the PendingIntent request codes and the notification
	 * ids.
	 */
	private static final Random random = new Random(
			System.currentTimeMillis());
	private final IBinder binder;
	private NotificationManager notificationManager;
	/**
	 * Package-visible so PullTimerTask can post to it; it is created in onCreate before the timer
	 * is scheduled.
	 */
	WeakHandler messageHandler;
	private SystemDialogWatcher dialogWatcher;
	private Timer timer;

	public PullMessageService() {
		super();
		// onDestroy cancels this timer, and a cancelled Timer cannot schedule tasks again.
		timer = new Timer();
		binder = new PullBinder(this);
	}

	private Notification buildNotification(final String tickerText) {
		final Notification notification = new Notification();
		notification.icon = R.drawable.pai_launcher;
		notification.defaults = 4;
		final Notification notification2 = notification;
		notification2.defaults |= 0x1;
		final Notification notification3 = notification;
		notification3.flags |= 0x10;
		notification.when = System.currentTimeMillis();
		notification.tickerText = tickerText;
		return notification;
	}

	private Intent createClickIntent() {
		final Intent intent = new Intent();
		intent.setFlags(268435456);
		intent.addFlags(8388608);
		intent.addFlags(1073741824);
		intent.addFlags(536870912);
		intent.addFlags(67108864);
		return intent;
	}

	/**
	 * Nothing is sent when NetUtil reports no usable network, so that tick is skipped and not
	 * retried.
	 */
	private void requestPullMessages() {
		if (NetUtil.enable(this.getApplicationContext())) {
			final String ssid = PaiApp.userConfig.getSsid();
			final String deviceId = PaiApp.deviceId;
			final String buildApiUrl = PaiApp.buildApiUrl("Notice.getPullNotice");
			final HashMap hashMap = new HashMap();
			hashMap.put("uid", PaiApp.userConfig.getUid());
			hashMap.put("ssid", ssid);
			hashMap.put("token", deviceId);
			TaskUtil.startTask(new PullTaskCallback(this), buildApiUrl, hashMap);
		}
	}

	void handlePullResult(final Object o) {
		final JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(o);
		final int status = jsonResponse.getStatus();
		final JSONObject result = jsonResponse.getResult();
		if (status == 200) {
			try {
				if (result.getInt("count") > 0) {
					final JSONArray jsonArray = result.getJSONArray("list");
					// The whole loop sits inside one try block, so a missing key in any entry
					// throws JSONException and drops that entry and every entry after it.
					for (int i = 0; i < jsonArray.length(); ++i) {
						final JSONObject jsonObject = jsonArray.getJSONObject(i);
						final String message = jsonObject.getString("message");
						final int type = jsonObject.getInt("type");
						Notification notification = this.buildNotification(message);
						final Intent clickIntent = this.createClickIntent();
						final Bundle bundle = new Bundle();
						bundle.putString("message", message);
						bundle.putInt("type", type);
						// Copies the fields for each type into extras. share_id and shop_id become
						// shareid and shopid, type 4 stores uid as a string while types 2 and 3
						// store it as an int, and unknown types carry only message and type.
						switch (type) {
						default: {
							break;
						}
						case 2:
						case 3: {
							final int uid = jsonObject.getInt("uid");
							final int shareId = jsonObject.getInt("shareid");
							bundle.putInt("uid", uid);
							bundle.putInt("shareid", shareId);
							break;
						}
						case 5: {
							bundle.putInt("shareid", jsonObject.getInt("shareid"));
							break;
						}
						case 4: {
							bundle.putString("uid", jsonObject.getString("uid"));
							break;
						}
						case 101: {
							bundle.putInt("shareid", jsonObject.getInt("share_id"));
							break;
						}
						case 6: {
							bundle.putInt("shopid", jsonObject.getInt("shopid"));
							break;
						}
						case 102: {
							bundle.putInt("shopid", jsonObject.getInt("shop_id"));
							break;
						}
						case 103: {
							final int albumId = jsonObject.getInt("album_id");
							final String title = jsonObject.getString("title");
							bundle.putInt("albumid", albumId);
							bundle.putString("title", title);
							break;
						}
						case 104: {
							bundle.putString("url", jsonObject.getString("url"));
							break;
						}
						}
						clickIntent.putExtras(bundle);
						clickIntent.setClass(this, BlankActivity.class);
						// A random request code keeps each PendingIntent distinct, so one
						// notification's extras are not overwritten by the next.
						final PendingIntent activity = PendingIntent.getActivity(this.getApplicationContext(),
								PullMessageService.random.nextInt(), clickIntent, 134217728);
						notification = Notification.Builder.recoverBuilder(this.getApplicationContext(), notification)
								.setContentTitle(this.getString(R.string.app_name)).setContentText(message)
								.setContentIntent(activity).build();
						// A random id keeps earlier notifications on screen instead of replacing
						// them.
						this.notificationManager.notify(PullMessageService.random.nextInt(), notification);
					}
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onMessage(final Message message) {
		this.requestPullMessages();
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.messageHandler = new WeakHandler(this);
		this.notificationManager = (NotificationManager) this.getSystemService("notification");
		// The first check runs after one second and then every getPullInterval milliseconds; the
		// interval is read only here.
		this.timer.schedule(new PullTimerTask(this), 1000L, PaiApp.userConfig.getPullInterval());
		ScreenEventManager.getInstance().register(this);
		(this.dialogWatcher = new SystemDialogWatcher(this)).setListener(new HomeKeyHandler(this));
		this.dialogWatcher.register();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ScreenEventManager.getInstance().unregister();
		this.dialogWatcher.unregister();
		this.timer.cancel();
	}

	@Override
	public void onStart(final Intent intent, final int n) {
		super.onStart(intent, n);
	}
}

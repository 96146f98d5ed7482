/*
 * Handles a broadcast carrying a login result. The "result" extra is parsed as JSON and saved
 * through UserHelper, and then the "from" extra may switch the main tab host to tab 3 or 4.
 */
package com.selrovik.pai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.pai.PaiApp;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthLoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String result = bundle.getString("result");
			try {
				UserHelper.saveLoginInfo(new JSONObject(result), context);
				// getInt returns 0 when "from" is absent, which selects no tab.
				int from = bundle.getInt("from");
				if (from == 3 || from == 4) {
					PaiApp.mainTabHost.setCurrentTab(from);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(context, "数据解析错误", Toast.LENGTH_SHORT).show();
			}
		}
	}
}

package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONArray;

/**
 * Answer to Account.getUserSyncInfo: result.list holds the sites {siteid} the user has bound on
 * the server. Sina Weibo (3) and Tencent Weibo (2) are marked bound or not here and on their
 * check boxes.
 */
class SiteSettingsCallback extends HttpRequestTask {
	final MessageSettingActivity activity;

	SiteSettingsCallback(MessageSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		if (response.getStatus() != 200) {
			return;
		}
		JSONArray list = response.getResult().optJSONArray("list");
		boolean sina = false;
		boolean tencent = false;
		for (int i = 0; list != null && i < list.length(); i++) {
			int siteId = list.optJSONObject(i).optInt("siteid");
			sina |= siteId == 3;
			tencent |= siteId == 2;
		}
		show(3, sina);
		show(2, tencent);
	}

	private void show(int siteId, boolean bound) {
		PaiApp.userConfig.setSiteToken(siteId, bound ? "notnull" : "");
		new SiteDisableCallBack(activity, siteId).onBindSuccess(bound, siteId);
	}
}

/*
 * Collects the publish form from PublishLifeDiaryActivity into request fields and starts one
 * upload task, whose answer goes to DiaryPublishCallback. The photo paths, comma-joined mentions
 * and text fields are built fresh on each tap.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.netdata.AtUser;
import com.selrovik.pai.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends the diary to LifeDiary.publish: its text, shop, mentioned users and photos (multipart
 * field "pic").
 */
class NextClickListener implements View.OnClickListener {
	final PublishLifeDiaryActivity activity;

	NextClickListener(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> paths = new ArrayList<String>();
		// photoList also holds the add slot, whose title (path) is null; only entries with a path
		// are uploaded.
		for (Object item : activity.photoList) {
			String path = ((DraftBoxData) item).getTitle();
			if (path != null) {
				paths.add(path);
			}
		}
		// Mentioned uids are joined with commas and no trailing comma, e.g. uids 7 and 12 give
		// "7,12"; a null or empty list sends "".
		StringBuilder atUids = new StringBuilder();
		if (activity.atUserList != null) {
			for (Object user : activity.atUserList) {
				if (atUids.length() > 0) {
					atUids.append(',');
				}
				atUids.append(((AtUser) user).uid);
			}
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", UserSession.getInstance().getUid());
		params.put("ssid", UserSession.getInstance().getSsid());
		params.put("content", activity.contentEdit.getText().toString().trim());
		// A diary without a shop sends empty shop fields rather than leaving them out.
		params.put("shopid", activity.shopId == null ? "" : activity.shopId);
		params.put("shopname", activity.shopName == null ? "" : activity.shopName);
		params.put("atuids", atUids.toString());
		// The button is disabled before the task starts, so repeated taps do not send the diary
		// twice.
		activity.rightButton.setClickable(false);
		TaskUtil.startTask(new DiaryPublishCallback(activity), PaiApp.buildApiUrl("LifeDiary.publish"), params, "pic", paths);
	}
}

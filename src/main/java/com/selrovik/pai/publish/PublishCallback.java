/*
 * Handles the server reply to a photo publish that PublishManager started. Status 200 deletes the
 * draft and the local photo and reports success. Status 207 saves the draft at level 6 and removes
 * the shop from the visited-shop cache. Any other status, and the no-argument failed, save it at
 * level 1. Each outcome sets the optional progress listener to state 2, sends state 5 or 1 to the
 * state listener, and shows a toast and a notification. The detailed failed overload appends an
 * error record to an HTTP log file.
 */
package com.selrovik.pai.publish;

import com.selrovik.common.data.HttpRequestErrorLogData;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.JsonUtil;
import com.selrovik.pai.R;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.database.BeenShopCache;

import java.io.File;
import java.io.IOException;

class PublishCallback extends HttpRequestTask {
	final PublishManager manager;
	final String foodName;
	final String shopName;
	PublishCallback(PublishManager manager2, String foodname, String shopname) {
		this.manager = manager2;
		this.foodName = foodname;
		this.shopName = shopname;
	}

	/**
	 * The last percentage accepted by progress(), written into the failure log to show where an
	 * upload stopped.
	 */
	int lastProgress = 0;
	
	@Override
	public void success(Object jsonstring) {
		Logger.log("xiajia", "publish success result = " + jsonstring.toString());
		JsonResponse response = new JsonResponse();
		response.parseResponse(jsonstring);
		if (response.getStatus() == 200) {

			String tipMessage;
			// The draft row goes first, and only if draftArgs holds an _id.
			manager.deleteDraftAfterSuccess();
			// Any exception while deleting the photo, such as a null path, is printed and does not
			// stop the success reporting.
			try {
				String path = manager.draftArgs.getString("photo");
				File file = new File(path);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (manager.progressListener != null) {
				manager.progressListener.onStateChanged(2);
			}
			manager.stateListener
					.onStateChanged(5);
			tipMessage = foodName + "@" + shopName + " 上传成功";

			manager.app.showToast(tipMessage);
			manager.app.showNotification(tipMessage);
		} else if (response.getStatus() == 207) {

			handleFailure(6);
			// "id" is the shop id, the same value PublishManager sends as shopid.
			int shopId = manager.draftArgs.getInt("id");
			BeenShopCache shopDAO = new BeenShopCache(manager.context);
			shopDAO.removeShop(shopId);
			shopDAO.close();

		} else {
			handleFailure(1);
		}
	}

	/*
	 * 上传失败：按 level 保存草稿并提示
	 * level 为6 时使用自动保存草稿的提示
	 */
	public void handleFailure(int level) {
		Logger.log("xiajia", "publish  failed ");
		manager.saveDraft(level);
		String tipMessage = null;
		if (manager.progressListener != null) {
			manager.progressListener.onStateChanged(2);
		}
		manager.stateListener
				.onStateChanged(1);
		
		// Level 6 is the 207 case, and its message comes from a string resource instead of naming
		// the dish and the shop.
		if (level == 6) {
			tipMessage = manager.context.getString(R.string.pai_auto_save_draft);
		} else {
			tipMessage = foodName + "@" + shopName + " 上传失败，已经保存至草稿";
		}

		manager.app.showToast(tipMessage);
		manager.app.showNotification(tipMessage);
	}

	@Override
	public void failed() {
		Logger.log("xiajia", "publish  failed ");
		manager.saveDraft(1);
		String tipMessage = null;
		if (manager.progressListener != null) {
			manager.progressListener.onStateChanged(2);
		}
		manager.stateListener
				.onStateChanged(1);

		tipMessage = foodName + "@" + shopName + " 上传失败，已经保存至草稿";

		manager.app.showToast(tipMessage);
		manager.app.showNotification(tipMessage);
	}

	@Override
	public void failed(int statusCode, int exception, String error, String url,
			int readBytes) {
		super.failed(statusCode, exception, error, url, readBytes);
		// File.length() is 0 for a missing file, so the logged length shows whether the photo was
		// there.
		long length = new File(manager.draftArgs.getString("photo"))
				.length();
		Logger.log("failed code = " + statusCode);
		String message = "publish ";
		message += "food error";
		message += " :" + error;
		message += ",file length : " + length;
		message += ",stop in progress : " + lastProgress;
		HttpRequestErrorLogData data = new HttpRequestErrorLogData(statusCode,
				url, message, exception, readBytes);
		String json = JsonUtil.objectToJsonString(data);
		try {
			FileUtil.putFileContent(PathConfig.crashLogsDir + "http.log", json,
					true);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	@Override
	public void progress(int p) {
		// Only multiples of 5 strictly between 0 and 100 pass, so 5, 10 … 95 do and 0, 3 and 100
		// do not. That is at most 19 notification updates per upload.
		if ((p > 0) && (p % 5 == 0) && (p < 100)) {
			Logger.log("p = " + p);
			manager.app.showNotification(manager.progressPrefix + p + "%");
			manager.stateListener.onProgressChanged(p);
			if (manager.progressListener != null) {
				manager.progressListener.onProgressChanged(p);
			}
			lastProgress = p;
		}

	}

}

/*
 * Drives one publish of a food photo from draft arguments. setDraftArguments and
 * setPublishStateListener must be called before startPublish, which records the shop in the
 * visited-shop cache and then validates and submits. Validation stops at the first missing shop
 * name, dish name or taste value and saves the draft at level 3. A photo file that does not exist
 * saves it at level 1. Otherwise the request goes out, and PublishCallback handles the reply by
 * calling back into saveDraft, deleteDraftAfterSuccess and the listeners held here.
 */
package com.selrovik.pai.publish;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.database.BeenShopCache;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.listener.PublishProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishManager {
	Context context;
	PaiApp app;
	public PublishManager(PaiApp app2) {
		this.app = app2;
		context = app2.getApplicationContext();
		String tickerText = context.getString(2131165638);
		app.showNotification(tickerText);
		publishingText = context.getString(R.string.publish_tips_is_publishing);
		successText = context.getString(R.string.publish_tips_success);
		progressPrefix = context.getString(R.string.publish_tips_progress);
	}
	String publishingText;
	String successText;
	String progressPrefix;
	boolean publishing = false;
	
	/**
	 * Keys read from it: id (shop id), name (shop name), shopAddress, foodname, comment, siteid,
	 * tasteType, v2, price, photo (image path) and _id (draft row id).
	 */
	Bundle draftArgs;
	PublishStateListener stateListener = null;
	/**
	 * Optional, since every call on it is null-checked; stateListener is called without a check.
	 */
	PublishProgressListener progressListener;
	private void saveShopHistory(){
		BeenShopCache shopDAO = new BeenShopCache(context);
		GeoPoint2 Shop = new GeoPoint2();
		Shop.setId(draftArgs.getInt("id"));
		Shop.setName(draftArgs.getString("name"));
		Shop.setAddress(draftArgs.getString("shopAddress"));
		shopDAO.addShop(Shop);
		shopDAO.close();
		Logger.log("addShopHistory shopid="
				+ Shop.getName());
		Logger.log("addShopHistory shopAddress="
				+ Shop.getAddress());
	}
	
	public void startPublish(){
		if(draftArgs!=null){
			if (this.progressListener != null) {
				// The progress listener gets 0 here and 2 when the attempt ends, either in
				// submitPublish or in PublishCallback.
				this.progressListener.onStateChanged(0);
			}
			saveShopHistory();
			submitPublish();
		}
	}
	/**
	 * Returns the tip text for an early stop, or successText once the request is handed to
	 * TaskUtil; startPublish ignores the value. Each early stop runs in the same order: save the
	 * draft, send 2 to the progress listener, send a state to stateListener, then toast and
	 * notify.
	 */
	private String submitPublish() {
		String publishText;
		String url = PaiApp.buildApiUrl("Pai.publish");

		Map<String, String> para = new HashMap<String, String>();
		para.put("uid", PaiApp.userConfig.getUid());
		para.put("ssid", PaiApp.userConfig.getSsid());
		para.put("shopid", String.valueOf(draftArgs.getInt("id")));
		para.put("cid",
				PaiApp.userConfig.getCityId());
		para.put("cname",
				PaiApp.userConfig.getCityName());

		String shopname = draftArgs.getString("name");

		// Level and state 3 mark incomplete drafts, and the tip names only the dish because the
		// shop is missing.
		if (TextUtils.isEmpty(shopname)) {
			// 没有餐厅名称，无法发布
			saveDraft(3);
			if (this.progressListener != null) {
				this.progressListener.onStateChanged(2);
			}
			stateListener
					.onStateChanged(3);
			String tipMessage = draftArgs.getString("foodname") + " 信息不完整"
					+ "，请进入草稿箱进行完善";
			app.showToast(tipMessage);
			app.showNotification(tipMessage);
			publishText = tipMessage;
			return publishText;
		} else {
			para.put("shopname", shopname);
		}
		String foodname = draftArgs.getString("foodname");
		if (TextUtils.isEmpty(foodname)) {
			// 没有菜名，无法发布
			saveDraft(3); 
			if (this.progressListener != null) {
				this.progressListener.onStateChanged(2);
			}
			stateListener
					.onStateChanged(3);
			String tipMessage = "@" + shopname + " 信息不完整" + "，请进入草稿箱进行完善";
			app.showToast(tipMessage);
			app.showNotification(tipMessage);
			publishText = tipMessage;
			return publishText;
		} else {
			para.put("name", foodname);
		}

		para.put("content", draftArgs.getString("comment"));
		para.put("siteid", draftArgs.getString("siteid"));
		int tasteType = draftArgs.getInt("tasteType");
		// A Bundle without tasteType also gives 0 here, since getInt defaults to 0, so it counts
		// as missing.
		if(tasteType==0){
			saveDraft(3); //没有兴趣度，无法发布
			if (this.progressListener != null) {
				this.progressListener.onStateChanged(2);
			}
			stateListener
					.onStateChanged(3);
			String tipMessage = foodname +"@" + shopname + " 信息不完整"
					+ "，请进入草稿箱进行完善";
			app.showToast(tipMessage);
			app.showNotification(tipMessage);
			publishText = tipMessage;
			return publishText;
		}else{
			para.put("feel", String.valueOf(tasteType));
			// String.valueOf turns a missing v2 into the text "null" instead of a null value.
			para.put("v2", String.valueOf(draftArgs.getString("v2")));
			para.put("price", draftArgs.getString("price"));
		}

		Logger.log("publish  map = " + para);

		ArrayList<String> imgPathArray = new ArrayList<String>();
		imgPathArray.add(draftArgs.getString("photo"));
		File photoFile = new File(draftArgs.getString("photo"));
		// Only a photo file that does not exist stops here. It is treated as an upload failure
		// (level 1, state 1), not as incomplete info.
		if(photoFile!=null&&(!photoFile.exists())&&(photoFile.length()<=0)){
			this.saveDraft(1);
			if (this.progressListener != null) {
				this.progressListener.onStateChanged(2);
			}
			stateListener
					.onStateChanged(1);
			String tipMessage = foodname + "@" + shopname
					+ " 上传失败，已经保存至草稿";
			app.showToast(tipMessage);
			app.showNotification(tipMessage);
			publishText = tipMessage;
			return publishText;
		}
		PublishCallback btask = new PublishCallback(this,foodname,shopname);
		btask.setTimeOut(90 * 1000);

		// The one photo path is sent as the file part "pic"; results arrive in PublishCallback.
		TaskUtil.startTask(btask, url, para, "pic", imgPathArray);
		publishText = successText;
		return publishText;
	}

	/**
	 * Writes the current draft arguments into a draft row through updateDraftBox. The mapping is
	 * sortOrder from _id, type and cover from shop id and name, height from city id, title from
	 * photo, summary from foodname, address from comment, cityId from siteid, width from
	 * tasteType, key from price, and level from index. Level 6 stores type 0 and an empty cover,
	 * so the draft keeps no shop. The city id must be numeric text for parseInt.
	 */
	public void saveDraft(int index) {
		DraftBoxDao dao = new DraftBoxDao(context);
		DraftBoxData data = new DraftBoxData();
		data.setSortOrder(draftArgs.getInt("_id"));
		if (index == 6) {
			data.setType(0);
			data.setCover("");
		} else {
			data.setType(draftArgs.getInt("id"));
			data.setCover(draftArgs.getString("name"));
		}
		data.setHeight(Integer.parseInt(PaiApp.userConfig.getCityId()));
		data.setCityName(PaiApp.userConfig.getCityName());

		data.setTitle(draftArgs.getString("photo"));
		data.setSummary(draftArgs.getString("foodname"));
		data.setAddress(draftArgs.getString("comment"));
		data.setCityId(draftArgs.getString("siteid"));
		data.setWidth(draftArgs.getInt("tasteType"));
		data.setLevel(index);
		data.setKey(draftArgs.getString("price"));
		dao.updateDraftBox(data);
		dao.close();

	}
	
	public void setDraftArguments(Bundle arg) {
		draftArgs = null;
		draftArgs = arg;
	}
	
	public void setPublishStateListener(PublishStateListener listener) {
		stateListener = listener;
		Logger.log("xia", "task registerPublishStateListener ");
	}
	public void setProgressListener(PublishProgressListener task){
		progressListener = task;
	}
	final void deleteDraftAfterSuccess() {

		Logger.log("xiajia", "deleteDraftWhenOK");
		// Arguments without _id give the default -1 and delete nothing.
		int id = draftArgs.getInt("_id", -1);
		if (id != -1) {
			Logger.log("xiajia", "deleteDraftWhenOK id =" + id);
			DraftBoxDao dao = new DraftBoxDao(context);
			dao.deleteDraftBox(id);
			dao.close();
		}
	}

}

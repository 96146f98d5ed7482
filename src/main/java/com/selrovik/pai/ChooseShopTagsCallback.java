/*
 * Fills the tag choice list from a tags request. A 200 reply replaces activity.tags with
 * unselected entries built from each list item's Id and Name. It then stops loading, shows the
 * confirm button and makes the bottom layout unclickable. A failed request, a non-200 reply or
 * malformed JSON instead shows an error, hides confirm and makes the bottom layout clickable.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChooseShopTagsCallback extends HttpRequestTask {
	final ChooseShopTagsActivity activity;

	ChooseShopTagsCallback(ChooseShopTagsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void start() {
		
	}

	@Override
	public void failed() {
		String error = activity.getString(R.string.connectionLost);
		activity.statusHelper.showError(error);
		activity.bottomLayout.setClickable(true);
		activity.confirmButton.setVisibility(View.GONE);
	}
	
	@Override
	public void success(Object response) {
		JsonResponse jresponse = new JsonResponse();
		jresponse.parseResponse(response);

		int status = jresponse.getStatus();
		JSONObject jobj = jresponse.getResult();
		try {
			if (status == 200) {
					
				JSONArray jtagArr = jobj.getJSONArray("list");
				
				// Clearing before adding means a repeated request replaces the list instead of
				// doubling it, and each tag is rebuilt with false, so earlier selections are
				// dropped.
				activity.tags.clear();				
				for (int i = 0; i < jtagArr.length(); i++) {
					JSONObject temp = jtagArr.getJSONObject(i);
					ApiResponse tag = new ApiResponse(temp.getInt("Id"), temp.getString("Name"),false);
					
					activity.tags.add(tag);
				}
				activity.tagAdapter.notifyDataSetChanged();
				activity.statusHelper.stopLoading();
				activity.bottomLayout.setClickable(false);
				activity.confirmButton.setVisibility(View.VISIBLE);
			}else {
				activity.confirmButton.setVisibility(View.GONE);
				String error = jobj.getString("errormsg");				
				activity.statusHelper.showError(error);
				activity.bottomLayout.setClickable(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String error = activity.getString(R.string.connectionLost);
			activity.statusHelper.showError(error);
			activity.bottomLayout.setClickable(true);
			activity.confirmButton.setVisibility(View.GONE);
		}
		
	}
}

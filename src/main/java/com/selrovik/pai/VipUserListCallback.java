/*
 * Appends one page of VIP users from the list reply to the activity's users, then sets pageOffset
 * and whether pulling from the end can load more. When rows are already shown, an error leaves
 * them on screen and only shows a toast; with no rows, the error fills the screen. loadingLayout
 * becomes clickable for a retry after any error and stops being clickable after a success.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class VipUserListCallback extends HttpRequestTask {
	final VipUserListActivity activity;
	
	VipUserListCallback(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void failed() {
		// onRefreshComplete ends the pull indicator on every path, success or error.
		activity.pullListView.onRefreshComplete();
		
		String errMessage = activity.getString(R.string.msg_ajax_error);
		// A failed next page must not hide rows already loaded, so only a toast appears.
		if(activity.users.size() > 0){
			activity.progressHelper.hide();
			Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
		} else {
			activity.progressHelper.showError(errMessage);
		}
		
		activity.loadingLayout.setClickable(true);
	}
	
	@Override
	public void success(Object result) {
		JsonResponse resp = new JsonResponse();
		resp.parseResponse(result);
		
		int status = resp.getStatus();
		JSONObject resultObj = resp.getResult();
		
		try {
			if(status == 200) {
				JSONArray list = resultObj.getJSONArray("list");
				
				// count is read before the list is checked, so a reply without it fails even when
				// it has users.
				int total = resultObj.getInt("count");
				// An empty list adds nothing, but the offset and pull mode below are still
				// updated.
				if(list != null && list.length() > 0) {
					List<UserBean> pageUsers = new ArrayList<UserBean>();
					for(int i = 0; i < list.length(); i++) {
						final UserBean user = new UserBean();
						JSONObject obj = list.getJSONObject(i);
						
						// UserBean keeps these under the names UserAdapter reads, as the other user
						// callbacks do: avatar is the user id, phone the name, name the avatar url,
						// email the desc, age the VIP type, score the VIP level, userId the VIP icon url.
						user.setName(obj.getString("Avatar"));
						user.setEmail(obj.getString("Desc"));
						user.setAvatar(String.valueOf(obj.getInt("UserId")));
						user.setPhone(obj.getString("UserName"));
						user.setAge(obj.getInt("VipType"));
						
						JSONArray tags = obj.getJSONArray("Tags");
						// A user without tags is left with whatever tags UserBean holds by
						// default.
						if(tags != null && tags.length() > 0) {
							int tagsLength = tags.length();
							String[] stringTags = new String[tagsLength];
							for(int j = 0; j < tagsLength; j++) {
								stringTags[j] = tags.getString(j);
							}
							user.setTags(stringTags);
						}
						
						user.setScore(obj.getInt("VipLevel"));
						user.setUserId(obj.getString("VipIcoUrl"));
						
						pageUsers.add(user);
					}
					
					this.activity.users.addAll(pageUsers);
					this.activity.listAdapter.notifyDataSetChanged();
				}
				
				// pageOffset becomes the number of rows held, for example 40 after two pages of
				// 20.
				this.activity.pageOffset = this.activity.users.size();
				this.activity.pullListView.onRefreshComplete();
				// count is the server's total. With count 45 and 40 users held, pulling from the
				// end stays on; at 45 users it is disabled.
				if(total > this.activity.users.size()) {
					this.activity.pullListView.setMode(Mode.PULL_FROM_END);
				} else {
					this.activity.pullListView.setMode(Mode.DISABLED);
				}
				this.activity.progressHelper.hide();
				
				this.activity.loadingLayout.setClickable(false);
				
			} else {
				this.activity.pullListView.onRefreshComplete();
				// Non-200 replies carry their message under errormsg, which gets the same toast or
				// full-screen choice as failed().
				String errMessage = resultObj.getString("errormsg"); //ERROR MESAAGE
				if(this.activity.users.size() > 0){
					this.activity.progressHelper.hide();
					Toast.makeText(this.activity, errMessage, Toast.LENGTH_SHORT).show();
				} else {
					this.activity.progressHelper.showError(errMessage);
				}
				
				this.activity.loadingLayout.setClickable(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Users parsed before a failing entry are not added to the list.
			failed();
		}
		
	}
	
}

/*
 * Fills the VIP profile screen from the user info reply: description, avatar and border, fan
 * count, follow button state, tag grid and shop list. It then swaps the progress view for the
 * menu. A non-200 status shows the server's errormsg, while a request failure or a JSONException
 * shows the generic error. Both error paths make retryLayout clickable so the user can retry.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.util.UserHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VipUserInfoCallback extends HttpRequestTask {
	final VipUserInfoActivity activity;
	
	VipUserInfoCallback(VipUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void failed() {
		String errMessage = activity.getString(R.string.msg_ajax_error);
		// retryLayout is clickable only while an error shows; a full success sets it back to
		// false.
		activity.progressHelper.showError(errMessage);
		activity.retryLayout.setClickable(true);
	}
	
	@Override
	public void success(Object result) {
		JsonResponse resp = new JsonResponse();
		resp.parseResponse(result);
		
		int status = resp.getStatus();
		JSONObject resultObj = resp.getResult();
		
		try {
			if(status == 200) {
				JSONObject infoObj = resultObj.getJSONObject("info");
				
				String vipDesc = infoObj.getString("VipDesc");
				// An empty or null VipDesc hides fansText instead of showing a blank line.
				if(TextUtils.isEmpty(vipDesc)) {
					this.activity.fansText.setVisibility(View.GONE);
				} else {
					this.activity.fansText.setVisibility(View.VISIBLE);
					this.activity.fansText.setText(vipDesc);
				}
				
				//头像
				int vipType = infoObj.getInt("VipType");
				// VipType is only logged; the avatar border is chosen from VipLevel and the icon
				// url.
				int vipLevel = infoObj.getInt("VipLevel");
				String vipIco = infoObj.getString("VipIcoUrl");
				Logger.debug("VIpUserInfoActivity vipType = " + vipType);
				
				UserHelper.loadAvatar(this.activity, vipLevel, this.activity.avatarBorder, vipIco);
				//头像end
				this.activity.errorMessage = infoObj.getString("Avatar");
				// The Avatar url is kept in the activity's errorMessage field and loaded into
				// avatarView, with defaultBitmap as the placeholder.
				ImageLoaderUtilV2.instance.setImage(activity, this.activity.avatarView, this.activity.defaultBitmap, this.activity.errorMessage,
						0, 0, 0, 0, false);
				//粉丝
				int fansCount = infoObj.getInt("FansCount");
				this.activity.followingText.setText("粉丝 " + fansCount);
				
				// CanFollow is stored as isFollowing. Only false changes the follow area, to the
				// want_to_follow text on the default background, so true keeps the layout's own
				// look.
				this.activity.isFollowing = infoObj.getBoolean("CanFollow");
				if(!this.activity.isFollowing) {
					this.activity.followersIcon.setVisibility(View.GONE);
					this.activity.followersText.setText(this.activity.getString(R.string.want_to_follow));
					this.activity.followersText.setTextColor(this.activity.getResources().getColor(R.color.font_ojboyl));
					this.activity.followingLayout.setBackgroundResource(R.drawable.shape_followers_layout_default);
				}
				//粉丝end
				
				JSONArray tags = infoObj.getJSONArray("Tags");
				// Tags replace the existing list, which is cleared first.
				if(tags != null && tags.length() > 0) {
					this.activity.users.clear();
					for(int i = 0; i < tags.length(); i++) {
						this.activity.users.add(tags.getString(i));
					}
					// The grid is refreshed only after every tag has been added.
					this.activity.gridAdapter.notifyDataSetChanged();
				} else {
					//无tag
					this.activity.vipLayout.setVisibility(View.GONE);
				}
				
				// getJSONArray throws JSONException when a key is missing, so a missing Tags or
				// ShopList ends in failed().
				JSONArray shopList = infoObj.getJSONArray("ShopList");
				if(shopList != null && shopList.length() > 0) {
					// Shops replace the earlier ads. Each shop becomes a GeoPoint2 holding only
					// its id and name, and addAdViews builds their rows.
					this.activity.ads.clear();
					for(int i = 0; i < shopList.length(); i++) {
						JSONObject shop = shopList.getJSONObject(i);
						GeoPoint2 geoInfo = new GeoPoint2();
						
						geoInfo.setId(shop.getInt("ShopId"));
						geoInfo.setName(shop.getString("ShopName"));
						this.activity.ads.add(geoInfo);
					}
					
					this.activity.addAdViews();
				} else {
					// With no shops, both the divider and the ad area are hidden.
					this.activity.divider.setVisibility(View.GONE);
					this.activity.adLayout.setVisibility(View.GONE);
				}
				
				// Only a full success reaches this point to hide the progress view and show
				// menuLayout.
				this.activity.progressHelper.hide();
				this.activity.menuLayout.setVisibility(View.VISIBLE);
				this.activity.retryLayout.setClickable(false);
				
			} else {
				String errMessage = resultObj.getString("errormsg"); //ERROR MESAAGE
				
				this.activity.progressHelper.showError(errMessage);
				this.activity.retryLayout.setClickable(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// failed() shows the generic error, while any views already changed above keep their
			// new state.
			failed();
		}
		
	}
	
}

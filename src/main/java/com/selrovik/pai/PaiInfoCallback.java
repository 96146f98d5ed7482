/*
 * Parses the detail response for one pai into a new RoutineFoodDetail on the activity, whose
 * general-purpose fields hold pai data under unrelated names, noted where each is set. On success
 * it starts the first comment load, binds the views and clears detailError; on a server error or
 * JSONException it stores the message, shows the error view and hides the bottom button. Both
 * outcomes end by setting pageReady, while a network failure only reaches the base failed(). The
 * comment load runs separately, so this callback stops the loading state only if commentsLoaded is
 * already true.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.RoutineFoodDetail;
import com.selrovik.pai.data.ShopDetail;
import com.selrovik.pai.data.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PaiInfoCallback extends HttpRequestTask {

	final PaiDetailPageActivityV3 activity;
	
	PaiInfoCallback(PaiDetailPageActivityV3 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void failed() {
		super.failed();
	}

	@Override
	public void success(Object content) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(content);
		Logger.log("xiajia", "getPaiInfo response = " + content.toString());
		try {
			int status=response.getStatus();            
            JSONObject jobj = response.getResult();
			if(status == 200)//获取成功
			{
				// The comment request goes out before any parsing, so it is issued even if the
				// parsing below throws.
				activity.loadComments(true);
				activity.paiDetail = new RoutineFoodDetail();
				
				JSONObject info = jobj.getJSONObject("info");
				
				// rank holds SameShareCnt; the SameShare object is read only when that count is
				// above zero.
				int sameShareCount = info.getInt("SameShareCnt");
				activity.paiDetail.setRank(sameShareCount);
				
				if(sameShareCount > 0)
				{
					JSONObject sameShareInfo = info.getJSONObject("SameShare");
					if(sameShareInfo != null && sameShareInfo.length() > 0)
					{
						// Field mapping: shopAddress is Avatar, openHours Comment, intro Cover,
						// favoriteCount FeelType, reviewCount LikeCount, phone PubTime, shopName
						// UserId and shopCover UserName.
						ShopDetail sameShare = new ShopDetail();
						sameShare.setShopAddress(sameShareInfo.getString("Avatar"));
						sameShare.setOpenHours(sameShareInfo.getString("Comment"));
						sameShare.setIntro(sameShareInfo.getString("Cover"));
						sameShare.setFavoriteCount(sameShareInfo.getInt("FeelType"));
						sameShare.setReviewCount(sameShareInfo.getInt("LikeCount"));
						sameShare.setPhone(sameShareInfo.getString("PubTime"));
						sameShare.setShopName(sameShareInfo.getString("UserId"));
						sameShare.setShopCover(sameShareInfo.getString("UserName"));
						
						activity.paiDetail.setExtraInfo(sameShare);
					}
				}
				
				// sort holds the like count and enabled the liked flag; LikeCallback updates both
				// after a like.
				int sort = info.getInt("LikeCount");
				activity.paiDetail.setSort(sort);
				
				boolean enabled = info.getBoolean("IsLiked");
				activity.paiDetail.setEnabled(enabled);
				
				JSONArray likeUser = info.getJSONArray("LikeUser");
				// An empty or absent list leaves materials unset. Each user's name holds Avatar
				// and avatar holds UserId, which LikeUserClickListener sends as uid.
				if(likeUser != null && likeUser.length() > 0)
				{
					ArrayList<UserBean> users = new ArrayList<UserBean>();
					for(int i = 0; i < likeUser.length(); i++)
					{
						UserBean user = new UserBean();
						JSONObject obj = likeUser.getJSONObject(i);
						
						user.setName(obj.getString("Avatar"));
						user.setAvatar(obj.getString("UserId"));
						
						users.add(user);
					}
					
					activity.paiDetail.setMaterials(users);
				}

				// difficulty holds Avatar, summary the author's UserId (used by
				// UserHomeClickListener) and author the UserName.
				activity.paiDetail.setDifficulty(info.getString("Avatar"));
				activity.paiDetail.setSummary(info.getString("UserId"));
				activity.paiDetail.setAuthor(info.getString("UserName"));
				
				activity.paiDetail.setCover(info.getString("Cover"));
				// Lat and Lng arrive as strings and are parsed only when non-empty; an empty
				// string leaves price or weight unset, which ShopMapClickListener checks.
				String lat = info.getString("Lat");
				if(!TextUtils.isEmpty(lat))
				{
					activity.paiDetail.setPrice(Double.parseDouble(lat));//拍的纬度数据
				}
				String lng = info.getString("Lng");
				if(!TextUtils.isEmpty(lng))
				{
					
					activity.paiDetail.setWeight(Double.parseDouble(lng));//拍的经度数据
				}
				
				// steps holds the pai Id and video the ShopId, both as strings;
				// SameShareClickListener and ShopInfoClickListener read them back.
				activity.paiDetail.setSteps(Integer.toString(info.getInt("Id")));
				
				// ingredients holds PubTime, level CityId, unit Addr, remark ShopName, tips
				// Comment and description Tel.
				activity.paiDetail.setIngredients(info.getString("PubTime"));
				activity.paiDetail.setLevel(info.getInt("CityId"));
				activity.paiDetail.setUnit(info.getString("Addr"));
				activity.paiDetail.setVideo(Integer.toString(info.getInt("ShopId")));
				activity.paiDetail.setRemark(info.getString("ShopName"));				
				activity.paiDetail.setTitle(info.getString("Title"));		
				activity.paiDetail.setTips(info.getString("Comment"));				
				activity.paiDetail.setDescription(info.getString("Tel"));
				
				// count holds FeelType and score holds Price.
				activity.paiDetail.setCount(info.getInt("FeelType"));
				
				Logger.log("pai detail price  = " + info.getDouble("Price"));
				activity.paiDetail.setScore(info.getDouble("Price"));
				Logger.log("pai detail price  = " + activity.paiDetail.getScore());
				activity.bindViewData();
				
				// commentsLoaded is set by the comment callback; only if that callback has already
				// run are the empty view and loading state cleared here.
				if(activity.commentsLoaded) {
					activity.emptyView.setVisibility(View.GONE);
					activity.statusHelper.stopLoading();
				}
				
				activity.detailError = null;
				
			}
			else {
				//处理错误
				String errMsg = jobj.getString("errormsg");
				
				activity.detailError = errMsg;
				// One specific server message is replaced by a fixed local wording before it is
				// shown.
				if(activity.detailError.equals("不存在的美食")) {
					activity.detailError = "该美食信息有误，已被删除";
				}
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.statusHelper.showError(activity.detailError);
				activity.bottomButton.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			// Any missing key throws and skips the remaining fields and bindViewData, so the
			// error state is shown before pageReady is set.
			e.printStackTrace();
			activity.detailError = e.getMessage();
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.statusHelper.showError(activity.detailError);
			activity.bottomButton.setVisibility(View.GONE);
		}
		
		// Set after success, a server error or a parse error alike.
		activity.pageReady = true;
	}
	
}

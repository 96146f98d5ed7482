/*
 * Fills PartyDetailActivity's views from the party detail response and switches its status helper
 * between content and error. On status 200 it reads the info object for title, quota, party date,
 * apply window, summary, detail lines, attendees and cover. It sets the apply button's text and
 * clickability from the apply window and IsApply. Any other status, a failed request or a JSON
 * error shows an error instead. The applied value it writes back is later read by the apply
 * button's click handler.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.adapter.DouziGridAdapter;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.DateUtil2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartyDetailLoadCallback extends HttpRequestTask {
	private final PartyDetailActivity activity;

	PartyDetailLoadCallback(PartyDetailActivity activity) {
		this.activity = activity;
	}

	public void failed() {
		//提示错误信息
		this.activity.statusHelper.showError(this.activity
				.getString(R.string.network_error));
	}

	public void success(Object data) {
		JsonResponse parser = new JsonResponse();
		parser.parseResponse(data);
		int status = parser.getStatus();
		JSONObject result = parser.getResult();
		try {
			if (status == 200) {
				//显示内容布局，更新表单信息
				this.activity.scrollView.setVisibility(View.VISIBLE);

				JSONObject info = result.getJSONObject("info");
				//获取活动标题
				this.activity.partyTitle = info.getString("Title");
				// The views are used as follows: the title goes into priceText, the quota into
				// countText, the party date into addressText, the remaining time into ownerText
				// and the Summary value into timeText.
				this.activity.priceText.setText(this.activity.partyTitle);

				//获取活动名额信息
				String num = info.getString("UserNum");
				this.activity.countText.setText("活动名额\n" + num + "个");
				//获取活动时间信息
				this.activity.addressText.setText(info.getString("PartyTime").substring(0,10));
				
				String endTime = info.getString("ApplyEndTime");
				String beginTime = info.getString("ApplyStartTime");
				// 判断报名剩余时间
				String distanceTime = DateUtil2.formatTimeDifference(new Date(), endTime);
				// An empty result from formatTimeDifference is shown as 0 remaining. Further down,
				// it also disables the button for users who have not applied.
				if(TextUtils.isEmpty(distanceTime)){
					this.activity.ownerText.setText("报名剩余时间\n" + "0");
				}else{
					this.activity.ownerText.setText("报名剩余时间\n" + distanceTime);
				}
				this.activity.partyTime = info.getString("Summary");
				this.activity.timeText.setText(this.activity.partyTime);
				JSONArray tipsArr = info.getJSONArray("Detail");
				StringBuffer contentsBuffer = new StringBuffer();
				// This log runs before the buffer is filled, so it prints an empty content string.
				Logger.debug("内容 = " + contentsBuffer.toString());
				// The Status value is discarded, but a missing key still throws and sends the
				// whole response to the error path.
				info.getInt("Status");
				Date date = new Date();
				// When isAfter returns false, the button reads 敬请期待 and becomes unclickable, and
				// IsApply is not read.
				boolean flag = DateUtil2.isAfter(date, beginTime);
				Logger.debug("party compare status = " + flag);
				// 判断活动状态
				if (flag) {
					// applied is only updated in this branch. Before the start time passes, it
					// keeps whatever value the activity already held.
					this.activity.applied = info.getInt("IsApply");
					// 判断报名状态
					if (this.activity.applied == 1) {
						this.activity.applyButton.setText("已报名");
					} else {
						if (TextUtils.isEmpty(distanceTime)) {
							this.activity.applyButton.setText("报名结束");
							this.activity.applyButton.setBackgroundResource(R.drawable.bn_light_blue);
							// Padding is set after the background because setting a background
							// resource can replace the view's padding.
							this.activity.applyButton.setPadding(30, 20, 30, 20);
							this.activity.applyButton.setClickable(false);
						} else {
							this.activity.applyButton.setText("立即报名");
						}
					}
				} else {
					this.activity.applyButton.setText("敬请期待");
					this.activity.applyButton.setClickable(false);
				}
				// Each Detail entry is followed by a newline, so three tips give three lines plus
				// a trailing newline.
				for (int i = 0; i < tipsArr.length(); ++i) {
					contentsBuffer.append(tipsArr.get(i));
	                contentsBuffer.append("\n");
				}
				Logger.debug("内容 = " + contentsBuffer.toString());

				this.activity.tipText.setText(contentsBuffer.toString());

				JSONArray tabs = info.getJSONArray("UserList");
				// An empty UserList hides both descText and the attendee grid, and no adapter is
				// set.
				if (tabs.length() > 0) {
					ArrayList votedBeans = new ArrayList();
					for (int i = 0; i < tabs.length(); ++i) {
						JSONObject obj = tabs.getJSONObject(i);

						DouziBean bean = new DouziBean();
						bean.setUid(obj.getString("Uid"));
						bean.setUserName(obj.getString("UserName"));
						bean.setAvatar(obj.getString("Avatar"));

						votedBeans.add(bean);
					}
	
					// The grid height assumes four attendees per row and 100dp per row. For
					// example, 9 attendees give 9/4 = 2 rows, plus 1 for the remainder, so the
					// height is 3 × dip2px(100).
					int count = votedBeans.size() / 4;
					if (votedBeans.size() % 4 > 0)
						count++;
					int height = count * PhoneInfoUtil.dip2px(this.activity,
							100.0f);
	
					DouziGridAdapter adapter = new DouziGridAdapter(
							this.activity, votedBeans);
	
					// -1 is LayoutParams.MATCH_PARENT, so the grid fills the width and has a fixed
					// height computed from the row count.
					this.activity.attendeeGrid
							.setLayoutParams(new LinearLayout.LayoutParams(-1,
									height));
	
					this.activity.attendeeGrid.setAdapter(adapter);
				} else
				{
					this.activity.descText.setVisibility(View.GONE);
					this.activity.attendeeGrid.setVisibility(View.GONE);
				}

				this.activity.partyCover = info.getString("Image");
				ImageLoaderUtilV2.instance.setImage(this.activity,
						this.activity.coverImage, this.activity.placeholderBitmap, this.activity.partyCover, 0, 0,
						0, 0, false);
				// Content is shown only after every key has been read, so a JSON error at any
				// earlier step shows the error state instead.
				this.activity.statusHelper.showContent();
			} else {
				// A non-empty errormsg is shown as is; an empty one falls back to the network
				// error text. A missing errormsg key reaches the catch, which shows the same
				// fallback.
				String errorMessage = result.getString("errormsg");
				if (!TextUtils.isEmpty(errorMessage)) {
					this.activity.statusHelper.showError(errorMessage);
				} else {
					this.activity.statusHelper.showError(this.activity
							.getString(R.string.network_error));
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			this.activity.statusHelper.showError(this.activity
					.getString(R.string.network_error));
		}
	}
}

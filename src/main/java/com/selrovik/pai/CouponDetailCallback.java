/*
 * Handles the reply to the coupon detail request and fills the detail screen from it. A request
 * failure and a JSON error both show string resource 2131165302 through listStateHelper. Status
 * 200 fills the text fields, action button and shop link from result.info, and any other status
 * shows the server's errormsg. The activity's unusedCount and couponPicUrl fields are set here for
 * later clicks to read.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class CouponDetailCallback extends HttpRequestTask {
    final CouponDetailActivity activity;

    CouponDetailCallback(CouponDetailActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void failed() {
        activity.listStateHelper.showError(activity.getString(2131165302));
    }

    public void success(Object data) {
        // i holds LastNums only when TotalNums is positive, and it is read only inside that
        // branch.
        int i = 0;
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        int status = response.getStatus();
        JSONObject result = response.getResult();
        // The loading state is hidden before the status check, so every outcome below either shows
        // content or replaces it with an error.
        activity.listStateHelper.hide();
        try {
            if(status == 200) {
                activity.contentScroll.setVisibility(View.VISIBLE);
                JSONObject info = result.getJSONObject("info");
                activity.addressText.setText(info.getString("Title"));
                activity.timeText.setText("剩余" + info.getString("Days") + "天");
                activity.ruleText.setText(info.getString("Contents"));
                // A positive TotalNums marks a limited coupon, and shopNameText shows the
                // remaining count: LastNums 3 gives "剩余3张". Otherwise fixed texts are shown
                // instead.
                if(info.getInt("TotalNums") > 0) {
                    i = info.getInt("LastNums");
                    activity.shopNameText.setText("剩余" + info.getInt("LastNums") + "张");
                    // With none left, three views get other backgrounds. Padding is set again
                    // after setBackgroundResource because a new background drawable can replace
                    // the view's padding.
                    if(i == 0) {
                        activity.shopNameText.setBackgroundResource(2130837627);
                        activity.timeText.setBackgroundResource(2130837525);
                        activity.timeText.setPadding(30, 10, 30, 10);
                        activity.actionButton.setBackgroundResource(2130837525);
                        activity.actionButton.setPadding(50, 20, 50, 20);
                    }

                    activity.actionButton.setText("领取");
                }
                else {
                    activity.shopNameText.setText("直接向商家展示即可");
                    activity.actionButton.setText("下载到手机");
                }

                JSONObject shopInfo = info.getJSONObject("ShopInfo");
                activity.priceText.setText("•" + shopInfo.getString("ShopName"));
                activity.expireText.setText(shopInfo.getString("Address"));
                // ShopId is stored in unusedCount, which ShopLinkClickListener later sends as the
                // shopId extra. Only a positive id makes the container clickable.
                activity.unusedCount = shopInfo.getInt("ShopId");
                if(activity.unusedCount > 0) {
                    activity.detailContainer.setOnClickListener(new ShopLinkClickListener(this));
                }

                activity.couponPicUrl = info.getString("ImgUrl");
                // The right button is shown only when ImgUrl is non-empty.
                if(!TextUtils.isEmpty(activity.couponPicUrl)) {
                    activity.rightButton.setVisibility(View.VISIBLE);
                }
            }
            else {
                activity.listStateHelper.showError(result.getString("errormsg"));
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
            activity.listStateHelper.showError(activity.getString(2131165302));
        }

        // This runs after the try block whatever the status, so the hint shows whenever the stored
        // phone is empty, even after an error.
        if(PaiApp.userConfig.getPhone().equals("")) {
            activity.hintText.setVisibility(View.VISIBLE);
        }
    }
}

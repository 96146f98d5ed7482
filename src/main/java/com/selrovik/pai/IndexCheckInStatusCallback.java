/*
 * Applies the server's answer to whether the user has already checked in today. On status 200 it
 * reads the flag string into activity.checkedIn. A true flag saves the checked-in state and
 * today's date and hides the check-in layout. A false flag shows the layout with its unchecked
 * background and clears the saved state. Failure callbacks and non-200 statuses change nothing.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class IndexCheckInStatusCallback extends HttpRequestTask {
    IndexCheckInStatusCallback(IndexActivity ma) {
        activity=ma;
    }
    IndexActivity activity;
    @Override
    public void failed() {

    }

    @Override
    public void start() {

    }

    @Override
    public void success(Object httpResponse) {
        Logger.log("xiajia", "ischeck = " + httpResponse.toString());

        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(httpResponse);
        int status = 0;
        try {
            status = jsonResponse.getStatus();
            JSONObject jO = jsonResponse.getResult();

            if (status == 200) {
                String strIsChecked = jO.getString("flag");
                // Boolean.parseBoolean yields true only for "true" in any letter case, so any
                // other flag text counts as not checked in.
                activity.checkedIn = Boolean.parseBoolean(strIsChecked);
                if (activity.checkedIn) {
                    PaiApp.userConfig.setCheckedIn(true);
                    String todayDateString= DateUtil.format(new Date(), "yyyy-MM-dd");
                    PaiApp.userConfig.setCheckInDate(todayDateString);
                    Logger.log("INDEX  Activity mCheckInMainLayout gone");
                    activity.checkInLayout.setVisibility(View.GONE);
                    activity.checkInLayout.setBackgroundResource(R.drawable.slide_btn3_bg);
                } else {
                    Logger.log("INDEX  Activity mCheckInMainLayout visible");
                    activity.checkInLayout.setVisibility(View.VISIBLE);
                    PaiApp.userConfig.setCheckedIn(false);
                    activity.checkInLayout.setBackgroundResource(R.drawable.slide_btn2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

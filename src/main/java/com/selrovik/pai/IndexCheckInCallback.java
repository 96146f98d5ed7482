/*
 * Handles the server reply to a check-in request made from the index screen. On status 200 it
 * marks both the activity and the user config as checked in, stores today's date as yyyy-MM-dd,
 * shows a toast built from the day counts in the reply and hides the check-in layout. Any other
 * status shows the server's errormsg instead. A request failure and a JSON error both end in the
 * generic network error toast.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class IndexCheckInCallback extends HttpRequestTask {
    IndexCheckInCallback(IndexActivity ac) {
        activity=ac;
    }
    IndexActivity activity;
    @Override
    public void failed() {
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {

    }


    @Override
    public void success(Object httpResponse) {
        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(httpResponse);
        int status = jsonResponse.getStatus();
        JSONObject jsonObject = jsonResponse.getResult();
        try {
            if (status == 200) {

                activity.checkedIn = true;
                PaiApp.userConfig.setCheckedIn(true);
                String todayDateString= DateUtil.format(new Date(), "yyyy-MM-dd");
                PaiApp.userConfig.setCheckInDate(todayDateString);
                // Days and NextDay fill the two placeholders of checkin_success. A missing key
                // throws JSONException only after the checked-in state and date above are saved.
                int days=jsonObject.getInt("Days");
                int nextDay=jsonObject.getInt("NextDay");
                Toast.makeText(activity, activity.getString(R.string.checkin_success,days,nextDay), Toast.LENGTH_SHORT).show();
                Logger.log("INDEX  Activity mCheckInMainLayout gone");
                activity.checkInLayout.setVisibility(View.GONE);
                activity.checkInLayout.setBackgroundResource(R.drawable.slide_btn3_bg);
            } else {
                String errormsg = jsonObject.getString("errormsg");
                Toast.makeText(activity, errormsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the daily check-in request for HomeV3Activity. On status 200 it records in
 * PaiApp.userConfig that the user has checked in, along with today's date, then shows a toast
 * built from the Days and NextDay values, sets isVip and swaps the sex icon. Other statuses toast
 * the server's errormsg. Transport failures and JSON errors toast a fixed resource string.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class HomeV3CheckInCallback extends HttpRequestTask {
    final HomeV3Activity activity;

    HomeV3CheckInCallback(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void failed() {
        Toast.makeText(activity, 0x7f070076, Toast.LENGTH_SHORT).show();
    }

    /**
     * This override is empty, so the base class's start is not run for this request.
     */
    @Override
    public void start() {
    }

    @Override
    public void success(Object result) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(result);
        int status = response.getStatus();
        JSONObject ret = response.getResult();
        try {
            if (status == 200) {
                // The checked-in flag and date are written before Days and NextDay are read, so a
                // JSON error after this point still leaves the check-in recorded.
                PaiApp.userConfig.setCheckedIn(true);
                String currentDateStr = DateUtil.format(new Date(), "yyyy-MM-dd");
                PaiApp.userConfig.setCheckInDate(currentDateStr);
                int continuousCheckIn = ret.getInt("Days");
                int leftDays = ret.getInt("NextDay");
                Toast.makeText(activity, activity.getString(0x7f0700fa, new Object[]{
                        Integer.valueOf(continuousCheckIn), Integer.valueOf(leftDays)
                }), Toast.LENGTH_SHORT).show();
                // Once isVip is true, HomeV3ItemClickListener treats the next tap on the sex icon
                // as already checked in and no longer calls checkIn.
                activity.isVip = true;
                activity.sexIcon.setImageResource(0x7f0200e5);
            } else
                Toast.makeText(activity, ret.getString("errormsg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Toast.makeText(activity, 0x7f070076, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reads the start time, end time and image URL from a status-200 reply and downloads the image.
 * Other statuses leave the current splash settings unchanged, and so does a missing field, which
 * throws JSONException.
 */
package com.selrovik.pai.publish;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class SplashResponseHandler extends HttpRequestTask {
    @Override
    public void success(Object obj) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(obj);
        if (response.getStatus() == 200) {
            JSONObject object = response.getResult();
            try {
                String startTime = object.getString("StartTime");
                String endTime = object.getString("EndTime");
                String url = object.getString("Url");
                // A new thread keeps the download off whatever thread calls success.
                new Thread(new ImageDownloadTask(this, url, startTime, endTime)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

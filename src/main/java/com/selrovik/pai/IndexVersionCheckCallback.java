/*
 * Compares the server's latest version with the installed version code and offers an update at
 * most once every two days. For a newer version it records the check time. It shows the confirm
 * dialog only when more than two days have passed since the last prompt, then saves the new prompt
 * time.
 */
package com.selrovik.pai;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class IndexVersionCheckCallback extends HttpRequestTask {
    IndexVersionCheckCallback(IndexActivity aa,int cVersionCode) {
        activity=aa;
        currentVersion=cVersionCode;
    }
    IndexActivity activity;
    int currentVersion;
    @Override
    public void failed() {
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
        if (status == 200) {
            try {
                int version = jsonObject.getInt("version");
                String desc = jsonObject.getString("feture");
                String updateUrl = jsonObject.getString("url");
                if (version > currentVersion) {
                    PaiApp.userConfig.setUpdateCheckTime(System.currentTimeMillis());
                    long lastStamp = PaiApp.userConfig.getLastUpdatePromptTime();
                    long nowStamp = System.currentTimeMillis();
                    // 2*24*60*60*1000 = 172800000 ms, which still fits in int arithmetic before it
                    // is widened to long.
                    long twoDay = 2 * 24 * 60 * 60 * 1000;
                    // For example, lastStamp 1000 lets a prompt through only once nowStamp exceeds
                    // 172801000.
                    if (nowStamp - twoDay > lastStamp) {
                        activity.showConfirmDialog(updateUrl, version, desc);
                        PaiApp.userConfig.setLastUpdatePromptTime(nowStamp);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}

/*
 * Fetches the app tips and logs failed requests. On status 200 it joins Tips, VersionCode, Url and
 * ShowTime from the info object with @@ and saves the result in the user config. A failure that
 * carries details is written as JSON to http.log under PathConfig.logDir.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.data.HttpRequestErrorLogData;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.JsonUtil;
import com.selrovik.pai.config.PathConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class IndexTipsRequestCallback extends HttpRequestTask {
    IndexTipsRequestCallback(IndexActivity aa) {
        activity=aa;
    }
    IndexActivity activity;

    @Override
    public void failed() {

    }

    @Override
    public void failed(int status, int networkStatus, String errorMsg, String filePath, int downloadSize) {
        // The base failure handling runs first, then the details are serialized and written to the
        // log file.
        super.failed(status, networkStatus, errorMsg, filePath, downloadSize);
        Logger.log("failed code = " + status);

        HttpRequestErrorLogData logData = new HttpRequestErrorLogData(status, filePath, errorMsg, networkStatus, downloadSize);
        String logString= JsonUtil.objectToJsonString(logData);
        try {
            FileUtil.putFileContent(PathConfig.logDir+"http.log",logString,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void success(Object httpResponse) {
        JsonResponse jsonResponse = new JsonResponse();
        jsonResponse.parseResponse(httpResponse);
        try {
            // Integer.valueOf boxes the int status and it is unboxed again, so this is a plain
            // equality check against 200.
            if (Integer.valueOf(jsonResponse.getStatus()) == 200) {
                JSONObject jOData = jsonResponse.getResult().getJSONObject("info");
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(jOData.getString("Tips"));
                // Values are joined without escaping. For example, "Hi", "12", "u" and "3" give
                // "Hi@@12@@u@@3", so text containing @@ would split into extra fields.
                sBuffer.append("@@");
                sBuffer.append(jOData.getString("VersionCode"));
                sBuffer.append("@@");
                sBuffer.append(jOData.getString("Url"));
                sBuffer.append("@@");
                sBuffer.append(jOData.getString("ShowTime"));
                PaiApp.userConfig.setTips(sBuffer.toString());
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

    }
}
